/*
 * Gives access to one COM class through ApplicationObject. create starts a fresh instance and
 * returns it as MessageDispatch, and fromUnknown asks an existing IUnknown for the same interface;
 * CoClass instances themselves only report CLASS_ID and copy themselves.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ApplicationObject;
import unnamed.StringDecryptor;

public final class ApplicationCoClass3 extends CoClass
{
    /**
     * Built once when the class loads, by CLSID.create from the string
     * StringDecryptor.decryptXorString returns; create and getCLSID both depend on it.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );

    public static MessageDispatch create( ClsCtx clsctx ) throws ComException
    {
        // The object is built from CLASS_ID and the caller's context before it goes to
        // OleFunctions.oleRun, and a ComException from either step reaches the caller, so nothing
        // is returned.
        ApplicationObject dispatch = new ApplicationObject( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
    
    public ApplicationCoClass3( ApplicationCoClass3 ref )
    {
        super( ref );
    }
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    /**
     * Default creator for output parameters
     */
    public ApplicationCoClass3()
    {
        super();
    }
    
    @Override
    public Object clone()
    {
        return new ApplicationCoClass3( this );
    }
    
    public static MessageDispatch fromUnknown( IUnknown iunknown ) throws ComException
    {
        ApplicationObject dispatch = new ApplicationObject();
        // queryInterface fills the empty ApplicationObject with the interface that its own getIID
        // names, and any ComException it throws propagates.
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
}
