package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ChartDispatch;
import com.evnorex.ole.wrappers.ComDispatchD;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumNine;
import com.evnorex.ole.wrappers.FrameDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.MasterShapeDispatch;
import com.evnorex.ole.wrappers.Orientation4;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.Selection2;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.ViewType2;
import com.evnorex.ole.wrappers.WorkbookDispatch;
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
 * Wrapper of the COM interface ComDispatchD: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentObject4 extends IDispatchImpl implements ComDispatchD {

    public DocumentObject4() {
    }

    public DocumentObject4(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentObject4(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentObject4(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentObject4(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void update() throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isChanged() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWorkbook(WorkbookDispatch arg0) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{arg0 == null ? PTR_NULL : (Parameter) arg0});
    }

    @Override
    public Int32 getColumnCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWorkbookObject(WorkbookDispatch arg0) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{arg0 == null ? PTR_NULL : (Parameter) arg0});
    }

    @Override
    public void setEnabled(VariantBool arg0) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setChanged(VariantBool arg0) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setLocation(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setPrefixText(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{});
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{});
    }

    @Override
    public ApplicationDispatchFull getApplicationObject() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch getRangeObject() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFixed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant arg0) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setViewType(ViewType2 arg0) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public BStr getRefText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getDataVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getWorkbook(Int32 arg0) throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{arg0, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRowCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public ChartDispatch getChart() throws ComException {
        ChartDispatchImpl result = new ChartDispatchImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getUpdatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreatedDate(Date arg0) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setDate(Date arg0) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public BStr getPrefixText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addShapes(ShapeDispatch[] arg0) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) arg0)});
    }

    @Override
    public Selection6 getSelection() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setExport(ExportFormat arg0) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public Date getExpiryDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public MasterShapeDispatch getMasterShape() throws ComException {
        MasterShapeDispatchImpl result = new MasterShapeDispatchImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setShapes(ShapeDispatch[] arg0) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) arg0)});
    }

    @Override
    public void setDescription(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public VariantBool isTracked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthorName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabelText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRowIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch getItem() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public VariantBool isMerged() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public StateEnum getState() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addWorkbooks(WorkbookDispatch[] arg0) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) arg0)});
    }

    @Override
    public Date getEndDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWorkbooks(WorkbookDispatch[] arg0) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) arg0)});
    }

    @Override
    public BStr getSheetName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FlagsEnumNine getFlagsValue() throws ComException {
        FlagsEnumNine result = new FlagsEnumNine();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getStyle(Document3 arg0) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{arg0 == null ? PTR_NULL : (Parameter) arg0, new Pointer(result)});
        return result;
    }

    @Override
    public void setState(StateEnum arg0) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public Document4 getDocumentInfo() throws ComException {
        Document4Impl result = new Document4Impl();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNote(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public Date getDueDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStartDate(Date arg0) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWrapped(VariantBool arg0) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setFormatVariant(Variant arg0) throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public ViewType2 getViewType() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IRangeDispatch getRangeItem() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FrameDispatch getFrame() throws ComException {
        FrameDispatchImpl result = new FrameDispatchImpl();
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
    public void setAuthor(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setCaption(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setFillValue(FillEnum arg0) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public Date getTimestamp() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubjectText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setShape(ShapeDispatch arg0) throws ComException {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{arg0 == null ? PTR_NULL : (Parameter) arg0});
    }

    @Override
    public BStr getSuffixText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDueDate(Date arg0) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNote() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setShapeObject(ShapeDispatch arg0) throws ComException {
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{arg0 == null ? PTR_NULL : (Parameter) arg0});
    }

    @Override
    public VariantBool isOpen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknownObject() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrintable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrinted(VariantBool arg0) throws ComException {
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setName(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public Selection2 getSelector() throws ComException {
        Selection2Impl result = new Selection2Impl();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setContent(Variant arg0) throws ComException {
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public IDispatch findStyles(Document3[] arg0) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) arg0), new Pointer(result)});
        return result;
    }

    @Override
    public void selectAll() throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setNamed(BStr arg0, Variant arg1) throws ComException {
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{arg0, arg1});
    }

    @Override
    public void setCode(BStr arg0) throws ComException {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDataObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getDepth() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCode() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOrientationValue(Orientation4 arg0) throws ComException {
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public void setDateValue(Date arg0) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public ErrorCodeEnum getErrorCodeValue() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlag(VariantBool arg0) throws ComException {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{arg0});
    }

    @Override
    public IDispatch getDataSource() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FillEnum getFill() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public BStr getId() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentObject4(this);
    }
}
