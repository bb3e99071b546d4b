package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationDispatch3;
import com.evnorex.ole.automation.ShapeDispatch2;
import com.evnorex.ole.automation.ShapeDispatch3;
import com.evnorex.ole.automation.TaskFlags;
import com.evnorex.ole.automation.WorkbookDispatch;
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
 * Wrapper of the COM interface ShapeDispatch3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ShapeDispatch3Impl extends IDispatchImpl implements ShapeDispatch3 {

    public ShapeDispatch3Impl() {
    }

    public ShapeDispatch3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ShapeDispatch3Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ShapeDispatch3Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ShapeDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setRange(Variant start, Variant end) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{start, end});
    }

    @Override
    public void setTitle(Variant title) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{title});
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch3 getItemAt(Variant index) throws ComException {
        ApplicationDispatch3Impl result = new ApplicationDispatch3Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch3 getItem(Variant index) throws ComException {
        ApplicationDispatch3Impl result = new ApplicationDispatch3Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Variant index) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{index});
    }

    @Override
    public WorkbookDispatch getShape() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch2 addShape(TaskFlags shape) throws ComException {
        ShapeDispatch2Impl result = new ShapeDispatch2Impl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{shape, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ShapeDispatch3Impl(this);
    }
}
