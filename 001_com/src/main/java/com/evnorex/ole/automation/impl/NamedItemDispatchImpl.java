package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.NamedItemDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface NamedItemDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class NamedItemDispatchImpl extends ApplicationDispatch3Impl implements NamedItemDispatch {

    public NamedItemDispatchImpl() {
    }

    public NamedItemDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NamedItemDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public NamedItemDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public NamedItemDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getDisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new NamedItemDispatchImpl(this);
    }
}
