package com.evnorex.ole.automation2;

import com.evnorex.comwrap.option.OptionInfo;
import com.evnorex.comwrap.option.OptionValue;
import com.evnorex.comwrap.option.UInt32Param;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; the wrappers pass it on as a typed pointer.
 */
public interface IDocumentDispatch5 extends IDispatch {

    VariantBool getFlag7() throws ComException;

    void setFlag7(VariantBool value) throws ComException;

    VariantBool getFlag9() throws ComException;

    void setFlag9(VariantBool value) throws ComException;

    VariantBool getFlag11() throws ComException;

    void setFlag11(VariantBool value) throws ComException;

    UInt32Param getUInt13() throws ComException;

    void setUInt13(UInt32Param value) throws ComException;

    AlignmentEnumeration getAlignmentEnumeration() throws ComException;

    void setAlignmentEnumeration(AlignmentEnumeration value) throws ComException;

    AlignmentEnum4 getAlignmentEnum4() throws ComException;

    void setAlignmentEnum4(AlignmentEnum4 value) throws ComException;

    VariantBool getFlag19() throws ComException;

    void setFlag19(VariantBool value) throws ComException;

    ComEnumOrientation getOrientation() throws ComException;

    void setOrientation(ComEnumOrientation value) throws ComException;

    VariantBool getFlag23() throws ComException;

    void setFlag23(VariantBool value) throws ComException;

    OptionInfo getOptionInfo() throws ComException;

    UInt32Param getUInt26() throws ComException;

    void setUInt26(UInt32Param value) throws ComException;

    VariantBool getFlag28() throws ComException;

    void setFlag28(VariantBool value) throws ComException;

    VariantBool getFlag30() throws ComException;

    void setFlag30(VariantBool value) throws ComException;

    VariantBool getFlag32() throws ComException;

    void setFlag32(VariantBool value) throws ComException;

    Int32 getInt34() throws ComException;

    void setInt34(Int32 value) throws ComException;

    OptionValue getOptionValue() throws ComException;

    void setOptionValue(OptionValue value) throws ComException;

    void setOptionValues(OptionValue[] values) throws ComException;

    ErrorCode getErrorCode() throws ComException;

    void setErrorCode(ErrorCode value) throws ComException;

    VariantBool getFlag40() throws ComException;

    void setFlag40(VariantBool value) throws ComException;

    BStr getText42() throws ComException;

    void setText42(BStr value) throws ComException;

    LevelEnum getLevel() throws ComException;

    void setLevel(LevelEnum value) throws ComException;

    VariantBool getFlag46() throws ComException;

    void setFlag46(VariantBool value) throws ComException;

    VariantBool getFlag48() throws ComException;

    void setFlag48(VariantBool value) throws ComException;

    BStr getText50() throws ComException;

    void setText50(BStr value) throws ComException;

    PositionEnum2 getPosition() throws ComException;

    void setPosition(PositionEnum2 value) throws ComException;

    Variant getVariant() throws ComException;

    void setVariant(Variant value) throws ComException;

    VariantBool getFlag56() throws ComException;

    void setFlag56(VariantBool value) throws ComException;

    Int32 getInt58() throws ComException;

    void setInt58(Int32 value) throws ComException;

    Int32 getInt60() throws ComException;

    void setInt60(Int32 value) throws ComException;

    BStr getText62() throws ComException;

    void invoke63() throws ComException;

    void invoke64() throws ComException;

    void invoke65() throws ComException;

    void invoke66() throws ComException;

    VariantBool getFlag67() throws ComException;

    void setFlag67(VariantBool value) throws ComException;
}
