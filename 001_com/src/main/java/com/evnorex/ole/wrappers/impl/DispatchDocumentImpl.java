package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.DispatchDocument;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DispatchDocument: the callers only pass it on as a typed pointer.
 */
public class DispatchDocumentImpl extends IDispatchImpl implements DispatchDocument {

    public DispatchDocumentImpl() {
    }

    public DispatchDocumentImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DispatchDocumentImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DispatchDocumentImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DispatchDocumentImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }
}
