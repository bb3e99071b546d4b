package com.evnorex.interop.ole.automation.api.impl;

import com.evnorex.automation.dispatch.NamedObject;
import com.evnorex.automation.dispatch.RangeDispatch2Impl;
import com.evnorex.automation.dispatch.ShellDispatch;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.impl.DocumentAccessorImpl;
import com.evnorex.ole.automation.IDispatchDocument;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.SheetDispatch3;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface SheetDispatch3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class SheetDispatchImpl extends IDispatchImpl implements SheetDispatch3 {

    public SheetDispatchImpl() {
    }

    public SheetDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SheetDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public SheetDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SheetDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void addCells(DocumentAccessor[] values) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) values)});
    }

    @Override
    public NamedObject addColumn(BStr name, Variant column, Variant initialCount) throws ComException {
        NamedObject result = new NamedObject();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{name, column, initialCount, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getCell(Variant cell) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{cell, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchDocument getExtension() throws ComException {
        com.evnorex.ole.automation.impl.IDispatchDocumentImpl result = new com.evnorex.ole.automation.impl.IDispatchDocumentImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getCellByIndex(Variant index) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getFirstCell() throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getParent() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public NamedObject addColumnEx(BStr name, Variant column, Variant initialCount, Variant index, Variant unusedCol, Variant state) throws ComException {
        NamedObject result = new NamedObject();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{name, column, initialCount, index, unusedCol, state, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getCellByName(BStr name, Variant selectedCell) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{name, selectedCell, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getCellAt(Variant index, Variant selectedCell) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{index, selectedCell, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getCellByKey(BStr key) throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{key, new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getTab(Int32 index) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getActiveCell() throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void selectCell(DocumentAccessor selectedCell) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{selectedCell == null ? PTR_NULL : (Parameter) selectedCell});
    }

    @Override
    public Object clone() {
        return new SheetDispatchImpl(this);
    }
}
