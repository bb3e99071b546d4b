package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch.ShellFolderDispatch;
import com.evnorex.automation.dispatch2.DocumentDispatch3;
import com.evnorex.automation.dispatch2.DocumentDispatch5;
import com.evnorex.ole.automation2.Window2;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.impl.OfficeDocumentImpl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.AutoItem;
import com.evnorex.ole.wrappers.Cells;
import com.evnorex.ole.wrappers.ColumnDispatch2;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCode;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.FlagsEnumOne;
import com.evnorex.ole.wrappers.ItemInterface;
import com.evnorex.ole.wrappers.ListFormat;
import com.evnorex.ole.wrappers.OfficeDocument;
import com.evnorex.ole.wrappers.Range;
import com.evnorex.ole.wrappers.ShellVerbFlags;
import com.evnorex.ole.wrappers.TableDispatch;
import com.evnorex.ole.wrappers.TimeoutMode;
import com.evnorex.ole.wrappers.WorkbookDispatch;
import com.jniwrapper.ComplexArray;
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
import com.evnorex.ole.wrappers.Column;

/**
 * Wrapper of the COM interface Document6: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IFontDispatch extends IDispatchImpl implements Document6 {

    public IFontDispatch() {
    }

    public IFontDispatch(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IFontDispatch(IUnknown that) throws ComException {
        super(that);
    }

    public IFontDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IFontDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void runVerb(Variant a, ShellVerbFlags b) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{a, b});
    }

    @Override
    public void setDocuments(Document3[] a) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) a)});
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getDocument() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Window2 getWindowByName(BStr a) throws ComException {
        DocumentDispatch3 result = new DocumentDispatch3();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public TableDispatch getTables() throws ComException {
        TableDispatchImpl result = new TableDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getWorkbookByName(BStr a) throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemInterface getItem() throws ComException {
        ItemInterfaceImpl result = new ItemInterfaceImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TimeoutMode getTimeout() throws ComException {
        TimeoutMode result = new TimeoutMode();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getWorkbook() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{});
    }

    @Override
    public FlagsEnumOne getFlags() throws ComException {
        FlagsEnumOne result = new FlagsEnumOne();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFilePath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Range getRangeByName(BStr a) throws ComException {
        com.evnorex.ole.wrappers.impl.RangeImpl result = new com.evnorex.ole.wrappers.impl.RangeImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool matches(BStr a, BStr b) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{a, b, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShellFolderDispatch getShellFolder() throws ComException {
        ShellFolderDispatch result = new ShellFolderDispatch();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AutoItem getAutoItem() throws ComException {
        AutoItemImpl result = new AutoItemImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{a});
    }

    @Override
    public Range getRange() throws ComException {
        com.evnorex.ole.wrappers.impl.RangeImpl result = new com.evnorex.ole.wrappers.impl.RangeImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 findDocument(WorkbookDispatch a, ErrorCode b) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{a == null ? PTR_NULL : (Parameter) a, b, new Pointer(result)});
        return result;
    }

    @Override
    public Document3 openDocument(BStr a, Variant b, Variant c, Variant d) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{a, b, c, d, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant a) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IDispatch getItemByName(BStr a) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getDocumentAt(ErrorCode a) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocumentRef() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate(Variant a) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{a});
    }

    @Override
    public Cells getCells() throws ComException {
        CellsWrapper result = new CellsWrapper();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getItemNamed(BStr a, Variant b) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{a, b, new Pointer(result)});
        return result;
    }

    @Override
    public Column getColumn() throws ComException {
        Column result = new Column();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runMethod(Variant a, Variant b, Variant c, Variant d) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{a, b, c, d});
    }

    @Override
    public OfficeDocument getOfficeDocument(Variant a, Variant b) throws ComException {
        OfficeDocumentImpl result = new OfficeDocumentImpl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{a, b, new Pointer(result)});
        return result;
    }

    @Override
    public ColumnDispatch2 getColumns() throws ComException {
        ColumnDispatch2Impl result = new ColumnDispatch2Impl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 findDocuments(WorkbookDispatch[] a, ErrorCode b) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) a), b, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getWorkbookNamed(BStr a) throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isOpen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ListFormat getListFormat() throws ComException {
        RangeDispatch result = new RangeDispatch();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDocument(Document3 a) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{a == null ? PTR_NULL : (Parameter) a});
    }

    @Override
    public Document3 openNamed(BStr a, Variant b) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{a, b, new Pointer(result)});
        return result;
    }

    @Override
    public void logon(Variant profile, Variant password, Variant showDialog, Variant newSession) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{profile, password, showDialog, newSession});
    }

    @Override
    public void logoff() throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{});
    }

    @Override
    public Object clone() {
        return new IFontDispatch(this);
    }
}
