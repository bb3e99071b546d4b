/*
 * Declares an IDispatch-based automation interface for a control's properties: caption, enabled,
 * visible, checked and pressed states, id and icon id, tag, type, format, position, button style,
 * begin-group flag, items and last-used date, plus an execute call. Each property is read and
 * written through separate methods, and every method throws ComException when the automation call
 * fails.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.SaveFormat2;

public interface ControlDispatch extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    /**
     * Text goes in as a BStr; getToolTip returns a BStr too.
     */
    void setCaption(BStr value) throws ComException;

    void setEnabled(VariantBool value) throws ComException;

    Variant getTag() throws ComException;

    /**
     * Ids use UInt32Param on both sides, as do setIconId and getIconId.
     */
    void setId(UInt32Param value) throws ComException;

    void setBeginGroup(VariantBool value) throws ComException;

    /**
     * Format reads and writes SaveFormat2 from the automation2 package rather than a type of this
     * package.
     */
    void setFormat(SaveFormat2 value) throws ComException;

    VariantBool isEnabled() throws ComException;

    VariantBool isVisible() throws ComException;

    void setVisible(VariantBool value) throws ComException;

    /**
     * Takes no arguments and returns nothing, so a failure shows up only as ComException.
     */
    void execute() throws ComException;

    UInt32Param getId() throws ComException;

    PropertyTypeEnum getType() throws ComException;

    VariantBool isPressed() throws ComException;

    VariantBool isChecked() throws ComException;

    void setChecked(VariantBool value) throws ComException;

    void setPosition(Orientation value) throws ComException;

    BStr getToolTip() throws ComException;

    void setTag(Variant value) throws ComException;

    /**
     * Read side of setBeginGroup, named hasBeginGroup rather than isBeginGroup.
     */
    VariantBool hasBeginGroup() throws ComException;

    /**
     * Takes an array of IDispatchHandle, while setItem and getItem work with a single handle.
     */
    void setItems(IDispatchHandle[] value) throws ComException;

    void setButtonStyle(PrintQuality value) throws ComException;

    void setItem(IDispatchHandle value) throws ComException;

    /**
     * The parent comes back as IDispatchAlt rather than IDispatch.
     */
    IDispatchAlt getParent() throws ComException;

    void setPressed(VariantBool value) throws ComException;

    void setIconId(UInt32Param value) throws ComException;

    void setType(PropertyTypeEnum value) throws ComException;

    Orientation getPosition() throws ComException;

    UInt32Param getIconId() throws ComException;

    VariantBool isShown() throws ComException;

    SaveFormat2 getFormat() throws ComException;

    IDispatchHandle getItem() throws ComException;

    /**
     * Last-used time is a COM Date on both get and set.
     */
    void setLastUsed(Date value) throws ComException;

    Date getLastUsed() throws ComException;

    PrintQuality getButtonStyle() throws ComException;

    void setBuiltIn(VariantBool value) throws ComException;
}
