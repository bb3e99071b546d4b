package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Calendar2;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.DocumentInfo;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface Calendar2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Calendar2Impl extends IDispatchImpl implements Calendar2 {

    public Calendar2Impl() {
    }

    public Calendar2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Calendar2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Calendar2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Calendar2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getParent_Raw() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentInfo getDateValue() throws ComException {
        ApplicationObjectB result = new ApplicationObjectB();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getItem() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date addDate(Date dParam, DocumentInfo[] iParam0, DocumentInfo iParam1) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{dParam, new ComplexArray((Parameter[]) iParam0), iParam1 == null ? PTR_NULL : (Parameter) iParam1, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getCreator() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date addDateRange(Date dParam, DocumentInfo iParam0, DocumentInfo[] iParam1) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{dParam, iParam0 == null ? PTR_NULL : (Parameter) iParam0, new ComplexArray((Parameter[]) iParam1), new Pointer(result)});
        return result;
    }

    @Override
    public Date addDays(Date dParam, DocumentInfo iParam0, DocumentInfo iParam1) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{dParam, iParam0 == null ? PTR_NULL : (Parameter) iParam0, iParam1 == null ? PTR_NULL : (Parameter) iParam1, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentInfo getDateAt(Variant varParam) throws ComException {
        ApplicationObjectB result = new ApplicationObjectB();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{varParam, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new Calendar2Impl(this);
    }
}
