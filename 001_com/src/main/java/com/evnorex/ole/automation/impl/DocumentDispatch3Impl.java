package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.TextRange;
import com.evnorex.ole.automation.DocumentDispatch3;
import com.evnorex.ole.automation.Settings;
import com.evnorex.ole.automation.WorksheetDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DocumentDispatch3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentDispatch3Impl extends IDispatchImpl implements DocumentDispatch3 {

    public DocumentDispatch3Impl() {
    }

    public DocumentDispatch3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentDispatch3Impl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentDispatch3Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public WorksheetDispatch getRange() throws ComException {
        WorksheetObject result = new WorksheetObject();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr txt) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{txt});
    }

    @Override
    public IDispatch getSelection() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setParent(IDispatch param) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{param == null ? PTR_NULL : (Parameter) param});
    }

    @Override
    public IDispatch getDocument() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr n) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{n});
    }

    @Override
    public Settings getTables() throws ComException {
        TextRange result = new TextRange();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(IDispatch[] A) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) A)});
    }

    @Override
    public IDispatch getWindow() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFooter() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentDispatch3Impl(this);
    }
}
