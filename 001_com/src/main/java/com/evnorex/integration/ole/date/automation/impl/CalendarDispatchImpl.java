package com.evnorex.integration.ole.date.automation.impl;

import com.evnorex.integration.ole.date.automation.CalendarDispatch;
import com.jniwrapper.Parameter;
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
 * Wrapper of the COM interface CalendarDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven).
 */
public class CalendarDispatchImpl extends IDispatchImpl implements CalendarDispatch {

    public CalendarDispatchImpl() {
    }

    public CalendarDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CalendarDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public CalendarDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CalendarDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{path, type});
    }

    @Override
    public Object clone() {
        return new CalendarDispatchImpl(this);
    }
}
