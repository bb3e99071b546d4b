package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.NamedAccessor;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.automation.IDispatch;

/**
 * Wrapper of the COM interface NamedAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class NamedAccessorImpl extends DocumentInterfaceImpl implements NamedAccessor {

    public NamedAccessorImpl() {
    }

    public NamedAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NamedAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public NamedAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public NamedAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{path, type});
    }

    @Override
    public Object clone() {
        return new NamedAccessorImpl(this);
    }
}
