/*
 * Typed IDispatch contract for option settings. Most settings come as a setter plus a getter or
 * is-method on the same type: AutoSave, Background, PrintOptions, SaveOptions, ViewOptions,
 * CustomTarget and CustomTargetOne. Every call can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;

public interface Options extends IDispatch {

    /**
     * Computed by a method call when the interface initializes, so it is not a compile-time
     * constant.
     */
    final static String IID = unnamed.StringDecryptor.decrypt("");

    void setAutoSave(VariantBool enable) throws ComException;

    VariantBool isAutoSave() throws ComException;

    void setPrintOptions(PositionEnum2 printOptions) throws ComException;

    PositionEnum2 getPrintOptions() throws ComException;

    void setShowAll(VariantBool showAll) throws ComException;

    void setBackground(VariantBool background) throws ComException;

    /**
     * Takes an IDispatchHandle array like setCustomTargets, while setCustomTarget and
     * setCustomTargetOne take a single handle.
     */
    void setCustomTargetArray(IDispatchHandle[] targetArray) throws ComException;

    void setCustomTargetOne(IDispatchHandle newTarget) throws ComException;

    void setCustomTargets(IDispatchHandle[] destinationDispateches) throws ComException;

    void setPathName(BStr name) throws ComException;

    ToggleState getViewOptions() throws ComException;

    void setSaveOptions(ErrorCode errorCode) throws ComException;

    IDispatchHandle getCustomTarget() throws ComException;

    /**
     * Returns an IDispatchAlt rather than the IDispatchHandle type used by the other custom-target
     * members.
     */
    IDispatchAlt getCustomTargetsObject() throws ComException;

    ErrorCode getSaveOptions() throws ComException;

    VariantBool isPrintable() throws ComException;

    IDispatchHandle getCustomTargetOne() throws ComException;

    void setViewOptions(ToggleState rcView) throws ComException;

    /**
     * Returns a BStr like getPathName, while setPath and setPathName are the only BStr setters.
     */
    BStr getPathValue() throws ComException;

    VariantBool isBackground() throws ComException;

    BStr getPathName() throws ComException;

    VariantBool isSpellChecked() throws ComException;

    /**
     * The only setter here without a matching getter or is-method.
     */
    void setOptionFlag(VariantBool value) throws ComException;

    void setPath(BStr description) throws ComException;

    void setCustomTarget(IDispatchHandle saveAsTarget) throws ComException;
}
