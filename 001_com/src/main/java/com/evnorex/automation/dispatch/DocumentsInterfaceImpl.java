package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.DocumentsInterface;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DocumentsInterface: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class DocumentsInterfaceImpl extends IDispatchImpl implements DocumentsInterface
{
    public DocumentsInterfaceImpl()
    {
    }

    public DocumentsInterfaceImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DocumentsInterfaceImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public DocumentsInterfaceImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DocumentsInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new DocumentsInterfaceImpl(this);
    }


}
