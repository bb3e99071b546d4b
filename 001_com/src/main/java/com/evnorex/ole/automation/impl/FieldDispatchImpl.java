package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.FieldDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface FieldDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class FieldDispatchImpl extends IDispatchImpl implements FieldDispatch {

    public FieldDispatchImpl() {
    }

    public FieldDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public FieldDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public FieldDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public FieldDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setFieldName(BStr param) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{param});
    }

    @Override
    public BStr getFieldText(Int32 llMinCount) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{llMinCount, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getFieldIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFieldAt(Int32 llIndex) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{llIndex, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFieldValue() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getFieldOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new FieldDispatchImpl(this);
    }
}
