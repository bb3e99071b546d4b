package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.IRangeDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IRangeDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IRangeDispatchImpl extends IDispatchImpl implements IRangeDispatch {

    public IRangeDispatchImpl() {
    }

    public IRangeDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IRangeDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IRangeDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IRangeDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new IRangeDispatchImpl(this);
    }
}
