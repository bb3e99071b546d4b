/*
 * Wraps one COM class behind TextDispatch, implemented by StringProperties from another package.
 * create makes and runs a new instance from CLASS_ID. fromUnknown binds a blank StringProperties
 * to an existing interface pointer. CoClass instances only report the CLSID and copy themselves.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.StringProperties;
import unnamed.StringDecryptor;

public final class WorkbookCoClass3 extends CoClass
{
    /**
     * Built once at class load from the StringDecryptor.decryptXorString result.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );
    
    public WorkbookCoClass3( WorkbookCoClass3 ref )
    {
        super( ref );
    }
    
    /**
     * Default creator for output parameters
     */
    public WorkbookCoClass3()
    {
        super();
    }
    
    @Override
    public Object clone()
    {
        return new WorkbookCoClass3( this );
    }
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    public static TextDispatch create( ClsCtx clsctx ) throws ComException
    {
        // Construction with CLASS_ID and the caller's ClsCtx comes first, then
        // OleFunctions.oleRun; a ComException from either call propagates.
        StringProperties dispatch = new StringProperties( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
    
    public static TextDispatch fromUnknown( IUnknown iunknown ) throws ComException
    {
        StringProperties dispatch = new StringProperties();
        // Fills the default-constructed StringProperties with the interface its getIID names, so
        // the TextDispatch returned is bound to it.
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
}
