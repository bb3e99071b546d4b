/*
 * Wraps one COM class behind AppointmentDispatch, implemented by AppointmentItem. create makes a
 * new instance from CLASS_ID and runs it through OleFunctions.oleRun. fromUnknown binds a blank
 * AppointmentItem to an interface pointer that already exists. CoClass instances only report
 * CLASS_ID and copy themselves.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.AppointmentItem;
import unnamed.StringDecryptor;

public final class WindowCoClass2 extends CoClass
{
    /**
     * Created once at class load from the string StringDecryptor.decryptXorString returns, and
     * shared by getCLSID and create.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );
    
    public WindowCoClass2( WindowCoClass2 ref )
    {
        super( ref );
    }
    
    /**
     * Default creator for output parameters
     */
    public WindowCoClass2()
    {
        super();
    }
    
    @Override
    public Object clone()
    {
        return new WindowCoClass2( this );
    }
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    public static AppointmentDispatch fromUnknown( IUnknown iunknown ) throws ComException
    {
        AppointmentItem dispatch = new AppointmentItem();
        // queryInterface uses the AppointmentItem's own IID, so the returned object is bound to
        // the interface it declares; a ComException propagates.
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
    
    public static AppointmentDispatch create( ClsCtx clsctx ) throws ComException
    {
        // The caller's ClsCtx is used together with CLASS_ID at construction; OleFunctions.oleRun
        // runs next, and failure in either step leaves nothing returned.
        AppointmentItem dispatch = new AppointmentItem( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
}
