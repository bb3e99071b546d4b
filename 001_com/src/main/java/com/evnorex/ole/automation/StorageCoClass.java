/*
 * Wraps one COM class behind the Selector interface, implemented by SelectorObject. create makes a
 * new instance from CLASS_ID and runs it through OleFunctions.oleRun. fromUnknown binds a blank
 * SelectorObject to an existing interface pointer. CoClass instances only report CLASS_ID and copy
 * themselves.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.SelectorObject;
import unnamed.StringDecryptor;

public final class StorageCoClass extends CoClass
{
    /**
     * Set once at class load from the StringDecryptor.decryptXorString result and read by getCLSID
     * and create.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );
    
    /**
     * Default creator for output parameters
     */
    public StorageCoClass()
    {
        super();
    }
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    public static Selector fromUnknown( IUnknown iunknown ) throws ComException
    {
        // Left unbound until queryInterface fills it with the interface named by its own IID; any
        // ComException propagates.
        SelectorObject dispatch = new SelectorObject();
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
    
    @Override
    public Object clone()
    {
        return new StorageCoClass( this );
    }
    
    public StorageCoClass( StorageCoClass ref )
    {
        super( ref );
    }
    
    public static Selector create( ClsCtx clsctx ) throws ComException
    {
        // Built with CLASS_ID and the caller's ClsCtx, then passed to OleFunctions.oleRun before
        // the caller receives it.
        SelectorObject dispatch = new SelectorObject( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
}
