package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatch5;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComDispatchY;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.VariantTypeEnum;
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
 * Wrapper of the COM interface ApplicationDispatch5: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationDispatch5Impl extends IDispatchImpl implements ApplicationDispatch5 {

    public ApplicationDispatch5Impl() {
    }

    public ApplicationDispatch5Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatch5Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatch5Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDispatch5Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{});
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComDispatchY openDocument(BStr name, VariantTypeEnum openFlags, Variant openAs, Variant parameters) throws ComException {
        ComObjectY result = new ComObjectY();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{name, openFlags, openAs, parameters, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getSettings() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(Int32 value) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ComDispatchY findByName(BStr name) throws ComException {
        ComObjectY result = new ComObjectY();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getRange() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComDispatchY getItem(Variant key) throws ComException {
        ComObjectY result = new ComObjectY();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{key, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getItems() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch5Impl(this);
    }
}
