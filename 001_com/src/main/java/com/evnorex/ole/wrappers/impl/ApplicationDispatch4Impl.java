package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DocumentDispatch5;
import com.evnorex.automation.dispatch2.PlainAutomationObject;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.automation2.ViewMode2;
import com.evnorex.ole.automation2.WorksheetDispatch;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatch4;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.EnumModeA;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumSix;
import com.evnorex.ole.wrappers.FormatCollectionDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.MenuDispatch;
import com.evnorex.ole.wrappers.Orientation4;
import com.evnorex.ole.wrappers.PrintMode;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.Selection2;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.TextDispatch;
import com.evnorex.ole.wrappers.TextItemsDispatch;
import com.evnorex.ole.wrappers.ViewType2;
import com.evnorex.ole.wrappers.WindowDispatch;
import com.evnorex.ole.wrappers.WindowDispatch2;
import com.evnorex.ole.wrappers.WindowStateDispatch;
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
 * Wrapper of the COM interface ApplicationDispatch4: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationDispatch4Impl extends IDispatchImpl implements ApplicationDispatch4 {

    public ApplicationDispatch4Impl() {
    }

    public ApplicationDispatch4Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatch4Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatch4Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDispatch4Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IDispatch getItemsDispatch(Document3[] items) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items), new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDialogText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getStartDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{value});
    }

    @Override
    public RangeDispatch getRange() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTextItem(TextDispatch value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public Date getEndDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setInteractive(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getMacroText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getExpiryDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isAvailable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDisplayAlerts(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void saveAll() throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setOrientation(Orientation4 value) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAutoLayout(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setScreenUpdating(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setPassword(BStr value) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getGuid() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isUsed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewMode2 getViewMode() throws ComException {
        ViewMode2 result = new ViewMode2();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getIdText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection3 getSelection3() throws ComException {
        Selection3Impl result = new Selection3Impl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getStatusText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindowItem(WindowDispatch value) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setStartDate(Date value) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFillStyle(FillEnum value) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void quitApp() throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{});
    }

    @Override
    public FormatCollectionDispatch getFormatCollection() throws ComException {
        FormatCollectionDispatchImpl result = new FormatCollectionDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public EnumModeA getBorderStyle() throws ComException {
        EnumModeA result = new EnumModeA();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TextDispatch getTextItem() throws ComException {
        TextDispatchImpl result = new TextDispatchImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch getWindowDispatch() throws ComException {
        WindowDispatchImpl result = new WindowDispatchImpl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isMoved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAllowEdit(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void clearAll() throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isMacroEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSorted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection6 getSelection6() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWorksheet(WorksheetDispatch value) throws ComException {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void showDialog() throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getSectionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEndDate(Date value) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTabName(BStr value) throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setIconText(BStr value) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTime(Date value) throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getAddIn() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFound() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setExpiryDate(Date value) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Selection2 getSelection2() throws ComException {
        Selection2Impl result = new Selection2Impl();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isNew() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isDefaultValid() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStatusBar(BStr value) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{value});
    }

    @Override
    public WindowDispatch getWindowItem() throws ComException {
        WindowDispatchImpl result = new WindowDispatchImpl();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSearch(BStr value) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getIconText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHelpText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTextItems(TextDispatch[] value) throws ComException {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public void setFileName(BStr value) throws ComException {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknownRef() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrintMode(PrintMode value) throws ComException {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ShapeDispatch getShapeDispatch() throws ComException {
        PlainAutomationObject result = new PlainAutomationObject();
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSearchable(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setMacro(BStr value) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getAddress() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBackground(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setAddress(BStr value) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ViewType2 getViewType2() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSelection6(Selection6 value) throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setTrackChanges(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getSource() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FillEnum getFillStyle() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch4 getParentItem() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBorderStyle(EnumModeA value) throws ComException {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDisplayAccelerators(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isMaximized() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setModifiedDate(Date value) throws ComException {
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationDispatch4 getPreviousItem() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFormula() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNamedValue(BStr name, Variant value) throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{name, value});
    }

    @Override
    public void setKeywordText(BStr value) throws ComException {
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getNewText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getBody() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindowDispatch(WindowDispatch value) throws ComException {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(Document3 value) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setIdText(BStr value) throws ComException {
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setName(BStr value) throws ComException {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ExportFormat getExportFormat() throws ComException {
        ExportFormat result = new ExportFormat();
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoRecalc(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFormula(BStr value) throws ComException {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setValue(Variant value) throws ComException {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void invoke() throws ComException {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaptionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void stop() throws ComException {
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[]{});
    }

    @Override
    public Date getCreatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getMacroName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public MenuDispatch getMenu() throws ComException {
        MenuDispatchImpl result = new MenuDispatchImpl();
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWorksheets(WorksheetDispatch[] value) throws ComException {
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public Date getAccessDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public StateEnum getState() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDescription(BStr value) throws ComException {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void run() throws ComException {
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isPending() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch2 getWindowDispatch2() throws ComException {
        WindowObject2 result = new WindowObject2();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreatedDate(Date value) throws ComException {
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setLabelText(BStr value) throws ComException {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[]{value});
    }

    @Override
    public IDispatch getOptions() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FlagsEnumSix getFlagsSix() throws ComException {
        FlagsEnumSix result = new FlagsEnumSix();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocument6() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch4 getNextItem() throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRows() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHelpFile() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowStateDispatch getWindowState() throws ComException {
        WindowStateDispatchImpl result = new WindowStateDispatchImpl();
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getItemDispatch(Document3 item) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHeader() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFooter() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date value) throws ComException {
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getPrintDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeDispatch getShape() throws ComException {
        PlainAutomationObject result = new PlainAutomationObject();
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IRangeDispatch getRangeDispatch() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setState(StateEnum value) throws ComException {
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setPrint(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getSavedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr value) throws ComException {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setDueDate(Date value) throws ComException {
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDialogTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getDueDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isInteractive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setViewMode(ViewMode2 value) throws ComException {
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setItems(Document3[] value) throws ComException {
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public BStr getFileName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getItem() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 value) throws ComException {
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getCompletedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getKeywordText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TextItemsDispatch getAdapter() throws ComException {
        TextItemsDispatchImpl result = new TextItemsDispatchImpl();
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setExportFormat(ExportFormat value) throws ComException {
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isTrackChanges() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlagsSix(FlagsEnumSix value) throws ComException {
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setCanceled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getLabelText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch4Impl(this);
    }
}
