package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DocumentDispatch5;
import com.evnorex.automation.dispatch2.PlainAutomationObject;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.automation2.ViewMode2;
import com.evnorex.ole.automation2.WorksheetDispatch;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatch4;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.BorderStyle;
import com.evnorex.ole.wrappers.ComInterfaceFive;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.EnumModeA;
import com.evnorex.ole.wrappers.ErrorCode;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumNine;
import com.evnorex.ole.wrappers.FlagsEnumSix;
import com.evnorex.ole.wrappers.FrameDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.OfficeDocument;
import com.evnorex.ole.wrappers.Orientation4;
import com.evnorex.ole.wrappers.PrintMode;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.RegistryHive;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.TextDispatch;
import com.evnorex.ole.wrappers.TextEnum;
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
 * Wrapper of the COM interface OfficeDocument: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class OfficeDocumentImpl extends IDispatchImpl implements OfficeDocument {

    public OfficeDocumentImpl() {
    }

    public OfficeDocumentImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public OfficeDocumentImpl(IUnknown that) throws ComException {
        super(that);
    }

    public OfficeDocumentImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public OfficeDocumentImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setCreatedDate(Date createddate) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{createddate});
    }

    @Override
    public BStr getAuthorName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknownObject() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch findItems(Document3[] array) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array), new Pointer(result)});
        return result;
    }

    @Override
    public BorderStyle getSelectionRange() throws ComException {
        BorderStyle result = new BorderStyle();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitleText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setExpiryDate(Date expirydate) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{expirydate});
    }

    @Override
    public void setVisibleFlag(VariantBool visibleflag) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{visibleflag});
    }

    @Override
    public void setEnabledFlag(VariantBool enabledflag) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{enabledflag});
    }

    @Override
    public BStr getSubjectText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setModifiedDate(Date modifieddate) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{modifieddate});
    }

    @Override
    public Date getPrintDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TextDispatch getParagraphFormat() throws ComException {
        TextDispatchImpl result = new TextDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywordText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document4 getHeaderFooter() throws ComException {
        Document4Impl result = new Document4Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void clearContents() throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setParagraphFormat(TextDispatch textdispatch) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{textdispatch == null ? PTR_NULL : (Parameter) textdispatch});
    }

    @Override
    public OfficeDocument getNextDocument() throws ComException {
        OfficeDocumentImpl result = new OfficeDocumentImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PrintMode getFontObject() throws ComException {
        PrintMode result = new PrintMode();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBorderStyle(EnumModeA enummodea) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{enummodea});
    }

    @Override
    public void setShadingStyle(ExportFormat exportformat) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{exportformat});
    }

    @Override
    public void setLockedFlag(VariantBool lockedflag) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{lockedflag});
    }

    @Override
    public ApplicationDispatch4 getColumnCollection() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addItem(Document3 document3) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{document3 == null ? PTR_NULL : (Parameter) document3});
    }

    @Override
    public ViewMode2 getRowObject() throws ComException {
        ViewMode2 result = new ViewMode2();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refreshView() throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getLocationText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreationTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void closeDocument() throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getFileNameText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setViewMode(Orientation4 orientation4) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{orientation4});
    }

    @Override
    public void saveChanges() throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{});
    }

    @Override
    public ApplicationDispatchFull getWindowObject() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNamedProperty(BStr bstr, Variant variant) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{bstr, variant});
    }

    @Override
    public void setFormatName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setViewType(ViewType2 viewtype2) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{viewtype2});
    }

    @Override
    public BStr getPathText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection6 getRangeObject() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FrameDispatch getTableObject() throws ComException {
        FrameDispatchImpl result = new FrameDispatchImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNameText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch getStyleObject() throws ComException {
        PlainAutomationObject result = new PlainAutomationObject();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(Document3[] array) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array)});
    }

    @Override
    public Date getLastSavedTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool readonly) throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{readonly});
    }

    @Override
    public ApplicationDispatch4 getTableCollection() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getApplicationObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescriptionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAlignment(TextEnum textenum) throws ComException {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{textenum});
    }

    @Override
    public void setTrackRevisions(VariantBool trackrevisions) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{trackrevisions});
    }

    @Override
    public BStr getCommentText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void undoAction() throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeDocument getParentDocument() throws ComException {
        OfficeDocumentImpl result = new OfficeDocumentImpl();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAccessTime(Date accesstime) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{accesstime});
    }

    @Override
    public void setSearchText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public VariantBool isTrackingChanges() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getAccessTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFooterText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLabelText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setSavedFlag(VariantBool savedflag) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{savedflag});
    }

    @Override
    public Document6 getDialogObject() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FlagsEnumNine getMacroObject() throws ComException {
        FlagsEnumNine result = new FlagsEnumNine();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaptionText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getCaptionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFilterText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getUrlText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTemplateText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRangeStyle(StateEnum stateenum) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{stateenum});
    }

    @Override
    public void setPassword(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public FillEnum getBookmarkObject() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceFive getHyperlinkObject() throws ComException {
        ComInterfaceFiveImpl result = new ComInterfaceFiveImpl();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCategoryText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getItemObject() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHiddenFlag(VariantBool hiddenflag) throws ComException {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{hiddenflag});
    }

    @Override
    public IRangeDispatch getShapeObject() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFormatText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch getViewObject() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRowFormat(ViewMode2 viewmode2) throws ComException {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{viewmode2});
    }

    @Override
    public void setAutoSave(VariantBool autosave) throws ComException {
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{autosave});
    }

    @Override
    public FillEnum getPreviousBookmark() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public Int32 getCountValue() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public StateEnum getRangeFormat() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisibility(VariantBool visibility) throws ComException {
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{visibility});
    }

    @Override
    public Date getDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getUserText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date date) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{date});
    }

    @Override
    public BStr getTypeText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getNoteText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDueDate(Date duedate) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{duedate});
    }

    @Override
    public Date getDueDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEditable(VariantBool editable) throws ComException {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{editable});
    }

    @Override
    public void setStyleName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public EnumModeA getBorderObject() throws ComException {
        EnumModeA result = new EnumModeA();
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getListObject() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getWidthValue() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setFontFormat(PrintMode printmode) throws ComException {
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[]{printmode});
    }

    @Override
    public VariantBool isLinked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUpdateFlag(VariantBool updateflag) throws ComException {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[]{updateflag});
    }

    @Override
    public VariantBool isChanged() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSourceText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNoteFlag(VariantBool noteflag) throws ComException {
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[]{noteflag});
    }

    @Override
    public BStr getSectionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDocumentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getRevisionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getOutlineText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addBookmark(FillEnum fillenum) throws ComException {
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[]{fillenum});
    }

    @Override
    public void setLocationText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setListFormat(FlagsEnumSix flagsenumsix) throws ComException {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{flagsenumsix});
    }

    @Override
    public ErrorCode getStyleCollection() throws ComException {
        ErrorCode result = new ErrorCode();
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getLastUpdated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public void setValueText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getPreviewText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPreviewText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getRemarkText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getIdentifierText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMarkupFormat(WorksheetDispatch worksheetdispatch) throws ComException {
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[]{worksheetdispatch == null ? PTR_NULL : (Parameter) worksheetdispatch});
    }

    @Override
    public VariantBool isCollapsed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIdText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setTimeStamp(Date timestamp) throws ComException {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[]{timestamp});
    }

    @Override
    public RangeDispatch getCellObject() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RegistryHive getTextFrame() throws ComException {
        RegistryHive result = new RegistryHive();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getSignedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getShortText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLongText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TextEnum getAlignmentObject() throws ComException {
        TextEnum result = new TextEnum();
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewType2 getViewTypeValue() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch getStyleSheet() throws ComException {
        PlainAutomationObject result = new PlainAutomationObject();
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBookmark(FillEnum fillenum) throws ComException {
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[]{fillenum});
    }

    @Override
    public BStr getLabelText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getItemElement() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setParagraphFormats(TextDispatch[] array) throws ComException {
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array)});
    }

    @Override
    public FlagsEnumSix getListFormatObject() throws ComException {
        FlagsEnumSix result = new FlagsEnumSix();
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReady() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isAvailable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHelpText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setMarkupFormats(WorksheetDispatch[] array) throws ComException {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array)});
    }

    @Override
    public Date getStartDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlagValue(VariantBool flagvalue) throws ComException {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[]{flagvalue});
    }

    @Override
    public IDispatch findItem(Document3 document3) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[]{document3 == null ? PTR_NULL : (Parameter) document3, new Pointer(result)});
        return result;
    }

    @Override
    public void setIconPath(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public VariantBool isReadable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getEndDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDateValue(Date datevalue) throws ComException {
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[]{datevalue});
    }

    @Override
    public void setVariantValue(Variant variant) throws ComException {
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public VariantBool isOpen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getReleaseDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDisplayText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setTextFrame(RegistryHive registryhive) throws ComException {
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[]{registryhive});
    }

    @Override
    public BStr getTagText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection3 getFieldObject() throws ComException {
        Selection3Impl result = new Selection3Impl();
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isRequired() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDisplayName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public Date getTimeValue() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new OfficeDocumentImpl(this);
    }
}
