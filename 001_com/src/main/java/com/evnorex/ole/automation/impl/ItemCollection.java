package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ComBoolWrapper;
import com.evnorex.ole.automation.FlagDispatch2;
import com.evnorex.ole.automation.ObjectDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ObjectDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemCollection extends IDispatchImpl implements ObjectDispatch {

    public ItemCollection() {
    }

    public ItemCollection(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemCollection(IUnknown that) throws ComException {
        super(that);
    }

    public ItemCollection(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemCollection(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public FlagDispatch2 getWorkbook() throws ComException {
        ComBoolWrapper result = new ComBoolWrapper();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant a0) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{a0});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{});
    }

    @Override
    public void deactivate() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setIndex(Int32 a0) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{a0});
    }

    @Override
    public Variant getVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUnknown(IUnknown a0) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{a0 == null ? PTR_NULL : (Parameter) a0});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getLength() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getItemAt(Int32 a0) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{a0, new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setLevel(Int a0) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{a0});
    }

    @Override
    public void setSize(Int a0) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{a0});
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getNamedChild(BStr a0) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{a0, new Pointer(result)});
        return result;
    }

    @Override
    public void setPosition(Int32 a0) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{a0});
    }

    @Override
    public void open() throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setRange(Variant a0, Variant a1) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{a0, a1});
    }

    @Override
    public void setItems(IUnknown[] a0) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) a0)});
    }

    @Override
    public Int getLevel() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ItemCollection(this);
    }
}
