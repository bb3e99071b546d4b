package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.ApplicationObject;
import com.evnorex.automation.dispatch2.DocumentDispatch5;
import com.evnorex.automation.dispatch2.Paragraph;
import com.evnorex.automation.dispatch3.ApplicationObjectProxy;
import com.evnorex.ole.automation2.RangeDispatch4;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.BorderEnum3;
import com.evnorex.ole.wrappers.ComInterfaceSix;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.EnumToggle;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ModeEnum;
import com.evnorex.ole.wrappers.Table;
import com.evnorex.ole.wrappers.ViewDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.ComplexArray;

/**
 * Wrapper of the COM interface Table: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class TableImpl extends IDispatchImpl implements Table {

    public TableImpl() {
    }

    public TableImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public TableImpl(IUnknown that) throws ComException {
        super(that);
    }

    public TableImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public TableImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setRowCount(Int32 param0) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{param0});
    }

    @Override
    public void setFirstItem(Document3 firstItem) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{firstItem == null ? PTR_NULL : (Parameter) firstItem});
    }

    @Override
    public void setColumnCount(Int32 count) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{count});
    }

    @Override
    public void setBorder(BorderEnum3 border, VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{border, enable});
    }

    @Override
    public void setWidth(Int32 width) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{width});
    }

    @Override
    public Int32 getRowCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getLastItem() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(Document3 items[]) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items)});
    }

    @Override
    public RangeDispatch4 getRanges() throws ComException {
        Paragraph result = new Paragraph();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getColumnCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSelf() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ModeEnum getModeEnum() throws ComException {
        ModeEnum result = new ModeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{});
    }

    @Override
    public IDispatch getParentDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant param0) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{param0});
    }

    @Override
    public ViewDispatch getViewDispatch() throws ComException {
        GalleryDispatch result = new GalleryDispatch();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationObject getApplication() throws ComException {
        ApplicationObjectProxy result = new ApplicationObjectProxy();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNamed(BStr name, EnumToggle toggle) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{name, toggle});
    }

    @Override
    public Int32 getHeight() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{});
    }

    @Override
    public ComInterfaceSix getComInterfaceSix() throws ComException {
        ComInterfaceSixImpl result = new ComInterfaceSixImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCells(Document3 cells[]) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) cells)});
    }

    @Override
    public void setIndex(Int32 param0) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{param0});
    }

    @Override
    public void autoFit() throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setMode(ModeEnum mode) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{mode});
    }

    @Override
    public Variant getVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void select() throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{});
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool containsItem(Document3 item) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool containsAll(Document3 items[]) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items), new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isBorderSet(BorderEnum3 border) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{border, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getDispatchApp() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setArray(Document3 items[]) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items)});
    }

    @Override
    public void addItem(Document3 item) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public void setItem(Document3 item) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceSix getSelection() throws ComException {
        ComInterfaceSixImpl result = new ComInterfaceSixImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new TableImpl(this);
    }
}
