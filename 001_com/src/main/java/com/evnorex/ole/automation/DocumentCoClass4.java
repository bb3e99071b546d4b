/*
 * Wraps one COM class behind WorksheetDispatch, implemented by WorksheetObject. create makes and
 * runs a new instance from CLASS_ID. fromUnknown binds a blank WorksheetObject to an existing
 * interface pointer. CoClass instances only report the CLSID and copy themselves.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.WorksheetObject;
import unnamed.StringDecryptor;

public final class DocumentCoClass4 extends CoClass
{
    /**
     * Computed once at class load from the StringDecryptor.decryptXorString result and shared by
     * create and getCLSID.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    public static WorksheetDispatch create( ClsCtx clsctx ) throws ComException
    {
        // Construction uses the caller's ClsCtx to choose the server context; OleFunctions.oleRun
        // follows it, and an exception from either step means no object is returned.
        WorksheetObject dispatch = new WorksheetObject( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
    
    /**
     * Default creator for output parameters
     */
    public DocumentCoClass4()
    {
        super();
    }
    
    public static WorksheetDispatch fromUnknown( IUnknown iunknown ) throws ComException
    {
        // The default constructor leaves the object unbound until queryInterface fills it with the
        // interface its getIID names.
        WorksheetObject dispatch = new WorksheetObject();
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
    
    @Override
    public Object clone()
    {
        // Uses the copy constructor below, the only one that takes a DocumentCoClass4.
        return new DocumentCoClass4( this );
    }
    
    public DocumentCoClass4( DocumentCoClass4 ref )
    {
        super( ref );
    }
}
