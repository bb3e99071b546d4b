package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DispatchCollection;
import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IDocumentDispatch2;
import com.evnorex.ole.wrappers.IFileDispatch;
import com.evnorex.ole.wrappers.IFormDispatch;
import com.evnorex.ole.wrappers.IWindowDispatch2;
import com.evnorex.ole.wrappers.SaveFormatEnum2;
import com.evnorex.ole.wrappers.Table2;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface Table2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Table2Impl extends IDispatchImpl implements Table2 {

    public Table2Impl() {
    }

    public Table2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Table2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Table2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Table2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setAutoFit(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{a});
    }

    @Override
    public VariantBool isFrozen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{});
    }

    @Override
    public IWindowDispatch2 openWindow(BStr a, SaveFormat b) throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{a, b, new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr a) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IDocumentDispatch2 getDocumentDispatch() throws ComException {
        WindowImpl result = new WindowImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void select() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr a) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{a});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRows() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getColumns() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{});
    }

    @Override
    public SaveFormatEnum2 getFormat() throws ComException {
        SaveFormatEnum2 result = new SaveFormatEnum2();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRows(Int32 a) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IFileDispatch getFile() throws ComException {
        IFileDispatchImpl result = new IFileDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSource() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setIndex(Int32 a) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{a});
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReady() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr a) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{});
    }

    @Override
    public DispatchCollection getItems() throws ComException {
        DispatchCollection result = new DispatchCollection();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date a) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setLocked(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IFormDispatch getForm() throws ComException {
        IFormDispatchImpl result = new IFormDispatchImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getValue() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEmpty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IFileDispatch getFileRef() throws ComException {
        IFileDispatchImpl result = new IFileDispatchImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(BStr a) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{a});
    }

    @Override
    public SaveFormat getSaveFormat() throws ComException {
        SaveFormat result = new SaveFormat();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new Table2Impl(this);
    }
}
