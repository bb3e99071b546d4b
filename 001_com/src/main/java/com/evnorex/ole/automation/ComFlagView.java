/*
 * Dispatch interface of read-only state flags. Each of its eight methods takes no arguments and
 * returns a VariantBool, and this interface declares no setter for any of them.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

/**
 * ComFlagView
 * Dispatch Interface
 */
public interface ComFlagView extends IDispatch
{
    public static final String IID = StringDecryptor.decryptXorString("");
    
    VariantBool isActive() throws ComException;
    
    VariantBool isReadable() throws ComException;
    
    VariantBool isWritable() throws ComException;
    
    VariantBool  isHidden() throws ComException;
    
    /**
     * The name carries a Flag suffix, unlike the other getters here.
     */
    VariantBool isLockedFlag() throws ComException;
    
    /**
     * Same signature as isDirty in ComFullPanelView.
     */
    VariantBool isDirty() throws ComException;
    
    VariantBool  isCollapsed() throws ComException;
    
    VariantBool  isExpanded() throws ComException;
}
