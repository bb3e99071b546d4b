/*
 * Declares an automation interface whose values are UInt32Param numbers, VariantBool flags,
 * FlagEnum and ErrorCode values, and IDispatchHandle references. Format, visible, border and
 * enabled each have both a getter and a setter. Style, fill and font can only be read, and
 * alignment, color, pattern and colors can only be written.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

public interface SettingsDispatch
    extends IDispatch
{
    /**
     * Provided IID can be used to construct instance of type wrapper by class id
     */
    public static final String iidString = StringDecryptor.decrypt("");

    public FlagEnum getStyle() throws ComException;

    public void setFormat(UInt32Param format) throws ComException;

    /**
     * UInt32
     */
    public UInt32Param getFormat() throws ComException;

    public void setVisible(VariantBool visible) throws ComException;

    public ErrorCode getBorder() throws ComException;

    public void setBorder(ErrorCode border) throws ComException;

    public IDispatchHandle getFill() throws ComException;

    public void setEnabled(VariantBool enabled) throws ComException;

    /**
     * UInt32
     */
    public UInt32Param getFont() throws ComException;

    public void setAlignment(FlagEnum alignment) throws ComException;

    public VariantBool getVisible() throws ComException;

    public void setColor(IDispatchHandle color) throws ComException;

    public VariantBool getEnabled() throws ComException;

    public void setPattern(UInt32Param pattern) throws ComException;

    /**
     * setColors passes an array of handles in one call, while setColor passes a single handle.
     */
    public void setColors(IDispatchHandle[] colors) throws ComException;
}
