package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComDispatchA;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IWindowDispatch2;
import com.evnorex.ole.wrappers.SaveFormatEnum2;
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
 * Wrapper of the COM interface ComDispatchA: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComDispatchAImpl extends IDispatchImpl implements ComDispatchA {

    public ComDispatchAImpl() {
    }

    public ComDispatchAImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComDispatchAImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ComDispatchAImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComDispatchAImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IWindowDispatch2 openWithFormats(BStr arg0, SaveFormatEnum2 arg1, SaveFormat arg2) throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{arg0, arg1, arg2, new Pointer(result)});
        return result;
    }

    @Override
    public IWindowDispatch2 getWindowAt(Variant arg0) throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{arg0, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getContainer() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant arg0) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComDispatchAImpl(this);
    }
}
