package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.RangeDispatch;

/**
 * Name: EventSinkDispatch
 *
 * Parent: IDispatch
 */
public final class EventSinkDispatch 
    extends IDispatchImpl
    implements RangeDispatch
{
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    private static final com.jniwrapper.win32.com.types.IID INTERFACE_IID = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
    
    public IID getIID()
    {
        return INTERFACE_IID;
    }

    /**
     * Calls the base class constructor with the given class id, object and context.
     * @param clsid CLSID
     * @param unknown IUnknownImpl object
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public EventSinkDispatch(CLSID clsid, IUnknownImpl unknown, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknown, clsCtx);
    }

    /**
     * Calls the base class constructor with the given interface.
     * @param unknown IUnknown interface
     * @throws ComException ComException
     */
    public EventSinkDispatch(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * This constructor just calls the base class constructor.
     *
     * @param unknown IUnknownImpl object
     * @throws ComException ComException
     */
    protected EventSinkDispatch(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }


    /**
     * Calls the base class constructor with the given class id and context.
     * @param clsid CLSID
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public EventSinkDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
    
    public EventSinkDispatch() { }
    
    /**
     * Creates clone of this
     */
    @Override
    public Object clone()
    {
        return new EventSinkDispatch(this);
    }
    
}
