package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.client.ole.automation.types.Application;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumAlignment;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Direction;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.client.ole.automation.types.Options;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.client.ole.automation.types.Properties2;
import com.evnorex.client.ole.automation.types.Property;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ShapeEnum;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import unnamed.StringCipher;

/**
 * COM dispatch wrapper; every call goes through the numbered virtual method slot of the interface.
 */
public final class DocumentDispatch7
        extends IDispatchImpl
        implements ApplicationDispatch2 {

    public static final String PROG_ID;

    private static final IID INTERFACE_ID;

    static {
        PROG_ID = StringCipher.decrypt("");
        INTERFACE_ID = IID.create(StringCipher.decrypt(""));
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setCreatedDate(Date rhs) throws ComException {
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setVariant(Variant rhs) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setCaption(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void setFooter(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setModifiedDate(Date rhs) throws ComException {
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setItem(DocumentDispatch10 rhs) throws ComException {
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const((Parameter) rhs) });
    }

    @Override
    public Date getDueDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setVisible(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setCount(Int32 rhs) throws ComException {
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setStyle(ComEnumAlignment rhs) throws ComException {
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setFieldValue(BStr name, Variant rhs) throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] { name == null ? PTR_NULL : new Const(name), rhs });
    }

    @Override
    public void setStartDate(Date rhs) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setName(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void setEnabled(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setEndDate(Date rhs) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Application getPageSetup() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setSaved(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setLink(ShapeEnum rhs) throws ComException {
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setLocation(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    public DocumentDispatch7(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    @Override
    public VariantBool isActivated() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {  });
    }

    @Override
    public ViewKind getWindow() throws ComException {
        ViewKind result = new ViewKind();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isEmpty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public RangeDispatch5 getRange() throws ComException {
        Session result = new Session();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IComSheet getSheet() throws ComException {
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Date getLastModified() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isTracking() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getPrefix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setOpenedDate(Date rhs) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Date getCreationDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setPrinted(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Font2 getTables() throws ComException {
        BrowserPageProxy result = new BrowserPageProxy();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[] {  });
    }

    @Override
    public BStr getDisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Int32 getPosition() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setItems(DocumentDispatch10[] items) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) items);
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array) });
    }

    @Override
    public Date getUpdated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getHeader() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Workbook getTextSelection() throws ComException {
        DispatchItem result = new DispatchItem();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setAutoSave(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Document5 getSections() throws ComException {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setRecursive(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public ComEnumG getParagraphs() throws ComException {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[] {  });
    }

    @Override
    public BStr getNote() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ListMode getRevisions() throws ComException {
        ListMode result = new ListMode();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setTarget(RangeDispatch3 rhs) throws ComException {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const((Parameter) rhs) });
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public PaneDispatch getFields() throws ComException {
        WorksheetDispatch result = new WorksheetDispatch();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public DocumentDispatch7(IUnknown compatibleIUnk) throws ComException {
        super(compatibleIUnk);
    }

    @Override
    public Date getDueTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setRangeBound(ItemKind rhs) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Properties2 getFormat() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ComEnumAlignment getStyleSheet() throws ComException {
        ComEnumAlignment result = new ComEnumAlignment();
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public DocumentDispatch7() {}

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getUrl() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setHighlight(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Date getStartTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Date getEndTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getFooterText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setTable(OptionEnumeration rhs) throws ComException {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public VariantBool isRepeating() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void clearAll() throws ComException {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[] {  });
    }

    @Override
    public RangeDispatch3 getTarget() throws ComException {
        AutomationDocumentImpl result = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ShapeEnum getLinks() throws ComException {
        ShapeEnum result = new ShapeEnum();
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setFilter(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void setTemplate(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public OptionEnumeration getTableRow() throws ComException {
        OptionEnumeration result = new OptionEnumeration();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ItemKind getRangeEnd() throws ComException {
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setTargets(RangeDispatch3[] targets) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) targets);
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array) });
    }

    @Override
    public void setAlias(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public ApplicationDispatch2 getCopy() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isAutoFormat() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isMerged() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    protected DocumentDispatch7(IUnknownImpl compatibleIUnkImpl) throws ComException {
        super(compatibleIUnkImpl);
    }

    @Override
    public VariantBool isIndexed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getSignature() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getTag() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setTitleText(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public IItemCollection2 getStyles() throws ComException {
        NodeListDispatch result = new NodeListDispatch();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setWindowState(AlignmentKind rhs) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Properties2 getFont() throws ComException {
        ValueDispatchImpl result = new ValueDispatchImpl();
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isEmbedded() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getAddress() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public SheetDispatch2 getFilters() throws ComException {
        AppointmentImpl result = new AppointmentImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getFileName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Options getList() throws ComException {
        Options result = new Options();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Chart getXmlNodes() throws ComException {
        ExplorerDispatchImpl result = new ExplorerDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getHelp() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setParagraph(ComEnumG rhs) throws ComException {
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public ChartDispatch getPageLayout() throws ComException {
        CollectionDispatchImpl result = new CollectionDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {  });
    }

    @Override
    public void setWizard(Property rhs) throws ComException {
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public BStr getPassword() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setRangeOf(ComEnumG rhs) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setBold(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Date getDateValue() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setCompact(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setPrintDate(Date rhs) throws ComException {
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setOutline(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setHeading(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public VariantBool isDeleted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setFieldList(PaneDispatch rhs) throws ComException {
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const((Parameter) rhs) });
    }

    @Override
    public void setScheduled(Date rhs) throws ComException {
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setSubtitle(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public BStr getComment() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isLoaded() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setSource(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void setMask(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void unlock() throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {  });
    }

    @Override
    public BStr getShortName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setFieldsArray(PaneDispatch[] rhsArray) throws ComException {
        ComplexArray array = new ComplexArray((Parameter[]) rhsArray);
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array) });
    }

    @Override
    public ApplicationDispatch2 getParent() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Date getNextTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Date getDateCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setLanguage(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public BStr getEditText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IID getIID() {
        return INTERFACE_ID;
}

    @Override
    public VariantBool isCollapsed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ComEnumG getDocumentRange() throws ComException {
        ComEnumG result = new ComEnumG();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setWindowFrame(ViewKind rhs) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Date getTimeStamp() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ShapeDispatch3 getRows() throws ComException {
        FrameDispatch3 result = new FrameDispatch3();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[] {  });
    }

    @Override
    public OfficeConstants getOptions() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getBody() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Direction getLines() throws ComException {
        Direction result = new Direction();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setUnderline(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public BStr getHeaderFontName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setAlternate(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void setStyleName(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public void setList(Options rhs) throws ComException {
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Date getCreatedTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setDescriptor(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public BStr getFormatName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isFrozen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getDisplayAs() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setFlag(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] { rhs });
    }

    public DocumentDispatch7(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx clsContext) throws ComException {
        super(clsid, unknownImpl, clsContext);
    }

    @Override
    public BStr getMessage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ApplicationDispatch2 getClone() throws ComException {
        DocumentDispatch7 result = new DocumentDispatch7();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setEditable(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public IDispatch bindTarget(RangeDispatch3 targetRhs) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { targetRhs == null ? PTR_NULL : new Const((Parameter) targetRhs), result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IDispatch bindTargets(RangeDispatch3[] targetsRhsArray) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        ComplexArray array = new ComplexArray((Parameter[]) targetsRhsArray);
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { array == null ? PTR_NULL : new Const(array), result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setDateIssued(Date rhs) throws ComException {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setLineSet(Direction rhs) throws ComException {
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public void setKey(BStr rhs) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] { rhs == null ? PTR_NULL : new Const(rhs) });
    }

    @Override
    public BStr getHtml() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[] { result == null ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setAutoFit(VariantBool rhs) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { rhs });
    }

    @Override
    public Object clone() {
        return new DocumentDispatch7(this);
    }
}
