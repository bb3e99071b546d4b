/*
 * Java binding of an automation dispatch interface for document properties, such as author, dates,
 * flags, limits, position, alignment and handles. Most properties are read and written through
 * paired getters and setters. Calls go through IDispatch, use JNIWrapper or comwrap option types,
 * and declare ComException on failure.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;

import unnamed.StringDecryptor;

public interface DocumentDispatch7 extends IDispatch {

    /**
     * ProgID computed once at interface initialization from the StringDecryptor.decrypt result.
     */
    String PROG_ID = StringDecryptor.decrypt("");

    BStr getAuthor() throws ComException;

    KindEnum2 getKind() throws ComException;

    void setCreated(Date date) throws ComException;

    void setModified(Date date) throws ComException;

    /**
     * Takes an array of handles, while setHandle and getHandle work on a single handle.
     */
    void setHandles(IDispatchHandle handles[]) throws ComException;

    Date getLastSaved() throws ComException;

    /**
     * Counts and limits use the comwrap UInt32Param type rather than the JNIWrapper Int32 type.
     */
    UInt32Param getAccessCount() throws ComException;

    Variant getDefaultValue() throws ComException;

    void setHidden(VariantBool hidden) throws ComException;

    void setSubject(BStr subject) throws ComException;

    ErrorCode getErrorCode() throws ComException;

    void setFlagged(VariantBool flagged) throws ComException;

    void setContent(Variant content) throws ComException;

    IDispatchHandle getHandle() throws ComException;

    void setAlignment(AlignmentEnumeration alignment) throws ComException;

    void setVisible(VariantBool visible) throws ComException;

    PositionEnum2 getPosition() throws ComException;

    /**
     * Paired with getLimit further down, and the same UInt32Param type is used in both directions.
     */
    void setLimit(UInt32Param limit) throws ComException;

    VariantBool isComplete() throws ComException;

    void setHandle(IDispatchHandle handle) throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    /**
     * Writes an ErrorCode, the same type that getErrorCode reads.
     */
    void setError(ErrorCode errorCode) throws ComException;

    void clear() throws ComException;

    Date getCreated() throws ComException;

    IDispatchAlt getAlt() throws ComException;

    VariantBool isAvailable() throws ComException;

    void setPosition(PositionEnum2 position) throws ComException;

    VariantBool isValid() throws ComException;

    VariantBool isLocked() throws ComException;

    void setLocked(VariantBool locked) throws ComException;

    UInt32Param getLimit() throws ComException;

    /**
     * setDate has no matching getter in this interface, unlike setCreated, which pairs with
     * getCreated.
     */
    void setDate(Date date) throws ComException;

    VariantBool isDirty() throws ComException;

    Date getExpiry() throws ComException;

    AlignmentEnumeration getAlignment() throws ComException;

    void setCount(UInt32Param count) throws ComException;

    /**
     * Flags are passed as a FlagEnum and read back through getFlags.
     */
    void setFlags(FlagEnum flags) throws ComException;

    FlagEnum getFlags() throws ComException;

    void setKind(KindEnum2 kind) throws ComException;

}
