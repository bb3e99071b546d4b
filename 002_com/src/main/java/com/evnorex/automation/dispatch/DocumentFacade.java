package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.IDocumentFacade;
import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IDocumentFacade: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class DocumentFacade extends IDispatchImpl implements IDocumentFacade
{
    public DocumentFacade()
    {
    }

    public DocumentFacade(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DocumentFacade(IUnknown that) throws ComException
    {
        super(that);
    }

    public DocumentFacade(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DocumentFacade(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new DocumentFacade(this);
    }


}
