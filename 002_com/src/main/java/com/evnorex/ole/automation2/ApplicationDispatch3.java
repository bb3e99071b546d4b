/*
 * Declares a COM automation dispatch interface through which Java code reads and writes properties
 * of a COM object and calls its methods. Getters and setters mostly come in pairs over the same
 * JNIWrapper types: VariantBool for flags, Int32 for numbers, BStr for strings and Variant for
 * untyped values. Every method declares ComException, so a failed COM call surfaces as that
 * checked exception. Apart from the PROG_ID constant, the interface holds no behaviour; it only
 * fixes the signatures that callers compile against.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface ApplicationDispatch3
    extends IDispatch
{
    /**
     * The decrypt call is not a compile-time constant, so the value is not inlined into callers.
     * It runs once, when the interface is initialized by the first read of this field.
     */
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    public abstract VariantBool isEnabled() throws ComException;

    public abstract ErrorCode getBorder() throws ComException;

    public abstract AlignmentEnum4 getFilter() throws ComException;

    /**
     * Takes a Variant, so the caller decides what type the value has. getValue hands back the same
     * kind of holder.
     */
    public abstract void setValue(Variant Param1) throws ComException;

    public abstract AlignmentEnumeration getSort() throws ComException;

    public abstract com.evnorex.comwrap.option.UInt32Param getBackColor() throws ComException;

    public abstract void setEnabled(VariantBool Param1) throws ComException;

    public abstract void setBorder(ErrorCode Param1) throws ComException;

    public abstract void setSort(AlignmentEnumeration Param1) throws ComException;

    public abstract VariantBool isLocked() throws ComException;

    public abstract void setLocked(VariantBool Param1) throws ComException;

    public abstract BStr getCaption() throws ComException;

    public abstract com.evnorex.comwrap.option.IDispatchAlt getSize() throws ComException;

    public abstract VariantBool isSelected() throws ComException;

    public abstract VariantBool isBold() throws ComException;

    public abstract void setText(BStr Param1) throws ComException;

    public abstract void setColor(com.evnorex.comwrap.option.UInt32Param Param1) throws ComException;

    /**
     * Passes an array of handles in one call, whereas setRect takes a single handle and getRect
     * returns one.
     */
    public abstract void setRects(com.evnorex.comwrap.option.IDispatchHandle[] Param1) throws ComException;

    public abstract void reset() throws ComException;

    public abstract void hide() throws ComException;

    public abstract PositionEnum2 getPosition() throws ComException;

    public abstract void setFontValue(SaveFormat2 Param1) throws ComException;

    public abstract void setLeft(Int32 Param1) throws ComException;

    public abstract Int32 getTop() throws ComException;

    public abstract VariantBool isUnderline() throws ComException;

    public abstract VariantBool isItalic() throws ComException;

    public abstract void sort() throws ComException;

    public abstract void setRect(com.evnorex.comwrap.option.IDispatchHandle Param1) throws ComException;

    public abstract void setHidden(VariantBool Param1) throws ComException;

    public abstract void clear() throws ComException;

    public abstract Variant getValue() throws ComException;

    public abstract void setAutoFit(VariantBool Param1) throws ComException;

    public abstract VariantBool isHidden() throws ComException;

    public abstract Int32 getRight() throws ComException;

    /**
     * Sets a property named by the BStr argument, with the Variant argument carrying its value.
     */
    public abstract void setStyleProperty(BStr Param1, Variant Param2) throws ComException;

    public abstract void setWidth(Int32 Param1) throws ComException;

    public abstract com.evnorex.comwrap.option.UInt32Param getForeColor() throws ComException;

    public abstract void setLevel(Int32 Param1) throws ComException;

    public abstract void setItalic(VariantBool Param1) throws ComException;

    public abstract void setBold(VariantBool Param1) throws ComException;


    public abstract Int32 getMargin() throws ComException;

    public abstract SaveFormat2 getFont() throws ComException;

    public abstract BStr getText() throws ComException;

    public abstract void setWeight(Int32 Param1) throws ComException;

    public abstract com.evnorex.comwrap.option.IDispatchHandle getRect() throws ComException;

    public abstract void setPosition(PositionEnum2 Param1) throws ComException;

    public abstract void setUnderline(VariantBool Param1) throws ComException;

    public abstract void setFillColor(com.evnorex.comwrap.option.UInt32Param Param1) throws ComException;


    public abstract void setDepth(Int32 Param1) throws ComException;

    /**
     * Indexed setter that pairs with getNameAt: the Int32 argument selects the entry and the BStr
     * argument is the name stored there.
     */
    public abstract void setNameAt(Int32 Param1, BStr Param2) throws ComException;

    public abstract Int32 getCount() throws ComException;

    public abstract void show() throws ComException;

    public abstract BStr getNameAt(Int32 Param1) throws ComException;

    public abstract Int32 getLeft() throws ComException;

    public abstract Int32 getBottom() throws ComException;

    public abstract void setFilter(AlignmentEnum4 Param1) throws ComException;

    public abstract void setHeight(Int32 Param1) throws ComException;

    /**
     * Declared without modifiers, but interface methods are implicitly public and abstract, so
     * this pair behaves like the other members.
     */
    ComEnumOrientation getPrint() throws ComException;

    void setPrint(ComEnumOrientation cx) throws ComException;
}
