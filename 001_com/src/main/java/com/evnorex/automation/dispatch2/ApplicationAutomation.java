/*
 * Declares the Java-side contract for one application-level COM dispatch object. Each method maps
 * a call to JNIWrapper types (Int, Int32, BStr, Variant, VariantBool) or to an enumeration class
 * from this package, and each can fail with ComException. A caller reaches a document through
 * getActiveDocument, which returns a DocumentAutomation. Commands travel as CommandId values and
 * exports as ExportFormat values. The interface itself holds no state beyond the LOOKUP_KEY
 * constant.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface ApplicationAutomation extends ComObjectBase {
    /**
     * Interface fields are implicitly static and final. Because this one is set by a method call,
     * it is not a compile-time constant. Reading it therefore initializes the interface and runs
     * the call once, and every implementation shares the result. An exception thrown by that call
     * would surface as an ExceptionInInitializerError.
     */
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    VariantBool isVisible() throws ComException;

    Int getVersion() throws ComException;

    VariantBool isSaved() throws ComException;

    /**
     * Takes a CommandId wrapper rather than a raw int, so a constant must be wrapped first, as in
     * new CommandId(CommandId.VALUE_2).
     */
    void executeCommand(CommandId command) throws ComException;

    /**
     * All seven arguments are positional and must be supplied: two BStr values, then the
     * ResultEnum, PrintRange, FlagsEnum and OptionEnum enumerations, then a VariantBool. The COM
     * result comes back as an Int.
     */
    Int openDocumentWith(BStr warm, BStr impart, ResultEnum result,
            PrintRange stdg, FlagsEnum flags, OptionEnum option,
            VariantBool printer) throws ComException;

    void setReady(VariantBool ready) throws ComException;

    VariantBool isRunning() throws ComException;

    VariantBool isPrinting() throws ComException;

    VariantBool isProtected() throws ComException;

    VariantBool isLoaded() throws ComException;

    void setTimeout(Int milliseconds) throws ComException;

    BStr getPathName() throws ComException;

    CommandId getCommandId() throws ComException;

    VariantBool isFocused() throws ComException;

    void setSize(Int cx, Int cy) throws ComException;

    void setStatusBarVisible(VariantBool Visible) throws ComException;

    void quit() throws ComException;

    DocumentAutomation getActiveDocument() throws ComException;

    void setToolbarVisible(VariantBool bParam) throws ComException;

    VariantBool isIdle() throws ComException;

    void exportDocument(Int32 sl, ExportFormat sl1, Variant PrintDevice)
            throws ComException;

    void setAlertsEnabled(VariantBool Value) throws ComException;

    /**
     * The macro arguments are six separate Variant slots rather than an array. Every call
     * therefore passes all nine arguments, even when fewer macro values are needed. The outcome
     * comes back as an Int32.
     */
    Int32 runMacro(VariantBool wait, BStr macroName, Int32 waitinSeconds,
            Variant param1, Variant param2, Variant param3, Variant param4,
            Variant param5, Variant param6) throws ComException;

    void setEventsEnabled(VariantBool EventsEnabled) throws ComException;

    void setShowProgress(VariantBool ShowProgress) throws ComException;

    void setUserName(BStr sNewUserName) throws ComException;

    void setAutoSave(VariantBool autosave) throws ComException;

    void setTrackChanges(VariantBool c) throws ComException;

    BStr getUserName() throws ComException;

    void setReadOnlyMode(VariantBool False) throws ComException;

    void setOverwriteMode(VariantBool overwrite) throws ComException;

    void restore() throws ComException;

    VariantBool isMaximized() throws ComException;

    ViewMode getViewMode() throws ComException;

    void setHighlight(VariantBool newTrankStatus) throws ComException;

    VariantBool isRecording() throws ComException;

    void setRecording(VariantBool Recording) throws ComException;

    VariantBool isExtended() throws ComException;

    void setCursorMode(Int ml) throws ComException;

    VariantBool isFullScreen() throws ComException;

    void setCompactMode(VariantBool ShowCombo) throws ComException;

    void setPrompting(VariantBool bParam) throws ComException;

    VariantBool isMacroRunning() throws ComException;

    void setVisibleInTaskbar(VariantBool vis) throws ComException;

    VariantBool isTaskbarVisible() throws ComException;

    BStr getDefaultPath() throws ComException;

    VariantBool isLocked() throws ComException;

    IDispatch getSelection() throws ComException;

    Int getCaretPosition() throws ComException;

    void activateView(Int32 Index, VariantBool activate, Variant Size)
            throws ComException;

}
