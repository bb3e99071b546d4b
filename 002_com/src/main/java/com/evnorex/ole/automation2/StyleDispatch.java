/*
 * Declares the typed Automation interface for a style object. Unlike the other interfaces here, it
 * uses types from the option and wrappers packages: UInt32Param for indexes, IDispatchAlt for the
 * parent and IDispatchHandle for handles. Several members come in matching pairs, such as
 * getStyleIndex with setStyleIndex and getStyleCaption with setStyleCaption, so a value read can
 * be written back. Every member can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.StyleEnum;

public interface StyleDispatch extends IDispatch {

    /**
     * Resolved once by StringDecryptor.decrypt.
     */
    public static final String STYLE_NAME = StringDecryptor.decrypt("");

    /**
     * UInt32Param serves both index pairs, the style index and the next index.
     */
    public abstract void setStyleIndex(UInt32Param value) throws ComException;

    public abstract IDispatchAlt getStyleParent() throws ComException;

    public abstract void setStyleCaption(StyleEnum value) throws ComException;

    /**
     * Returns the ErrorCode type that setStyleColumn accepts.
     */
    public abstract ErrorCode getStyleErrorCode() throws ComException;

    public abstract UInt32Param getStyleIndex() throws ComException;

    public abstract BStr getStyleName() throws ComException;

    /**
     * Takes the FlagEnum type that getStyleTable returns.
     */
    public abstract void setStyleCell(FlagEnum value) throws ComException;

    public abstract UInt32Param getStyleNextIndex() throws ComException;

    public abstract void setStyleNextIndex(UInt32Param value) throws ComException;

    /**
     * VariantBool follows Automation, with -1 for true and 0 for false.
     */
    public abstract VariantBool isStyleBuiltIn() throws ComException;

    public abstract void setStyleDescription(BStr value) throws ComException;

    public abstract BStr getStyleType() throws ComException;

    public abstract VariantBool isStyleLocked() throws ComException;

    /**
     * Array form; setStyleHandle and getStyleHandle deal in a single IDispatchHandle.
     */
    public abstract void setStyleHandles(IDispatchHandle[] values) throws ComException;

    public abstract void setStyleVariant(Variant value) throws ComException;

    public abstract void setStyleLinkName(BStr value) throws ComException;

    public abstract FlagEnum getStyleTable() throws ComException;

    public abstract void setStyleQuickFormat(VariantBool value) throws ComException;

    public abstract void setStyleColumn(ErrorCode value) throws ComException;

    public abstract Variant getStyleValue() throws ComException;

    public abstract void setStyleNameText(BStr value) throws ComException;

    public abstract void setStyleVisible(VariantBool value) throws ComException;

    /**
     * Read side of setStyleLinkName; both use BStr.
     */
    public abstract BStr getStyleLinkName() throws ComException;

    public abstract IDispatchHandle getStyleHandle() throws ComException;

    public abstract void setStyleHandle(IDispatchHandle value) throws ComException;

    public abstract StyleEnum getStyleCaption() throws ComException;
}
