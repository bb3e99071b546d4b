/*
 * Automation interface with text and bold accessors on one COM object, plus getters for its font,
 * format, range, parent and default member.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ParagraphDispatch extends IDispatch {
    BStr getText() throws ComException;
    
    ApplicationDispatchFull getFont() throws ComException;
    
    /**
     * Bold is read through isBold and written here, both as VariantBool.
     */
    void setBold(VariantBool bold) throws ComException;
    
    VariantBool isBold() throws ComException;
    
    IDispatch getParent() throws ComException;
    
    EnumLarge getParagraphFormat() throws ComException;
    
    Document6 getRange() throws ComException;
    
    /**
     * Text is passed as a BStr, the automation string type.
     */
    void setText(BStr text) throws ComException;
    
    ErrorCodeEnum getDefault() throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
