package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.IDispatchRange;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IDispatchRange: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ViewImpl extends IDispatchImpl implements IDispatchRange
{
    public ViewImpl()
    {
    }

    public ViewImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ViewImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ViewImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ViewImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ViewImpl(this);
    }


}
