package com.evnorex.integration.ole.date.automation.impl;

import com.evnorex.integration.ole.date.automation.ApplicationObjectDispatch;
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
 * Wrapper of the COM interface ApplicationObjectDispatch (the contact exporter): each method calls its slot.
 */
public class ApplicationObjectDispatchImpl extends IDispatchImpl implements ApplicationObjectDispatch {

    public ApplicationObjectDispatchImpl() {
    }

    public ApplicationObjectDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationObjectDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationObjectDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationObjectDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{path, type});
    }

    public BStr getDepartment() throws ComException {
        return getString(9);
    }

    public BStr getOfficeLocation() throws ComException {
        return getString(10);
    }

    public BStr getWebPage() throws ComException {
        return getString(11);
    }

    public BStr getBusinessFax() throws ComException {
        return getString(12);
    }

    public BStr getNotes() throws ComException {
        return getString(13);
    }

    private BStr getString(int slot) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(slot, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public Object clone() {
        return new ApplicationObjectDispatchImpl(this);
    }
}
