package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ProfileImpl;
import com.evnorex.automation.dispatch2.EventAutomationObject;
import com.evnorex.interop.ole.automation.api.impl.ItemCollectionImpl;
import com.evnorex.ole.automation.ApplicationDispatch3;
import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.AxisInterface;
import com.evnorex.ole.automation.CollectionDispatch;
import com.evnorex.ole.automation.CollectionDispatch3;
import com.evnorex.ole.automation.CommandEnum;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.ItemCollectionDispatch;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.ViewDispatch2;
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
 * Wrapper of the COM interface ApplicationInterface2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationInterface2Impl extends ApplicationDispatchImpl implements ApplicationInterface2 {

    public ApplicationInterface2Impl() {
    }

    public ApplicationInterface2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationInterface2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationInterface2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationInterface2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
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
        ProfileImpl result = new ProfileImpl();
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
        ProfileImpl result = new ProfileImpl();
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
        com.evnorex.ole.automation.impl.ViewDispatch2Impl result = new com.evnorex.ole.automation.impl.ViewDispatch2Impl();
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
    public Object clone() {
        return new ApplicationInterface2Impl(this);
    }
}
