/*
 * Wraps one COM class behind the TaskDispatch interface, implemented by TaskItem. create makes a
 * new instance from CLASS_ID, runs it through OleFunctions.oleRun and returns it. fromUnknown
 * binds a blank TaskItem to an interface pointer that already exists.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.TaskItem;
import unnamed.StringDecryptor;

public final class ChartCoClass4 extends CoClass
{
    /**
     * Set once at class load from the string StringDecryptor.decryptXorString returns; getCLSID
     * and create both read it.
     */
    public static final CLSID CLASS_ID =
            CLSID.create( StringDecryptor.decryptXorString("") );
    
    public static TaskDispatch fromUnknown( IUnknown iunknown ) throws ComException
    {
        TaskItem dispatch = new TaskItem();
        // The IID comes from the TaskItem itself, so the queried interface always matches the
        // object type that receives it.
        iunknown.queryInterface( dispatch.getIID(), dispatch );
        return dispatch;
    }
    
    public static TaskDispatch create( ClsCtx clsctx ) throws ComException
    {
        // OleFunctions.oleRun runs only after construction succeeds, and a ComException from
        // either call leaves the caller with no object.
        TaskItem dispatch = new TaskItem( CLASS_ID, clsctx );
        OleFunctions.oleRun( dispatch );
        return dispatch;
    }
    
    public ChartCoClass4( ChartCoClass4 ref )
    {
        super( ref );
    }
    
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
    
    @Override
    public Object clone()
    {
        return new ChartCoClass4( this );
    }
    
    /**
     * Default creator for output parameters
     */
    public ChartCoClass4()
    {
        super();
    }
}
