package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DocumentDispatch10;
import com.evnorex.automation.dispatch2.ApplicationDispatch10;
import com.evnorex.automation.dispatch2.ApplicationDispatchImpl;
import com.evnorex.automation.dispatch2.ApplicationImpl;
import com.evnorex.automation.dispatch2.ComInt32Dispatch;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchProxy3;
import com.evnorex.automation.dispatch2.ItemDispatchImpl;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.automation.dispatch2.Paragraph;
import com.evnorex.automation.dispatch2.RangeDispatch3Impl;
import com.evnorex.automation.dispatch2.SessionImpl;
import com.evnorex.automation.dispatch2.Versions;
import com.evnorex.automation.dispatch2.WorkbookSheetWrapper;
import com.evnorex.ole.automation2.PropertyDispatch;
import com.evnorex.ole.automation2.AlignmentEnum2;
import com.evnorex.ole.automation2.BorderStyle2;
import com.evnorex.ole.automation2.ChartObjectDispatch;
import com.evnorex.ole.automation2.ColorApi;
import com.evnorex.ole.automation2.DelayLevel;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch8;
import com.evnorex.ole.automation2.IFileInfo;
import com.evnorex.ole.automation2.IProperty;
import com.evnorex.ole.automation2.ISessionHandle;
import com.evnorex.ole.automation2.ObjectDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Pane4;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch4;
import com.evnorex.ole.automation2.SelectionApi;
import com.evnorex.ole.automation2.SettingEnum;
import com.evnorex.ole.automation2.WorkbookDispatch2;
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
import com.evnorex.ole.automation2.MiDispatch;

/**
 * Wrapper of the COM interface Document5: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class FieldImpl extends IDispatchImpl implements Document5 {

    public FieldImpl() {
    }

    public FieldImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public FieldImpl(IUnknown that) throws ComException {
        super(that);
    }

    public FieldImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public FieldImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public WorkbookDispatch2 getRange() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getTables() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 insertParagraph(SettingEnum indexedColumn) throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{indexedColumn, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch8 replaceText(Variant targetDocument, Variant imageResource) throws ComException {
        DispatchProxy3 result = new DispatchProxy3();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{targetDocument, imageResource, new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 insertFields(ISessionHandle[] columnKeys, SettingEnum order) throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) columnKeys), order, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getStorageUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Pane4 getStyles() throws ComException {
        ApplicationDispatchImpl result = new ApplicationDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectDispatch getBookmark(BStr sheetName) throws ComException {
        WorkbookSheetWrapper result = new WorkbookSheetWrapper();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{sheetName, new Pointer(result)});
        return result;
    }

    @Override
    public ColorApi getSections() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void applyStyle(Variant mtNote, BorderStyle2 document) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{mtNote, document});
    }

    @Override
    public RangeDispatch3 getHyperlinks() throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getFieldValue(BStr tableDescriptor, Variant account) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{tableDescriptor, account, new Pointer(result)});
        return result;
    }

    @Override
    public DelayLevel getFootnotes() throws ComException {
        DelayLevel result = new DelayLevel();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void insertTables(RangeDispatch3[] locator) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) locator)});
    }

    @Override
    public void saveAs(Variant offset) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{offset});
    }

    @Override
    public ISessionHandle findBookmark(BStr fieldName) throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{fieldName, new Pointer(result)});
        return result;
    }

    @Override
    public ObjectDispatch getParagraphs() throws ComException {
        WorkbookSheetWrapper result = new WorkbookSheetWrapper();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void insertTable(RangeDispatch3 rangeDispatch) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{rangeDispatch == null ? PTR_NULL : (Parameter) rangeDispatch});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{});
    }

    @Override
    public PropertyDispatch getShapes() throws ComException {
        DocumentDispatch10 result = new DocumentDispatch10();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch4 findStyle(BStr backupFolderPath) throws ComException {
        Paragraph result = new Paragraph();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{backupFolderPath, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IProperty getVariables() throws ComException {
        ComInt32Dispatch result = new ComInt32Dispatch();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ISessionHandle findField(BStr keyName) throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{keyName, new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentEnum2 getSettings() throws ComException {
        AlignmentEnum2 result = new AlignmentEnum2();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IFileInfo getComments() throws ComException {
        ApplicationDispatch10 result = new ApplicationDispatch10();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getNamedItem(BStr comment) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{comment, new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getParent() throws ComException {
        ItemList result = new ItemList();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public MiDispatch getLists() throws ComException {
        MiDispatch result = new MiDispatch();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void printRange(Variant outReport, Variant initial, Variant signalHandle, Variant aBeta) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{outReport, initial, signalHandle, aBeta});
    }

    @Override
    public ISessionHandle getContent() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 addComment(BStr commentText, Variant rangeEnd) throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{commentText, rangeEnd, new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 insertField(ISessionHandle mtBook, SettingEnum orderingMode) throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{mtBook == null ? PTR_NULL : (Parameter) mtBook, orderingMode, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate(Variant bundledCss) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{bundledCss});
    }

    @Override
    public RangeDispatch3 insertFile(BStr filePrefix, Variant offsetY, Variant customSize, Variant removeEmpty) throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{filePrefix, offsetY, customSize, removeEmpty, new Pointer(result)});
        return result;
    }

    @Override
    public void undo() throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getFilePath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool compareWith(BStr backDirectory, BStr rootPath) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{backDirectory, rootPath, new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool reset) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{reset});
    }

    @Override
    public SelectionApi getWindow() throws ComException {
        SessionImpl result = new SessionImpl();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ChartObjectDispatch getVersions() throws ComException {
        Versions result = new Versions();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSaveRequired() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new FieldImpl(this);
    }
}
