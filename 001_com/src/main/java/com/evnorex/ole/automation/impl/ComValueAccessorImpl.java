package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComValueAccessor;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ComValueAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComValueAccessorImpl extends IDispatchImpl implements ComValueAccessor {

    public ComValueAccessorImpl() {
    }

    public ComValueAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComValueAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ComValueAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComValueAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 setValue(Int32 index) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getValue() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComValueAccessorImpl(this);
    }
}
