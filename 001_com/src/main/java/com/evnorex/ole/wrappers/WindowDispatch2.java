/*
 * Automation interface for a COM object with read-write Value and Visible properties, plus getters
 * for its parent, panes, range, selection and default member.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.VariantType;

public interface WindowDispatch2 extends IDispatch {
    /**
     * Value goes in and out as a Variant, so any automation type can be stored; visibility uses
     * VariantBool.
     */
    void setValue(Variant value) throws ComException;
    
    void setVisible(VariantBool visible) throws ComException;
    
    Variant getValue() throws ComException;
    
    ErrorCodeEnum getParent() throws ComException;
    
    VariantType getPanes() throws ComException;
    
    VariantBool isVisible() throws ComException;
    
    ApplicationDispatchFull getRange() throws ComException;
    
    IDispatch getDefault() throws ComException;
    
    Document6 getSelection() throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
