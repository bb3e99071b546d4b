/*
 * Automation interface whose calls read and write document-like properties through IDispatch.
 * Booleans travel as VariantBool, text as BStr, and the start and end positions as UInt32Param.
 * Each call can throw ComException.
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
import com.evnorex.ole.wrappers.StyleEnum;

public interface DocumentDispatch6 extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
    
    
    IDispatchHandle getPageSetup() throws ComException;
    
    void setLocked(final VariantBool p0) throws ComException;
    
    FlagEnum getFlags() throws ComException;
    
    
    void setValue(final Variant p0) throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    /**
     * Takes an array of handles, unlike setLink, which takes a single IDispatchHandle.
     */
    void setHandles(final IDispatchHandle[] p0) throws ComException;
    
    Variant getValue() throws ComException;
    
    BStr getTitle() throws ComException;
    
    void setVisible(final VariantBool p0) throws ComException;
    
    void setTitle(final BStr p0) throws ComException;
    
    
    /**
     * Pairs with setStart; getEnd and setEnd use the same UInt32Param type for the other bound.
     */
    UInt32Param getStart() throws ComException;
    
    UInt32Param getEnd() throws ComException;
    
    /**
     * Returns ErrorCode, the same type setFlags accepts.
     */
    ErrorCode getSelection() throws ComException;
    
    void setStart(final UInt32Param p0) throws ComException;
    
    
    void setEnabled(final VariantBool p0) throws ComException;
    
    IDispatchAlt getAlternate() throws ComException;
    
    VariantBool getLocked() throws ComException;
    
    StyleEnum getStyle() throws ComException;
    
    void setLabel(final BStr p0) throws ComException;
    
    VariantBool isModified() throws ComException;
    
    BStr getName() throws ComException;
    
    void setEnd(final UInt32Param p0) throws ComException;

    /**
     * Takes a StyleEnum, the type getStyle returns, even though the method is named setHandle.
     */
    void setHandle(StyleEnum paramStyleEnum) throws ComException;

    /**
     * Takes a FlagEnum, the type getFlags returns.
     */
    void setString(FlagEnum paramFlagEnum) throws ComException;

    void setFlags(ErrorCode paramErrorCode) throws ComException;

    void setLink(IDispatchHandle paramIDispatchHandle) throws ComException;
}
