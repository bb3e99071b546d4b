package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ChildItemCollection;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ChildItemCollection: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ChildItemCollectionImpl extends IDispatchImpl implements ChildItemCollection
{
    public ChildItemCollectionImpl()
    {
    }

    public ChildItemCollectionImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ChildItemCollectionImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ChildItemCollectionImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ChildItemCollectionImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ChildItemCollectionImpl(this);
    }


}
