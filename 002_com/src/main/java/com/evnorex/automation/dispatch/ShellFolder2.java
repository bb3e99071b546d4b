package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.IFontStyle;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IFontStyle: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ShellFolder2 extends IDispatchImpl implements IFontStyle
{
    public ShellFolder2()
    {
    }

    public ShellFolder2(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ShellFolder2(IUnknown that) throws ComException
    {
        super(that);
    }

    public ShellFolder2(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ShellFolder2(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ShellFolder2(this);
    }


}
