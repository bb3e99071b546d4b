package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.AutoDocument;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface AutoDocument: the callers only pass it on as a typed pointer.
 */
public class AutoDocumentImpl extends IDispatchImpl implements AutoDocument {

    public AutoDocumentImpl() {
    }

    public AutoDocumentImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AutoDocumentImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AutoDocumentImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AutoDocumentImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }
}
