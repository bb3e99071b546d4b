package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ApplicationAutomation;
import com.evnorex.automation.dispatch2.CommandId;
import com.evnorex.automation.dispatch2.DocumentAutomation;
import com.evnorex.ole.automation.impl.DocumentAutomationImpl;
import com.evnorex.automation.dispatch2.ExportFormat;
import com.evnorex.automation.dispatch2.FlagsEnum;
import com.evnorex.automation.dispatch2.OptionEnum;
import com.evnorex.automation.dispatch2.PrintRange;
import com.evnorex.automation.dispatch2.ResultEnum;
import com.evnorex.automation.dispatch2.ViewMode;
import com.jniwrapper.Int;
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

/**
 * Wrapper of the COM interface ApplicationAutomation: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationAutomationImpl extends IDispatchImpl implements ApplicationAutomation {

    public ApplicationAutomationImpl() {
    }

    public ApplicationAutomationImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationAutomationImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationAutomationImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationAutomationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getWindowHandle() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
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
    public Int getVersion() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void executeCommand(CommandId command) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{command});
    }

    @Override
    public Int openDocumentWith(BStr warm, BStr impart, ResultEnum result, PrintRange stdg, FlagsEnum flags, OptionEnum option, VariantBool printer) throws ComException {
        Int retVal = new Int();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{warm, impart, result, stdg, flags, option, printer, new Pointer(retVal)});
        return retVal;
    }

    @Override
    public void setReady(VariantBool ready) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{ready});
    }

    @Override
    public VariantBool isRunning() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinting() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLoaded() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTimeout(Int milliseconds) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{milliseconds});
    }

    @Override
    public BStr getPathName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public CommandId getCommandId() throws ComException {
        CommandId result = new CommandId();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFocused() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSize(Int cx, Int cy) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{cx, cy});
    }

    @Override
    public void setStatusBarVisible(VariantBool Visible) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{Visible});
    }

    @Override
    public void quit() throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{});
    }

    @Override
    public DocumentAutomation getActiveDocument() throws ComException {
        DocumentAutomationImpl result = new DocumentAutomationImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setToolbarVisible(VariantBool bParam) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{bParam});
    }

    @Override
    public VariantBool isIdle() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void exportDocument(Int32 sl, ExportFormat sl1, Variant PrintDevice) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{sl, sl1, PrintDevice});
    }

    @Override
    public void setAlertsEnabled(VariantBool Value) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{Value});
    }

    @Override
    public Int32 runMacro(VariantBool wait, BStr macroName, Int32 waitinSeconds, Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{wait, macroName, waitinSeconds, param1, param2, param3, param4, param5, param6, new Pointer(result)});
        return result;
    }

    @Override
    public void setEventsEnabled(VariantBool EventsEnabled) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{EventsEnabled});
    }

    @Override
    public void setShowProgress(VariantBool ShowProgress) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{ShowProgress});
    }

    @Override
    public void setUserName(BStr sNewUserName) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{sNewUserName});
    }

    @Override
    public void setAutoSave(VariantBool autosave) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{autosave});
    }

    @Override
    public void setTrackChanges(VariantBool c) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{c});
    }

    @Override
    public BStr getUserName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnlyMode(VariantBool False) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{False});
    }

    @Override
    public void setOverwriteMode(VariantBool overwrite) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{overwrite});
    }

    @Override
    public void restore() throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isMaximized() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewMode getViewMode() throws ComException {
        ViewMode result = new ViewMode();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHighlight(VariantBool newTrankStatus) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{newTrankStatus});
    }

    @Override
    public VariantBool isRecording() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRecording(VariantBool Recording) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{Recording});
    }

    @Override
    public VariantBool isExtended() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCursorMode(Int ml) throws ComException {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{ml});
    }

    @Override
    public VariantBool isFullScreen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCompactMode(VariantBool ShowCombo) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{ShowCombo});
    }

    @Override
    public void setPrompting(VariantBool bParam) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{bParam});
    }

    @Override
    public VariantBool isMacroRunning() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisibleInTaskbar(VariantBool vis) throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{vis});
    }

    @Override
    public VariantBool isTaskbarVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDefaultPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSelection() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getCaretPosition() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activateView(Int32 Index, VariantBool activate, Variant Size) throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{Index, activate, Size});
    }

    @Override
    public Object clone() {
        return new ApplicationAutomationImpl(this);
    }
}
