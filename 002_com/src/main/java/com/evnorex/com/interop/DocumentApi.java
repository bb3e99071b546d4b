/*
 * Declares a dispatch interface made mostly of VariantBool flag getters and setters, with a few
 * calls of many arguments; the enumeration types ComRecordInfo, ComSafeArray and ComEnumValue from
 * this package serve as its argument and result types. Each method can throw ComException.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface DocumentApi extends BaseDispatch {
    String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");

    VariantBool isEnabled() throws ComException;

    void setTitle(BStr param) throws ComException;

    void setVisible(VariantBool param) throws ComException;

    /**
     * insertItem and setAlignment share a shape: an Int32, then a second typed value, then a
     * Variant.
     */
    void insertItem(Int32 param0, VariantBool param1, Variant param2) throws ComException;

    VariantBool isLocked() throws ComException;

    VariantBool isProtected() throws ComException;

    void setLocked(VariantBool param) throws ComException;

    void setOpen(VariantBool param) throws ComException;

    VariantBool isClosed() throws ComException;

    void setBold(VariantBool param) throws ComException;

    VariantBool isItalic() throws ComException;

    VariantBool isUnderlined() throws ComException;

    void setItalic(VariantBool param) throws ComException;

    void setIndex(Int param) throws ComException;

    VariantBool isSelected() throws ComException;

    /**
     * Seven arguments in fixed order: two strings, four typed values including a ComRecordInfo,
     * and a VariantBool; the result is an Int.
     */
    Int openFile(BStr param0, BStr param1, EventType param2, ComRecordInfo param3, ResultCode param4, ErrorLevel param5, VariantBool param6) throws ComException;

    VariantBool isRecording() throws ComException;

    void setRecording(VariantBool param) throws ComException;

    void setWrap(VariantBool param) throws ComException;

    VariantBool isWrapped() throws ComException;

    Int getStatus() throws ComException;

    void setHidden(VariantBool param) throws ComException;

    void setReadOnly(VariantBool param) throws ComException;

    /**
     * The result is the ComSafeArray enumeration, whose named values run from 0 to 11.
     */
    ComSafeArray getSafeArray() throws ComException;

    void setStrike(VariantBool param) throws ComException;

    VariantBool isStrike() throws ComException;

    VariantBool isPrinted() throws ComException;

    void print() throws ComException;

    BStr getLocation() throws ComException;

    void setPrinted(VariantBool param) throws ComException;

    VariantBool isDirty() throws ComException;

    /**
     * One of only two setters here with more than one argument; setAlignment is the other.
     */
    void setSize(Int param0, Int param1) throws ComException;

    void setMode(Int param) throws ComException;

    BStr getSheetName() throws ComException;

    IDispatch getDispatch() throws ComException;

    VariantBool isChecked() throws ComException;

    BStr getCurrentName() throws ComException;

    void setChecked(VariantBool param) throws ComException;

    void setAlignment(Int32 param0, ComEnumValue param1, Variant param2) throws ComException;

    VariantBool isFrozen() throws ComException;

    void flush() throws ComException;

    Int getWeight() throws ComException;

    void setFrozen(VariantBool param) throws ComException;

    /**
     * setCode and getCode use EventCode in both directions, so a value read can be written back
     * with the same type.
     */
    void setCode(EventCode param) throws ComException;

    void setBorder(VariantBool param) throws ComException;

    EventCode getCode() throws ComException;

    void setAutoFit(VariantBool param) throws ComException;

    /**
     * Nine arguments, the most of any method here: a VariantBool, a BStr, an Int32 and six
     * Variants, with an Int32 result.
     */
    Int32 applyOptions(VariantBool param0, BStr param1, Int32 param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8) throws ComException;

    ShellDispatch getShell() throws ComException;

    VariantBool isAutoFit() throws ComException;
}
