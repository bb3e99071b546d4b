package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.dispatch.Folder;
import com.evnorex.automation.dispatch.PropertyBag;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchProxy3;
import com.evnorex.automation.dispatch2.DocumentDispatch7;
import com.evnorex.automation.dispatch2.IComSheetImpl;
import com.evnorex.automation.dispatch2.PaneDispatchImpl;
import com.evnorex.automation.dispatch2.RangeDispatch3Impl;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.automation.dispatch2.Settings2;
import com.evnorex.automation.dispatch2.ValueDispatchImpl;
import com.evnorex.automation.dispatch2.WorkbookImpl;
import com.evnorex.ole.automation.ApplicationState;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.impl.DocumentCollectionImpl;
import com.evnorex.ole.automation2.AlignmentEnum;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ComEnumAlignment;
import com.evnorex.ole.automation2.Direction;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.DocumentDispatch8;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ShapeEnum;
import com.evnorex.ole.automation2.ShortcutKind;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewModeEnum2;
import com.evnorex.ole.automation2.ViewType2;
import com.evnorex.ole.automation2.Visibility;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorksheetDispatch;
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
import com.evnorex.ole.automation2.ParagraphData;

/**
 * Wrapper of the COM interface DocumentDispatch8: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentDispatch8Impl extends IDispatchImpl implements DocumentDispatch8 {

    public DocumentDispatch8Impl() {
    }

    public DocumentDispatch8Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentDispatch8Impl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentDispatch8Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatch8Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool getSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAuthor(BStr value) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDateField(ItemKind value) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setCreatedDate(Date value) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setReadOnly(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Workbook getPageSetup() throws ComException {
        WorkbookImpl result = new WorkbookImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getPageCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getActiveWindow() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isTrackingChanges() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch3 getRange() throws ComException {
        Settings2 result = new Settings2();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParagraph(RangeDispatch3 value) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLastSavedBy() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVariantValue(Variant value) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setColor(AlignmentKind value) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{value});
    }

    @Override
    public DocumentDispatch8 getParent() throws ComException {
        DispatchProxy3 result = new DispatchProxy3();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSpellChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch2 getStyles() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTemplateName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void save2() throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setModifiedDate(Date value) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getRevisionDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFonts(PaneDispatch[] values) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) values)});
    }

    @Override
    public Date getPrintDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool hasVersions() throws ComException {
        VariantBool result = new VariantBool();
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
    public void setSaved(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setParagraphs(RangeDispatch3[] values) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) values)});
    }

    @Override
    public void setShading(ShapeEnum value) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{value});
    }

    @Override
    public RangeDispatch5 getTables() throws ComException {
        Session result = new Session();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getRevisionAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPassword() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHidden(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ParagraphData getFrames() throws ComException {
        ParagraphData result = new ParagraphData();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PaneDispatch getFont() throws ComException {
        PaneDispatchImpl result = new PaneDispatchImpl();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTrackRevisions(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFrame(OptionEnumeration value) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ListMode getPageSetupInfo() throws ComException {
        ListMode result = new ListMode();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 getSelectedParagraph() throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr value) throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isEmbedded() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeaderFooter(ViewModeEnum2 value) throws ComException {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{value});
    }

    @Override
    public WorkbookDispatch2 getColumns() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBookmark(DocumentDispatch10 value) throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public Date getLastPrintDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WorksheetDispatch getRows() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isTemplate() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch3 getSelection() throws ComException {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSubtitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getRevisionComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFooterText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isClosed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHeaderText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch findParagraphs(RangeDispatch3[] values) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) values), new Pointer(result)});
        return result;
    }

    @Override
    public ShapeEnum getFields() throws ComException {
        ShapeEnum result = new ShapeEnum();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch8 getDocumentParent() throws ComException {
        DispatchProxy3 result = new DispatchProxy3();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrintDate(Date value) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSpellChecked(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{value});
    }

    @Override
    public WorksheetDispatch getRowsInfo() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getWordCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getEmbeddedName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFooterText(BStr value) throws ComException {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ItemKind getDateField() throws ComException {
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShortcutKind getShortcuts() throws ComException {
        ShortcutKind result = new ShortcutKind();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setShortcut(ShortcutKind value) throws ComException {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setNamedProperty(BStr name, Variant value) throws ComException {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{name, value});
    }

    @Override
    public ApplicationDispatch2 getBorders() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHeaderOwner() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getLastEditDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSource() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShortcutKind getSpecialShortcut() throws ComException {
        ShortcutKind result = new ShortcutKind();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Folder getPageWidth() throws ComException {
        Folder result = new Folder();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreatedDateTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSourceName(BStr value) throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAlignment(ComEnumAlignment value) throws ComException {
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getLanguage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getVisibleDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHasTitle(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setMacroName(BStr value) throws ComException {
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSpecialShortcut(ShortcutKind value) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setLanguageName(BStr value) throws ComException {
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{value});
    }

    @Override
    public OptionEnumeration getBookmarks() throws ComException {
        OptionEnumeration result = new OptionEnumeration();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setComment(ViewType2 value) throws ComException {
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setExpiryDate(Date value) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getCreationDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getLastModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setRevisionCount(Int32 value) throws ComException {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAutoSave(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setTemplateMode(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setParagraph(RangeDispatch3 value) throws ComException {
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public ApplicationState getWindow() throws ComException {
        ApplicationState result = new ApplicationState();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[]{value});
    }

    @Override
    public IUnknown getUnknownInterface() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthorName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitleText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Visibility getTrackingMode() throws ComException {
        Visibility result = new Visibility();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrintPreview(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setLink(Visibility value) throws ComException {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getRevisionNumber() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setShowRevisions(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getSavedDateTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBookmarks(DocumentDispatch10[] values) throws ComException {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) values)});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCompany(BStr value) throws ComException {
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setManager(BStr value) throws ComException {
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getRevisionsText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSummary() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PropertyBag getPropertyBag() throws ComException {
        PropertyBag result = new PropertyBag();
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLastPrintDate(Date value) throws ComException {
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setHyperlinkBase(BStr value) throws ComException {
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setField(Direction value) throws ComException {
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFont(PaneDispatch value) throws ComException {
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public CollectionObject getSections() throws ComException {
        CollectionObject result = new CollectionObject();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewModeEnum2 getHeaders() throws ComException {
        ViewModeEnum2 result = new ViewModeEnum2();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isFormField() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void undo() throws ComException {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubjectText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewKind getContent() throws ComException {
        ViewKind result = new ViewKind();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentEnum getRanges() throws ComException {
        AlignmentEnum result = new AlignmentEnum();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFormat(BStr value) throws ComException {
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getDefaultName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setViewName(BStr value) throws ComException {
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getDocumentPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDueDate(Date value) throws ComException {
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getProductName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumAlignment getFormat() throws ComException {
        ComEnumAlignment result = new ComEnumAlignment();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCompletedDate(Date value) throws ComException {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ItemList getOutline() throws ComException {
        ItemList result = new ItemList();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Direction getSelectionRange() throws ComException {
        Direction result = new Direction();
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDocumentName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IComSheet getTextFrame() throws ComException {
        IComSheetImpl result = new IComSheetImpl();
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentCollection getTemplate() throws ComException {
        DocumentCollectionImpl result = new DocumentCollectionImpl();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void print() throws ComException {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getDisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDescription(BStr value) throws ComException {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isReadyOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[]{});
    }

    @Override
    public Date getLastPrintedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaveAs() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDocumentWriter() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDocumentReader() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadyOnlyFlag() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isCompatible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAllowAccess(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDocumentName(BStr value) throws ComException {
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getCreatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoFormat(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setText(ViewKind value) throws ComException {
        invokeStandardVirtualMethod(171, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDate(Date value) throws ComException {
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getDefaultDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentDispatch8Impl(this);
    }
}
