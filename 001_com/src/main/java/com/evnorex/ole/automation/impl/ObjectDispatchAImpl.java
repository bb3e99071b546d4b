package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ObjectDispatchA;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ObjectDispatchA: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ObjectDispatchAImpl extends IDispatchImpl implements ObjectDispatchA {

    public ObjectDispatchAImpl() {
    }

    public ObjectDispatchAImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ObjectDispatchAImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ObjectDispatchAImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ObjectDispatchAImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setCount(Int32 Count) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Count});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVariant(Variant object) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{object});
    }

    @Override
    public Variant getVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ObjectDispatchAImpl(this);
    }
}
