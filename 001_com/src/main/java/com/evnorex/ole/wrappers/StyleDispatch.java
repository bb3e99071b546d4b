/*
 * Declares an IDispatch-based automation interface for style properties: name, color, border,
 * fill, style, font, visibility and one or several point handles. Every method throws ComException
 * when the automation call fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

public interface StyleDispatch extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    void setStyle(PropertyTypeEnum value) throws ComException;

    void setColor(UInt32Param value) throws ComException;

    void setName(BStr value) throws ComException;

    /**
     * Returns a UInt32Param, while setBorder takes an OpenMode, the same type getFill returns.
     */
    UInt32Param getBorder() throws ComException;

    /**
     * The font is read as IDispatchAlt rather than plain IDispatch.
     */
    IDispatchAlt getFont() throws ComException;

    void setPoint(IDispatchHandle value) throws ComException;

    /**
     * Takes an array of handles; setPoint and getPoint deal with one.
     */
    void setPoints(IDispatchHandle[] value) throws ComException;

    OpenMode getFill() throws ComException;

    PropertyTypeEnum getStyle() throws ComException;

    VariantBool isVisible() throws ComException;

    BStr getName() throws ComException;

    void setBorder(OpenMode value) throws ComException;

    IDispatchHandle getPoint() throws ComException;

    void setVisible(VariantBool value) throws ComException;
}
