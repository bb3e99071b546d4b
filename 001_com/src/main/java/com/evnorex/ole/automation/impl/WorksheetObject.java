package com.evnorex.ole.automation.impl;

import com.evnorex.comwrap.option.IntParam;
import com.evnorex.ole.automation.WorksheetDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface WorksheetDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WorksheetObject extends IDispatchImpl implements WorksheetDispatch {

    public WorksheetObject() {
    }

    public WorksheetObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WorksheetObject(IUnknown that) throws ComException {
        super(that);
    }

    public WorksheetObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WorksheetObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void start() throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{});
    }

    @Override
    public void stop() throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setIndex(Int32 index) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{index});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRowCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setColumnWidth(Int32 width) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{width});
    }

    @Override
    public void clearAll() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getLeft() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTop(Int32 top) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{top});
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{});
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setHeight(Int32 height) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{height});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{});
    }

    @Override
    public IntParam getSheetInfo() throws ComException {
        IntParam result = new IntParam();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr text) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{text});
    }

    @Override
    public void setLabel(BStr id) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{id});
    }

    @Override
    public void setEnabled(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public void open() throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{});
    }

    @Override
    public Object clone() {
        return new WorksheetObject(this);
    }
}
