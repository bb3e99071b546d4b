package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ISectionsDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ISectionsDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class SectionsDispatch extends IDispatchImpl implements ISectionsDispatch
{
    public SectionsDispatch()
    {
    }

    public SectionsDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public SectionsDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public SectionsDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public SectionsDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new SectionsDispatch(this);
    }


}
