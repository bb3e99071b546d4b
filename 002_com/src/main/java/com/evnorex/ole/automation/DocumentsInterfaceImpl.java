package com.evnorex.ole.automation;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DocumentsInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentsInterfaceImpl extends IDispatchImpl implements DocumentsInterface {

    public DocumentsInterfaceImpl() {
    }

    public DocumentsInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentsInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentsInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentsInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new DocumentsInterfaceImpl(this);
    }
}
