package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.RangeDispatch2Impl;
import com.evnorex.ole.automation.CollectionDispatch2;
import com.evnorex.ole.automation.RangeDispatch2;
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
 * Wrapper of the COM interface CollectionDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class CollectionDispatch2Impl extends IDispatchImpl implements CollectionDispatch2 {

    public CollectionDispatch2Impl() {
    }

    public CollectionDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CollectionDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public CollectionDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CollectionDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getItem(Int32 i) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{i, new Pointer(result)});
        return result;
    }

    @Override
    public void addItem(Variant var) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{var});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void removeItem(Int32 i) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{i});
    }

    @Override
    public RangeDispatch2 findItem(Int32 i) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{i, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new CollectionDispatch2Impl(this);
    }
}
