/*
 * Declares an IDispatch-based automation interface for formatting properties: bold and italic
 * flags, style, fill, shape, a value, an index, and one or several point handles. Getters and
 * setters are separate methods, and every one throws ComException on failure.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import unnamed.StringDecryptor;

public interface ColorDispatch extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    void reset() throws ComException;

    /**
     * Boolean properties use VariantBool, the automation boolean type, for both reading and
     * writing.
     */
    VariantBool isBold() throws ComException;

    Variant getValue() throws ComException;

    void setIndex(Int32 value) throws ComException;

    void setValue(Variant value) throws ComException;

    void setItalic(VariantBool value) throws ComException;

    void setStyle(PropertyTypeEnum value) throws ComException;

    void setFill(EnumKindB value) throws ComException;

    void setPoint(IDispatchHandle value) throws ComException;

    /**
     * Takes an array of handles, whereas setPoint takes one handle and getBase returns one
     * IDispatchHandle.
     */
    void setPoints(IDispatchHandle[] value) throws ComException;

    void setShape(ComEnumG value) throws ComException;

    IDispatchHandle getBase() throws ComException;

    VariantBool isItalic() throws ComException;

    void setBold(VariantBool value) throws ComException;

    PropertyTypeEnum getStyle() throws ComException;

    EnumKindB getFill() throws ComException;

    ComEnumG getShape() throws ComException;

    /**
     * The count comes back as an Int32 automation integer.
     */
    Int32 getCount() throws ComException;
}
