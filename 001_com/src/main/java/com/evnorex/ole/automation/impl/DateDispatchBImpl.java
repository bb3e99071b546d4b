package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ItemDispatch;
import com.evnorex.ole.automation.DateDispatchB;
import com.evnorex.ole.automation2.RangeInterface;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.ComplexArray;

/**
 * Wrapper of the COM interface DateDispatchB: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DateDispatchBImpl extends IDispatchImpl implements DateDispatchB {

    public DateDispatchBImpl() {
    }

    public DateDispatchBImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DateDispatchBImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DateDispatchBImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DateDispatchBImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getResultCode() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date addDates(Date date, RangeInterface rangeinterface, RangeInterface arangeinterface[]) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{date, rangeinterface == null ? PTR_NULL : (Parameter) rangeinterface, new ComplexArray((Parameter[]) arangeinterface), new Pointer(result)});
        return result;
    }

    @Override
    public RangeInterface getItemByName(Variant variant) throws ComException {
        ItemDispatch result = new ItemDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{variant, new Pointer(result)});
        return result;
    }

    @Override
    public RangeInterface getItem() throws ComException {
        ItemDispatch result = new ItemDispatch();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeInterface getItemByIndex(Variant variant) throws ComException {
        ItemDispatch result = new ItemDispatch();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{variant, new Pointer(result)});
        return result;
    }

    @Override
    public Date subtractDate(Date date) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{date, new Pointer(result)});
        return result;
    }

    @Override
    public Date scaleDates(Date date, RangeInterface arangeinterface[], RangeInterface rangeinterface) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{date, new ComplexArray((Parameter[]) arangeinterface), rangeinterface == null ? PTR_NULL : (Parameter) rangeinterface, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date formatDate(Date date) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{date, new Pointer(result)});
        return result;
    }

    @Override
    public Date diffDates(Date date, RangeInterface rangeinterface, RangeInterface rangeinterface1) throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{date, rangeinterface == null ? PTR_NULL : (Parameter) rangeinterface, rangeinterface1 == null ? PTR_NULL : (Parameter) rangeinterface1, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DateDispatchBImpl(this);
    }
}
