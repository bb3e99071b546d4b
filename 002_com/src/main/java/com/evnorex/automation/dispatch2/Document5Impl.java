package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.AlignmentEnum2;
import com.evnorex.ole.automation2.BorderStyle2;
import com.evnorex.ole.automation2.ColorApi;
import com.evnorex.ole.automation2.DelayLevel;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IFileInfo;
import com.evnorex.ole.automation2.IProperty;
import com.evnorex.ole.automation2.ISessionHandle;
import com.evnorex.ole.automation2.MiDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Pane4;
import com.evnorex.ole.automation2.SelectionApi;
import com.evnorex.ole.automation2.SettingEnum;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.impl.DocumentDispatch8Impl;
import com.evnorex.ole.automation2.impl.ObjectDispatchImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface Document5: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class Document5Impl extends IDispatchImpl implements Document5
{
    public Document5Impl()
    {
    }

    public Document5Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public Document5Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public Document5Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public Document5Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new Document5Impl(this);
    }

    public WorkbookDispatch2 getRange() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getTables() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch3 insertParagraph(SettingEnum indexedColumn) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {indexedColumn, new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.DocumentDispatch8 replaceText(Variant targetDocument, Variant imageResource) throws ComException
    {
        DocumentDispatch8Impl result = new DocumentDispatch8Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {targetDocument == null ? PTR_NULL : new Const(targetDocument), imageResource == null ? PTR_NULL : new Const(imageResource), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch3 insertFields(ISessionHandle[] columnKeys, SettingEnum order) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {columnKeys == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) columnKeys)), order, new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getStorageUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pane4 getStyles() throws ComException
    {
        ApplicationDispatchImpl result = new ApplicationDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ObjectDispatch getBookmark(BStr sheetName) throws ComException
    {
        ObjectDispatchImpl result = new ObjectDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {sheetName == null ? PTR_NULL : new Const(sheetName), new Pointer(result)});
        return result;
    }

    public ColorApi getSections() throws ComException
    {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void applyStyle(Variant mtNote, BorderStyle2 document) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {mtNote == null ? PTR_NULL : new Const(mtNote), document});
    }

    public com.evnorex.ole.automation2.RangeDispatch3 getHyperlinks() throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getFieldValue(BStr tableDescriptor, Variant account) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {tableDescriptor == null ? PTR_NULL : new Const(tableDescriptor), account == null ? PTR_NULL : new Const(account), new Pointer(result)});
        return result;
    }

    public DelayLevel getFootnotes() throws ComException
    {
        DelayLevel result = new DelayLevel();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void insertTables(com.evnorex.ole.automation2.RangeDispatch3[] locator) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {locator == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) locator))});
    }

    public void saveAs(Variant offset) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {offset == null ? PTR_NULL : new Const(offset)});
    }

    public ISessionHandle findBookmark(BStr fieldName) throws ComException
    {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {fieldName == null ? PTR_NULL : new Const(fieldName), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ObjectDispatch getParagraphs() throws ComException
    {
        ObjectDispatchImpl result = new ObjectDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void insertTable(com.evnorex.ole.automation2.RangeDispatch3 rangeDispatch) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {rangeDispatch == null ? PTR_NULL : new Const((Parameter) rangeDispatch)});
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {});
    }

    public com.evnorex.ole.automation2.PropertyDispatch getShapes() throws ComException
    {
        DocumentDispatch10 result = new DocumentDispatch10();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch4 findStyle(BStr backupFolderPath) throws ComException
    {
        Paragraph result = new Paragraph();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {backupFolderPath == null ? PTR_NULL : new Const(backupFolderPath), new Pointer(result)});
        return result;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IProperty getVariables() throws ComException
    {
        ComInt32Dispatch result = new ComInt32Dispatch();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ISessionHandle findField(BStr keyName) throws ComException
    {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {keyName == null ? PTR_NULL : new Const(keyName), new Pointer(result)});
        return result;
    }

    public AlignmentEnum2 getSettings() throws ComException
    {
        AlignmentEnum2 result = new AlignmentEnum2();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IFileInfo getComments() throws ComException
    {
        ApplicationDispatch10 result = new ApplicationDispatch10();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getNamedItem(BStr comment) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {comment == null ? PTR_NULL : new Const(comment), new Pointer(result)});
        return result;
    }

    public Document5 getParent() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public MiDispatch getLists() throws ComException
    {
        MiDispatch result = new MiDispatch();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void printRange(Variant outReport, Variant initial, Variant signalHandle, Variant aBeta) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {outReport == null ? PTR_NULL : new Const(outReport), initial == null ? PTR_NULL : new Const(initial), signalHandle == null ? PTR_NULL : new Const(signalHandle), aBeta == null ? PTR_NULL : new Const(aBeta)});
    }

    public ISessionHandle getContent() throws ComException
    {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch3 addComment(BStr commentText, Variant rangeEnd) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {commentText == null ? PTR_NULL : new Const(commentText), rangeEnd == null ? PTR_NULL : new Const(rangeEnd), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch3 insertField(ISessionHandle mtBook, SettingEnum orderingMode) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {mtBook == null ? PTR_NULL : new Const((Parameter) mtBook), orderingMode, new Pointer(result)});
        return result;
    }

    public BStr getFullName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate(Variant bundledCss) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {bundledCss == null ? PTR_NULL : new Const(bundledCss)});
    }

    public com.evnorex.ole.automation2.RangeDispatch3 insertFile(BStr filePrefix, Variant offsetY, Variant customSize, Variant removeEmpty) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {filePrefix == null ? PTR_NULL : new Const(filePrefix), offsetY == null ? PTR_NULL : new Const(offsetY), customSize == null ? PTR_NULL : new Const(customSize), removeEmpty == null ? PTR_NULL : new Const(removeEmpty), new Pointer(result)});
        return result;
    }

    public void undo() throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {});
    }

    public BStr getFilePath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool compareWith(BStr backDirectory, BStr rootPath) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {backDirectory == null ? PTR_NULL : new Const(backDirectory), rootPath == null ? PTR_NULL : new Const(rootPath), new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool reset) throws ComException
    {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {reset});
    }

    public SelectionApi getWindow() throws ComException
    {
        SessionImpl result = new SessionImpl();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ChartObjectDispatch getVersions() throws ComException
    {
        Versions result = new Versions();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSaveRequired() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
