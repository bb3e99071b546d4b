package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.ApplicationAutomation;
import com.evnorex.ole.automation.impl.ApplicationAutomationImpl;
import com.evnorex.automation.dispatch2.AutomationObject;
import com.evnorex.automation.dispatch2.ItemAccessor;
import com.evnorex.ole.automation.impl.ItemAccessorImpl;
import com.evnorex.automation.dispatch2.NamedValueStore;
import com.evnorex.ole.automation.impl.NamedValueStoreImpl;
import com.evnorex.automation.dispatch2.TriState;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Calendar2;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.OfficeHyperlink;
import com.evnorex.ole.wrappers.ReadingMode;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.SelectionDispatch;
import com.evnorex.ole.wrappers.SheetDispatch;
import com.evnorex.ole.wrappers.ShellFolderItemsDispatch;
import com.evnorex.ole.wrappers.ShellSpecialFolder;
import com.evnorex.ole.wrappers.Table;
import com.evnorex.ole.wrappers.ApplicationDefaults;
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

/**
 * Wrapper of the COM interface ApplicationDispatchFull: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IStyleDispatch extends IDispatchImpl implements ApplicationDispatchFull {

    public IStyleDispatch() {
    }

    public IStyleDispatch(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IStyleDispatch(IUnknown that) throws ComException {
        super(that);
    }

    public IStyleDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IStyleDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Document6 getWindowByName(BStr name) throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SheetDispatch getOptions() throws ComException {
        BrowserDispatch result = new BrowserDispatch();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch runMacro(ShellSpecialFolder macro) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{macro == null ? PTR_NULL : (Parameter) macro, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSelection() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getActiveDocument() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationAutomation getSystem() throws ComException {
        ApplicationAutomationImpl result = new ApplicationAutomationImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Table getAssistant() throws ComException {
        TableImpl result = new TableImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection6 getDialogs() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void quit() throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{});
    }

    @Override
    public IDispatch openDocument(BStr fileName, Variant options) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{fileName, options, new Pointer(result)});
        return result;
    }

    @Override
    public ShellFolderItemsDispatch getTemplates() throws ComException {
        ShellFolderItemsDispatchImpl result = new ShellFolderItemsDispatchImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDocumentHandler(TriState value) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setOption(Variant opt) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{opt});
    }

    @Override
    public ApplicationDispatchFull getSelf() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Calendar2 getFonts() throws ComException {
        Calendar2Impl result = new Calendar2Impl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch runWithArgs(IDispatch[] args, ReadingMode mode) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) args), mode, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDocumentByName(BStr name) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getWindowsCollection() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SelectionDispatch getCommandBars() throws ComException {
        PresentationObject result = new PresentationObject();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public TriState getDocumentHandle() throws ComException {
        TriState result = new TriState();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPathSeparator() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemAccessor getOptionsAlt() throws ComException {
        ItemAccessorImpl result = new ItemAccessorImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool hasName(BStr name) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch runNamed(BStr shortcut, BStr thirdArg) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{shortcut, thirdArg, new Pointer(result)});
        return result;
    }

    @Override
    public AutomationObject getEvents() throws ComException {
        AutomationObject result = new AutomationObject();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runArray(Variant[] arg) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) arg)});
    }

    @Override
    public IDispatch runWithTarget(IDispatch marker, ReadingMode mode) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{marker == null ? PTR_NULL : (Parameter) marker, mode, new Pointer(result)});
        return result;
    }

    @Override
    public NamedValueStore getDisplay() throws ComException {
        NamedValueStoreImpl result = new NamedValueStoreImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeHyperlink invokeFour(BStr template, Variant newTemplate, Variant noConfirm, Variant visible) throws ComException {
        OfficeHyperlinkImpl result = new OfficeHyperlinkImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{template, newTemplate, noConfirm, visible, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDefaults getDefault() throws ComException {
        ApplicationDefaults result = new ApplicationDefaults();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getAddIns() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new IStyleDispatch(this);
    }
}
