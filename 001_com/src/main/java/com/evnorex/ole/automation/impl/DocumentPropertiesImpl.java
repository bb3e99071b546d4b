package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ApplicationDispatch;
import com.evnorex.automation.dispatch2.EventAutomationObject;
import com.evnorex.interop.ole.automation.api.impl.ItemCollectionImpl;
import com.evnorex.ole.automation.AlignEnum;
import com.evnorex.ole.automation.ApplicationDispatch3;
import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.AxisInterface;
import com.evnorex.ole.automation.BorderStyleEnum;
import com.evnorex.ole.automation.CollectionDispatch;
import com.evnorex.ole.automation.CollectionDispatch3;
import com.evnorex.ole.automation.ComValueAccessor;
import com.evnorex.ole.automation.CommandEnum;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.DocumentProperties;
import com.evnorex.ole.automation.ItemCollectionDispatch;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.ProfileFlags;
import com.evnorex.ole.automation.PropertyInterface;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.ViewDispatch2;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.evnorex.ole.automation2.ChartInterface;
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
 * Wrapper of the COM interface DocumentProperties: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentPropertiesImpl extends IDispatchImpl implements DocumentProperties {

    public DocumentPropertiesImpl() {
    }

    public DocumentPropertiesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentPropertiesImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentPropertiesImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentPropertiesImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setValue(Variant obj) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue(Variant obj) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{obj, new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getDocument() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runMacro() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getItemByName(BStr obj, Variant n) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public void invokeWithArgs(Variant args, Variant n) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{args, n});
    }

    @Override
    public ComValueAccessor getItemByIndex(Int32 obj, Variant n) throws ComException {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowArray(IUnknown[] obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) obj), n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowItem(IUnknown obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{obj == null ? PTR_NULL : (Parameter) obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ChartInterface getParent() throws ComException {
        EventAutomationObject result = new EventAutomationObject();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSourceName(BStr value) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationInterface2 getApplication() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindows(ApplicationDispatch3[] value) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public BStr getPrefix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDisplayAlerts(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{value});
    }

    @Override
    public CollectionDispatch getSheets() throws ComException {
        CollectionDispatchImpl result = new CollectionDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getStatus() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFullScreen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setZoom(Int32 value) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFilter(BStr value) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setNamedValue(BStr name, Variant value) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{name, value});
    }

    @Override
    public void setHomePage(BStr value) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getHelpFile() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Profile getProfile() throws ComException {
        com.evnorex.ole.automation2.Profile result = new com.evnorex.ole.automation2.Profile();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getRevisionId() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStatusBar(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTag(Variant value) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getKeyPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setScreenUpdating(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setHelpText(BStr value) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSearchPath(BStr value) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getOperatingSystem() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getMaxItems() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setInteractive(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getDisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemCollectionDispatch getItemCollection() throws ComException {
        ItemCollectionImpl result = new ItemCollectionImpl();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocale() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnableEvents(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSelectionRange(ChartInterface value) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setAskToUpdate(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getSessionCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getProcessId() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDefaultPath(BStr value) throws ComException {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTemplatePath(BStr value) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setStartupPath(BStr value) throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isOpen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTempPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProfiles(Profile[] value) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public void setUserName(BStr value) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setOrganization(BStr value) throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getBuildDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDisplayFormula(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isCalculating() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void recalculate() throws ComException {
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setIterations(Int32 value) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setCustomFormat(BStr value) throws ComException {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setPrintPreview(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getStyle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAlerts(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getStartTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getParentApplication() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ChartInterface getActiveChart() throws ComException {
        EventAutomationObject result = new EventAutomationObject();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFileName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setData(Variant value) throws ComException {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setEditable(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setPassword(BStr value) throws ComException {
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getExecutablePath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindow(ApplicationDispatch3 value) throws ComException {
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void executeCommand(CommandEnum command, Variant parameter) throws ComException {
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{command, parameter});
    }

    @Override
    public VariantBool isApplicationReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentAccessor getDocuments() throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEncoding(BStr value) throws ComException {
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{value});
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Profile getCurrentProfile() throws ComException {
        com.evnorex.ole.automation2.Profile result = new com.evnorex.ole.automation2.Profile();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSettingsPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaveEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaveFormat(BStr value) throws ComException {
        invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getUpdated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrintTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isPaused() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStatus(BStr value) throws ComException {
        invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getDeadline() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDeadlineDate(Date value) throws ComException {
        invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isAutoSave() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoRecover(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setReleased(Date value) throws ComException {
        invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationInterface2 getActiveApplication() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNamedProperty(BStr name, Variant value) throws ComException {
        invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{name, value});
    }

    @Override
    public void setPageCount(Int32 value) throws ComException {
        invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setOutputPath(BStr value) throws ComException {
        invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(106, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewDispatch2 getViews() throws ComException {
        ViewDispatch2Impl result = new ViewDispatch2Impl();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDisplayText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(108, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setChart(ChartInterface value) throws ComException {
        invokeStandardVirtualMethod(109, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public BStr getSource() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(110, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCopies(Int32 value) throws ComException {
        invokeStandardVirtualMethod(111, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setCharts(ChartInterface[] value) throws ComException {
        invokeStandardVirtualMethod(112, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public void setCollapsed(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(113, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setCurrentProfile(Profile value) throws ComException {
        invokeStandardVirtualMethod(114, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public Date getDateTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(115, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTheme() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(116, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTheme(BStr value) throws ComException {
        invokeStandardVirtualMethod(117, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getRevisionNumber() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(118, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSuffix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(119, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getSequence() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(120, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFormulaText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(121, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDepth(Int32 value) throws ComException {
        invokeStandardVirtualMethod(122, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Date getCreatedTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(123, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHeader() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(124, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSorted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(125, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLayout() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(126, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLayout(BStr value) throws ComException {
        invokeStandardVirtualMethod(127, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setEndTime(Date value) throws ComException {
        invokeStandardVirtualMethod(128, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setOrientation(Int32 value) throws ComException {
        invokeStandardVirtualMethod(129, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSelectedCharts(ChartInterface[] value) throws ComException {
        invokeStandardVirtualMethod(130, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public Date getCompletedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(131, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSaveLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(132, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPosition(Int32 value) throws ComException {
        invokeStandardVirtualMethod(133, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTimestamp(Date value) throws ComException {
        invokeStandardVirtualMethod(134, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getInstanceName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(135, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setState(Variant value) throws ComException {
        invokeStandardVirtualMethod(136, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isEditing() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(137, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRecordMode(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(138, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(139, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDateValue(Date value) throws ComException {
        invokeStandardVirtualMethod(140, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(141, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getExpiry() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(142, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setApplicationTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(143, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationInterface2 applyRange(RangeDispatch2 range) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(144, (byte) 2, new Parameter[]{range == null ? PTR_NULL : (Parameter) range, new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(Variant name, Variant index) throws ComException {
        invokeStandardVirtualMethod(145, (byte) 2, new Parameter[]{name, index});
    }

    @Override
    public void setVisible(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(146, (byte) 2, new Parameter[]{value});
    }

    @Override
    public CollectionDispatch3 getCollection() throws ComException {
        CollectionDispatch3Impl result = new CollectionDispatch3Impl();
        invokeStandardVirtualMethod(147, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaptionText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(148, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(149, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCompany() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(150, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setExpiryDate(Date value) throws ComException {
        invokeStandardVirtualMethod(151, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getHandle() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(152, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isMinimized() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(153, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(154, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRemarks(BStr value) throws ComException {
        invokeStandardVirtualMethod(155, (byte) 2, new Parameter[]{value});
    }

    @Override
    public AxisInterface getAxis() throws ComException {
        AxisInterfaceImpl result = new AxisInterfaceImpl();
        invokeStandardVirtualMethod(156, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getMessage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(157, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMessage(BStr value) throws ComException {
        invokeStandardVirtualMethod(158, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationInterface2 applyRanges(RangeDispatch2[] ranges) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(159, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) ranges), new Pointer(result)});
        return result;
    }

    @Override
    public void setReference(BStr value) throws ComException {
        invokeStandardVirtualMethod(160, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(161, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 value) throws ComException {
        invokeStandardVirtualMethod(162, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getHeight() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(163, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(164, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFooter(BStr value) throws ComException {
        invokeStandardVirtualMethod(165, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationDispatch3 getWindowDispatch() throws ComException {
        ApplicationDispatch3Impl result = new ApplicationDispatch3Impl();
        invokeStandardVirtualMethod(166, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeader(BStr value) throws ComException {
        invokeStandardVirtualMethod(167, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setStyleId(Int32 value) throws ComException {
        invokeStandardVirtualMethod(168, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setProfileList(Profile[] value) throws ComException {
        invokeStandardVirtualMethod(169, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) value)});
    }

    @Override
    public void setNamespace(BStr value) throws ComException {
        invokeStandardVirtualMethod(170, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setTooltip(BStr value) throws ComException {
        invokeStandardVirtualMethod(172, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getLeft() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(173, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSection() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(174, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr value) throws ComException {
        invokeStandardVirtualMethod(175, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setProfile(Profile value) throws ComException {
        invokeStandardVirtualMethod(176, (byte) 2, new Parameter[]{value == null ? PTR_NULL : (Parameter) value});
    }

    @Override
    public void setFileTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(177, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Int32 getTop() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(178, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocation(BStr value) throws ComException {
        invokeStandardVirtualMethod(179, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isInvisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(180, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty173(BStr obj) throws ComException {
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty51(BStr obj) throws ComException {
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public VariantBool isMailEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty153(BStr obj) throws ComException {
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty152(BStr obj) throws ComException {
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty19(BStr obj) throws ComException {
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty272(BStr obj) throws ComException {
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty171() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty298(BStr obj) throws ComException {
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty16(BStr obj) throws ComException {
        invokeStandardVirtualMethod(190, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty122() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(191, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty131() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(192, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty44() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(193, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty317() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(194, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSettings(BorderStyleEnum Settings) throws ComException {
        invokeStandardVirtualMethod(195, (byte) 2, new Parameter[]{Settings});
    }

    @Override
    public void setProperty7(BStr obj) throws ComException {
        invokeStandardVirtualMethod(196, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty148() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(197, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty267(BStr obj) throws ComException {
        invokeStandardVirtualMethod(198, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty104(BStr obj) throws ComException {
        invokeStandardVirtualMethod(199, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty25() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(200, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty226(BStr obj) throws ComException {
        invokeStandardVirtualMethod(201, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty155() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(202, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty319() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(203, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty8(BStr obj) throws ComException {
        invokeStandardVirtualMethod(204, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty224(BStr obj) throws ComException {
        invokeStandardVirtualMethod(205, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty113() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(206, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty250(BStr obj) throws ComException {
        invokeStandardVirtualMethod(207, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public ProfileFlags getLinks() throws ComException {
        ProfileFlags result = new ProfileFlags();
        invokeStandardVirtualMethod(208, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty98(BStr obj) throws ComException {
        invokeStandardVirtualMethod(209, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty248(BStr obj) throws ComException {
        invokeStandardVirtualMethod(210, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty311() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(211, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty252() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(212, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty308() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(213, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty228() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(214, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty60(BStr obj) throws ComException {
        invokeStandardVirtualMethod(215, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty109() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(216, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty273(BStr obj) throws ComException {
        invokeStandardVirtualMethod(217, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty253() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(218, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty112() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(219, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(220, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeader(AlignEnum obj) throws ComException {
        invokeStandardVirtualMethod(221, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty285(BStr obj) throws ComException {
        invokeStandardVirtualMethod(222, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty257() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(223, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty95(BStr obj) throws ComException {
        invokeStandardVirtualMethod(224, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty247(BStr obj) throws ComException {
        invokeStandardVirtualMethod(225, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty32() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(226, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty67(BStr obj) throws ComException {
        invokeStandardVirtualMethod(227, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty95() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(228, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty3(BStr obj) throws ComException {
        invokeStandardVirtualMethod(229, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty287(BStr obj) throws ComException {
        invokeStandardVirtualMethod(230, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty13() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(231, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty42() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(232, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty35() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(233, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty315() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(234, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty86(BStr obj) throws ComException {
        invokeStandardVirtualMethod(235, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty16() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(236, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty149(BStr obj) throws ComException {
        invokeStandardVirtualMethod(237, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty293() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(238, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty264() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(239, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty94(BStr obj) throws ComException {
        invokeStandardVirtualMethod(241, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty85() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(242, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty82(BStr obj) throws ComException {
        invokeStandardVirtualMethod(243, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty57(BStr obj) throws ComException {
        invokeStandardVirtualMethod(244, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getObjectPointer() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(245, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(246, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty328() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(247, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty286() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(248, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BorderStyleEnum getSettings() throws ComException {
        BorderStyleEnum result = new BorderStyleEnum();
        invokeStandardVirtualMethod(249, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty283() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(250, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(251, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty143(BStr obj) throws ComException {
        invokeStandardVirtualMethod(252, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty13(BStr obj) throws ComException {
        invokeStandardVirtualMethod(253, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty231() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(254, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty194(BStr obj) throws ComException {
        invokeStandardVirtualMethod(255, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty41(BStr obj) throws ComException {
        invokeStandardVirtualMethod(256, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty107(BStr obj) throws ComException {
        invokeStandardVirtualMethod(257, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty22(BStr obj) throws ComException {
        invokeStandardVirtualMethod(258, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty49() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(259, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty289(BStr obj) throws ComException {
        invokeStandardVirtualMethod(260, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty24() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(261, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty78(BStr obj) throws ComException {
        invokeStandardVirtualMethod(262, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty59(BStr obj) throws ComException {
        invokeStandardVirtualMethod(263, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty199() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(264, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty134() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(265, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty64() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(266, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty208() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(267, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty97(BStr obj) throws ComException {
        invokeStandardVirtualMethod(268, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty138() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(269, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLinks(ProfileFlags obj) throws ComException {
        invokeStandardVirtualMethod(270, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty251(BStr obj) throws ComException {
        invokeStandardVirtualMethod(271, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty191() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(272, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty127(BStr obj) throws ComException {
        invokeStandardVirtualMethod(273, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty174(BStr obj) throws ComException {
        invokeStandardVirtualMethod(274, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty241() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(275, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty63() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(276, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty306() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(277, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty71(BStr obj) throws ComException {
        invokeStandardVirtualMethod(278, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty48() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(279, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty68(BStr obj) throws ComException {
        invokeStandardVirtualMethod(280, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty212(BStr obj) throws ComException {
        invokeStandardVirtualMethod(281, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty45(BStr obj) throws ComException {
        invokeStandardVirtualMethod(282, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty255(BStr obj) throws ComException {
        invokeStandardVirtualMethod(283, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty182(BStr obj) throws ComException {
        invokeStandardVirtualMethod(284, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty240(BStr obj) throws ComException {
        invokeStandardVirtualMethod(285, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty238(BStr obj) throws ComException {
        invokeStandardVirtualMethod(286, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty256() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(287, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty178(BStr obj) throws ComException {
        invokeStandardVirtualMethod(288, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty265() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(289, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty157() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(290, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty88(BStr obj) throws ComException {
        invokeStandardVirtualMethod(291, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty151(BStr obj) throws ComException {
        invokeStandardVirtualMethod(292, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void resetProperties() throws ComException {
        invokeStandardVirtualMethod(293, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getProperty111() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(294, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty167() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(295, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty74() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(296, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty139(BStr obj) throws ComException {
        invokeStandardVirtualMethod(297, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty62(BStr obj) throws ComException {
        invokeStandardVirtualMethod(298, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty29(BStr obj) throws ComException {
        invokeStandardVirtualMethod(299, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty165() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(300, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty55() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(301, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty46() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(302, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty232() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(303, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty136() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(304, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty216(BStr obj) throws ComException {
        invokeStandardVirtualMethod(305, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty242(BStr obj) throws ComException {
        invokeStandardVirtualMethod(306, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty14(BStr obj) throws ComException {
        invokeStandardVirtualMethod(307, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty51() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(308, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty166() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(309, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty146() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(311, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty290() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(312, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty234() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(313, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty287() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(314, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isRoutingSlipInited() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(315, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty227() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(316, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty211() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(317, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setComment(BStr obj) throws ComException {
        invokeStandardVirtualMethod(318, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty161(BStr obj) throws ComException {
        invokeStandardVirtualMethod(319, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty126() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(320, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty275(BStr obj) throws ComException {
        invokeStandardVirtualMethod(321, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty145(BStr obj) throws ComException {
        invokeStandardVirtualMethod(322, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty202(BStr obj) throws ComException {
        invokeStandardVirtualMethod(323, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty83(BStr obj) throws ComException {
        invokeStandardVirtualMethod(324, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty253(BStr obj) throws ComException {
        invokeStandardVirtualMethod(325, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty212() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(326, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLastModifiedBy() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(327, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty187() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(328, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreatedDate(Date obj) throws ComException {
        invokeStandardVirtualMethod(329, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty123() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(330, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty235(BStr obj) throws ComException {
        invokeStandardVirtualMethod(331, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty99(BStr obj) throws ComException {
        invokeStandardVirtualMethod(332, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty327() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(333, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty128(BStr obj) throws ComException {
        invokeStandardVirtualMethod(334, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty31(BStr obj) throws ComException {
        invokeStandardVirtualMethod(335, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getLastPrintTime() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(336, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty177(BStr obj) throws ComException {
        invokeStandardVirtualMethod(337, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty279() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(338, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty209(BStr obj) throws ComException {
        invokeStandardVirtualMethod(339, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setSigned(VariantBool obj) throws ComException {
        invokeStandardVirtualMethod(340, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty214() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(341, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty170() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(342, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty229(BStr obj) throws ComException {
        invokeStandardVirtualMethod(343, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty132() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(344, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty215() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(345, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty37(BStr obj) throws ComException {
        invokeStandardVirtualMethod(346, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty183() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(347, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty1() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(348, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty183(BStr obj) throws ComException {
        invokeStandardVirtualMethod(349, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty50(BStr obj) throws ComException {
        invokeStandardVirtualMethod(350, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty2() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(351, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty3() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(352, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty206(BStr obj) throws ComException {
        invokeStandardVirtualMethod(353, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty4() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(354, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty5() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(355, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty6() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(356, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty7() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(357, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty8() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(358, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty9() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(359, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty10() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(360, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty11(BStr obj) throws ComException {
        invokeStandardVirtualMethod(361, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty300(BStr obj) throws ComException {
        invokeStandardVirtualMethod(362, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty11() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(363, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty12() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(364, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty14() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(365, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty91(BStr obj) throws ComException {
        invokeStandardVirtualMethod(366, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty15() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(367, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date obj) throws ComException {
        invokeStandardVirtualMethod(368, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty165(BStr obj) throws ComException {
        invokeStandardVirtualMethod(369, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty166(BStr obj) throws ComException {
        invokeStandardVirtualMethod(370, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty17() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(371, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty211(BStr obj) throws ComException {
        invokeStandardVirtualMethod(372, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty1(BStr obj) throws ComException {
        invokeStandardVirtualMethod(373, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty18() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(374, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty19() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(375, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty2(BStr obj) throws ComException {
        invokeStandardVirtualMethod(376, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty20() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(377, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty4(BStr obj) throws ComException {
        invokeStandardVirtualMethod(378, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty5(BStr obj) throws ComException {
        invokeStandardVirtualMethod(379, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty6(BStr obj) throws ComException {
        invokeStandardVirtualMethod(380, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty9(BStr obj) throws ComException {
        invokeStandardVirtualMethod(381, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty21() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(382, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty22() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(383, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty23() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(384, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty26() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(385, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty10(BStr obj) throws ComException {
        invokeStandardVirtualMethod(386, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty27() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(387, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty28() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(388, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty29() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(389, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty30() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(390, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty12(BStr obj) throws ComException {
        invokeStandardVirtualMethod(391, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty15(BStr obj) throws ComException {
        invokeStandardVirtualMethod(392, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty17(BStr obj) throws ComException {
        invokeStandardVirtualMethod(393, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty18(BStr obj) throws ComException {
        invokeStandardVirtualMethod(394, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty31() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(395, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty33() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(396, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty20(BStr obj) throws ComException {
        invokeStandardVirtualMethod(397, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty21(BStr obj) throws ComException {
        invokeStandardVirtualMethod(398, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty23(BStr obj) throws ComException {
        invokeStandardVirtualMethod(399, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty24(BStr obj) throws ComException {
        invokeStandardVirtualMethod(400, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty34() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(401, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty36() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(402, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty25(BStr obj) throws ComException {
        invokeStandardVirtualMethod(403, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty26(BStr obj) throws ComException {
        invokeStandardVirtualMethod(404, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty37() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(405, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty38() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(406, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty27(BStr obj) throws ComException {
        invokeStandardVirtualMethod(407, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public ApplicationInterface2 getParent2() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(408, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty39() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(409, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentPropertiesImpl(this);
    }
}
