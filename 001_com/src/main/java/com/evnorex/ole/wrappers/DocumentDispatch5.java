/*
 * Declares typed automation access to a document-level COM object through IDispatch. It pairs
 * getters and setters for flags, text, enumeration-typed and numeric properties, and adds
 * argument-free actions, each able to fail with ComException. Object-valued members use
 * IDispatchHandle and IDispatchAlt from com.evnorex.comwrap.option, while Alignment2 and
 * SaveFormat2 come from com.evnorex.ole.automation2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.SaveFormat2;
import com.evnorex.ole.automation2.Alignment2;

/**
 * DocumentDispatch5 Dispatch interface wrapper class
 */
public interface DocumentDispatch5 extends IDispatch {

    /**
     * Produced by StringDecoder.decryptXorString at interface initialization, so it is read at run
     * time rather than inlined as a constant.
     */
    public static final String uuid = StringDecoder.decryptXorString("");

    LevelEnum getLevel() throws ComException;

    PropertyTypeEnum getPropertyType() throws ComException;

    void setVisible(VariantBool value) throws ComException;

    Alignment2 getAlignment() throws ComException;

    void setText(BStr value) throws ComException;

    ComEnumG getComEnum() throws ComException;

    VariantBool isEnabled() throws ComException;

    Int32 getCount() throws ComException;

    VariantBool isDirty() throws ComException;

    VariantBool isChecked() throws ComException;

    /**
     * setFlagsValue/getFlagsValue and setFlags/getFlags are two separate pairs, both carrying
     * UInt32Param. When changing code that uses them, keep each setter matched to its own getter.
     */
    void setFlagsValue(UInt32Param value) throws ComException;

    void setComEnum(ComEnumG value) throws ComException;

    void setFlag(VariantBool value) throws ComException;

    Int32 getIndex() throws ComException;

    VariantBool isRequired() throws ComException;

    VariantBool isFixed() throws ComException;

    void setSaved(VariantBool value) throws ComException;

    VariantBool isHidden() throws ComException;

    void setLocked(VariantBool value) throws ComException;

    void setDefault(VariantBool value) throws ComException;

    /**
     * getObject and setObject exchange an IDispatchHandle, and setObjects takes an array of them.
     * getObjectAlt returns the different IDispatchAlt type.
     */
    IDispatchHandle getObject() throws ComException;

    VariantBool isPrinted() throws ComException;

    void setQuality(PrintQuality value) throws ComException;

    /**
     * Pairs with getCount. Int32 is JNIWrapper's 32-bit integer wrapper and is also used by the
     * index and size members.
     */
    void setCount(Int32 value) throws ComException;

    void setWrap(VariantBool value) throws ComException;

    void setTrackChanges(VariantBool value) throws ComException;

    BStr getKey() throws ComException;

    PrintQuality getQuality() throws ComException;

    SaveFormat2 getSaveFormat() throws ComException;

    UInt32Param getFlags() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setPropertyType(PropertyTypeEnum value) throws ComException;

    /**
     * A Variant can hold a value of any automation type, so callers must check what it holds
     * before reading it as a particular kind.
     */
    Variant getValue() throws ComException;

    void setAutoSize(VariantBool value) throws ComException;

    Int32 getSize() throws ComException;

    void setSaveFormat(SaveFormat2 value) throws ComException;

    void setAvailable(VariantBool value) throws ComException;

    VariantBool isVisible() throws ComException;

    void setActive(VariantBool value) throws ComException;

    void setSelected(VariantBool value) throws ComException;

    void setFlags(UInt32Param value) throws ComException;

    /**
     * activate, close, reset and refresh take no arguments and return nothing; a problem shows
     * only as ComException.
     */
    void activate() throws ComException;

    void setPrint(VariantBool value) throws ComException;

    void close() throws ComException;

    VariantBool isLocked() throws ComException;

    void reset() throws ComException;

    BStr getText() throws ComException;

    VariantBool isTrackChanges() throws ComException;

    void refresh() throws ComException;

    VariantBool isAvailable() throws ComException;

    void setTitle(BStr value) throws ComException;

    void setObject(IDispatchHandle value) throws ComException;

    void setLevel(LevelEnum value) throws ComException;

    void setHidden(VariantBool value) throws ComException;

    BStr getTitle() throws ComException;

    void setValue(Variant value) throws ComException;

    void setIndex(Int32 value) throws ComException;

    VariantBool isSelected() throws ComException;

    void setAlignment(Alignment2 value) throws ComException;

    void setObjects(IDispatchHandle[] value) throws ComException;

    void setSize(Int32 value) throws ComException;

    UInt32Param getFlagsValue() throws ComException;

    IDispatchAlt getObjectAlt() throws ComException;

}
