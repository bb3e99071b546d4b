package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationDispatch3;
import com.evnorex.ole.automation.ShapeDispatch2;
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
 * Wrapper of the COM interface ShapeDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ShapeDispatch2Impl extends IDispatchImpl implements ShapeDispatch2 {

    public ShapeDispatch2Impl() {
    }

    public ShapeDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ShapeDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ShapeDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ShapeDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch3 getItemAt(Int32 index) throws ComException {
        ApplicationDispatch3Impl result = new ApplicationDispatch3Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch3 getItemByIndex(Int32 index) throws ComException {
        ApplicationDispatch3Impl result = new ApplicationDispatch3Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ShapeDispatch2Impl(this);
    }
}
