package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.IWindowDispatch3;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IWindowDispatch3: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class WindowDispatch3 extends IDispatchImpl implements IWindowDispatch3
{
    public WindowDispatch3()
    {
    }

    public WindowDispatch3(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public WindowDispatch3(IUnknown that) throws ComException
    {
        super(that);
    }

    public WindowDispatch3(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public WindowDispatch3(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new WindowDispatch3(this);
    }


}
