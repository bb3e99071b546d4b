package com.evnorex.automation.dispatch2;

import com.evnorex.ole.wrappers.RangeItem;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface RangeItem: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class RangeItemDispatch extends IDispatchImpl implements RangeItem
{
    public RangeItemDispatch()
    {
    }

    public RangeItemDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public RangeItemDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public RangeItemDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public RangeItemDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new RangeItemDispatch(this);
    }


}
