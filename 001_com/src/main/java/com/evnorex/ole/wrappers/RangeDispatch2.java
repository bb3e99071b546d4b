/*
 * Automation interface over one COM object with read-write Text, Size and Bold, a read-only Italic
 * flag, an insert call, and getters returning typed wrappers for its start, end, style, font,
 * tables and duplicate.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface RangeDispatch2 extends IDispatch {
    /**
     * Size is read and written as Int32, so setSize takes a wrapper rather than a Java int.
     */
    Int32 getSize() throws ComException;
    
    ParagraphFormat getDefault() throws ComException;
    
    void setBold(VariantBool bold) throws ComException;
    
    VariantBool isItalic() throws ComException;
    
    IDispatch getParent() throws ComException;
    
    BStr getText() throws ComException;
    
    void setSize(Int32 size) throws ComException;
    
    ApplicationDispatchFull getTables() throws ComException;
    
    /**
     * All four arguments are Variants, so each can carry any automation value the server accepts
     * in that position.
     */
    void insert(Variant first, Variant second, Variant third, Variant fourth) throws ComException;
    
    Alignment3 getEnd() throws ComException;
    
    ComInterfaceTwo getStart() throws ComException;
    
    Document6 getStyle() throws ComException;
    
    void setText(BStr text) throws ComException;
    
    ErrorCodeEnum getFont() throws ComException;
    
    VariantBool isBold() throws ComException;
    
    ComInterfaceTwo getDuplicate() throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
