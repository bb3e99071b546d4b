package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.PageCollection;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface PageCollection: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class BatchDispatch extends IDispatchImpl implements PageCollection
{
    public BatchDispatch()
    {
    }

    public BatchDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public BatchDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public BatchDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public BatchDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new BatchDispatch(this);
    }


}
