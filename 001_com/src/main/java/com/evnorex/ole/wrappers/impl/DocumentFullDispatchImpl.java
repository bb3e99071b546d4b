package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.AutoDocument;
import com.evnorex.ole.wrappers.ComInterfaceFive;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.DocumentFullDispatch;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumNine;
import com.evnorex.ole.wrappers.FrameDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.ItemEntry;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.Selection2;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.ViewType2;
import com.jniwrapper.ComplexArray;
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
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface DocumentFullDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentFullDispatchImpl extends IDispatchImpl implements DocumentFullDispatch {

    public DocumentFullDispatchImpl() {
    }

    public DocumentFullDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentFullDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentFullDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentFullDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getVersion() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(VariantBool saved) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{saved});
    }

    @Override
    public IRangeDispatch getListTemplates() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaveAs() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document4 getRange() throws ComException {
        Document4Impl result = new Document4Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ViewType2 getShading() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FillEnum getView() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr title) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{title});
    }

    @Override
    public void saveAs(BStr name, Variant options) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{name, options});
    }

    @Override
    public RangeDispatch getTables() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getSaveTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFullName(BStr fullName) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{fullName});
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAuthor(BStr author) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{author});
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{name});
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public StateEnum getFont() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AutoDocument getBool(VariantBool value) throws ComException {
        AutoDocumentImpl result = new AutoDocumentImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{value, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSubject(BStr subject) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{subject});
    }

    @Override
    public Selection6 getParagraphs() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setComments(BStr comments) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{comments});
    }

    @Override
    public void undo() throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setView(FillEnum view) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{view});
    }

    @Override
    public Selection3 getStyles() throws ComException {
        Selection3Impl result = new Selection3Impl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBookmarks(ComInterfaceFive bookmarks) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{bookmarks == null ? PTR_NULL : (Parameter) bookmarks});
    }

    @Override
    public void setFont(StateEnum font) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{font});
    }

    @Override
    public IDispatch getItem(ItemEntry entry) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{entry == null ? PTR_NULL : (Parameter) entry, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getItems(ItemEntry[] entries) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) entries), new Pointer(result)});
        return result;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addListener(ExportFormat listener) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{listener});
    }

    @Override
    public void setKeywords(BStr keywords) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{keywords});
    }

    @Override
    public IDispatch getWindow() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceFive getBookmarks() throws ComException {
        ComInterfaceFiveImpl result = new ComInterfaceFiveImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getParent() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isTrackRevisions() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch getColumns() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool readOnly) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{readOnly});
    }

    @Override
    public ApplicationDispatchFull getFields() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{});
    }

    @Override
    public FrameDispatch getFootnotes() throws ComException {
        FrameDispatchImpl result = new FrameDispatchImpl();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getPageSetup() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{});
    }

    @Override
    public FlagsEnumNine getMerges() throws ComException {
        FlagsEnumNine result = new FlagsEnumNine();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection2 getContent() throws ComException {
        Selection2Impl result = new Selection2Impl();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDefault() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentFullDispatchImpl(this);
    }
}
