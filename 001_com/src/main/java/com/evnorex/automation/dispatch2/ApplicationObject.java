package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

/**
 * Wrapper interface for an Automation dispatch interface.
 */
public interface ApplicationObject extends ComObjectBase
{
    /**
     * Lookup key of ApplicationObject interface.
     */
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    /**
     * @return result of the method call (AlignmentEnum)
     */
    AlignmentEnum getDisplayMode() throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isMaximized() throws ComException;

    /**
     * @param p0 value has the type BStr
     */
    void setLocale(BStr p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type Variant
     * @param p2 value has the type Variant
     * @param p3 value has the type Variant
     * @return result of the method call (DocumentObject)
     */
    DocumentObject openDocument(Variant p0, Variant p1, Variant p2, Variant p3) throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setShowStatus(VariantBool p0) throws ComException;

    /**
     * @param p0 value has the type BStr
     * @return result of the method call (VariantBool)
     */
    VariantBool checkFile(BStr p0) throws ComException;

    /**
     * @param p0 value has the type BStr
     * @param p1 value has the type Int
     * @param p2 value has the type Int
     * @return result of the method call (Pointer)
     */
    Pointer openBuffer(BStr p0, Int p1, Int p2) throws ComException;

    /**
     * @param p0 value has the type Int
     * @param p1 value has the type BStr
     * @return result of the method call (Int)
     */
    Int lastIndexOf(Int p0, BStr p1) throws ComException;

    /**
     * @param p0 value has the type Int
     * @param p1 value has the type BStr[]
     * @return result of the method call (Int)
     */
    Int fillNamesAt(Int p0, BStr[] p1) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @return result of the method call (DocumentObject)
     */
    DocumentObject getDocumentAt(Variant p0) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type Variant
     * @param p2 value has the type Variant
     * @param p3 value has the type Variant
     * @return result of the method call (WindowAutomation)
     */
    WindowAutomation runCommand(Variant p0, Variant p1, Variant p2, Variant p3) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type Variant
     * @param p2 value has the type Variant
     * @param p3 value has the type Variant
     * @param p4 value has the type Variant
     * @return result of the method call (DocumentObject)
     */
    DocumentObject openDocumentEx(Variant p0, Variant p1, Variant p2, Variant p3, Variant p4) throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setFullScreen(VariantBool p0) throws ComException;

    /**
     * @param p0 value has the type AlignmentEnum
     */
    void setDisplayMode(AlignmentEnum p0) throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isDirty() throws ComException;

    /**
     * @return result of the method call (DocumentObject)
     */
    DocumentObject getActiveDocument() throws ComException;

    /**
     * @return result of the method call (WindowAutomation)
     */
    WindowAutomation getActiveWindow() throws ComException;

    /**
     * @return result of the method call (IDispatch)
     */
    IDispatch getApplicationObject() throws ComException;

    /**
     * @param p0 value has the type BStr
     * @return result of the method call (VariantBool)
     */
    VariantBool hasFile(BStr p0) throws ComException;

    /**
     * @param p0 value has the type Int
     * @param p1 value has the type BStr
     * @return result of the method call (Int)
     */
    Int indexOf(Int p0, BStr p1) throws ComException;

    /**
     * @param p0 value has the type Int
     * @param p1 value has the type BStr[]
     * @return result of the method call (Int)
     */
    Int fillNames(Int p0, BStr[] p1) throws ComException;

    /**
     * @param p0 value has the type Variant
     * @param p1 value has the type Variant
     * @param p2 value has the type Variant
     * @param p3 value has the type Variant
     * @return result of the method call (ViewProvider)
     */
    ViewProvider createView(Variant p0, Variant p1, Variant p2, Variant p3) throws ComException;

    /**
     * @return result of the method call (Int)
     */
    Int getCount() throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setWindowVisible(VariantBool p0) throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isMinimized() throws ComException;

    /**
     * @param p0 value has the type BStr
     * @return result of the method call (BStr)
     */
    BStr normalizePath(BStr p0) throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setScreenUpdating(VariantBool p0) throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isReady() throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isBusy() throws ComException;

    /**
     * @param p0 value has the type BStr
     * @return result of the method call (BStr)
     */
    BStr expandPath(BStr p0) throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setDisplayAlerts(VariantBool p0) throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isOpen() throws ComException;

    /**
     * @return result of the method call (IUnknown)
     */
    IUnknown getNativeObject() throws ComException;

    /**
     * @param p0 value has the type BStr
     * @return result of the method call (VariantBool)
     */
    VariantBool hasItem(BStr p0) throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setInteractive(VariantBool p0) throws ComException;

    void quit() throws ComException;

    /**
     * @param p0 value has the type BStr
     * @return result of the method call (BStr)
     */
    BStr resolveName(BStr p0) throws ComException;

    /**
     * @param p0 value has the type VariantBool
     */
    void setSaved(VariantBool p0) throws ComException;

    /**
     * @return result of the method call (VariantBool)
     */
    VariantBool isAutomationEnabled() throws ComException;
}
