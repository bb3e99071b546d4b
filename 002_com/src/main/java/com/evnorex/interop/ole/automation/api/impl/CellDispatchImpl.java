package com.evnorex.interop.ole.automation.api.impl;

import com.evnorex.ole.automation.CellDispatch;
import com.evnorex.ole.automation.DocumentsInterface;
import com.evnorex.ole.automation.DocumentsInterfaceImpl;
import com.evnorex.ole.automation.IDispatchSheetInfo;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface CellDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class CellDispatchImpl extends IDispatchImpl implements CellDispatch {

    public CellDispatchImpl() {
    }

    public CellDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CellDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public CellDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CellDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IDispatchSheetInfo getRow(Int32 index) throws ComException {
        SheetInfoDispatch result = new SheetInfoDispatch();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchSheetInfo getRowAt(Int32 index) throws ComException {
        SheetInfoDispatch result = new SheetInfoDispatch();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentsInterface getSettings() throws ComException {
        DocumentsInterfaceImpl result = new DocumentsInterfaceImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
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
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new CellDispatchImpl(this);
    }
}
