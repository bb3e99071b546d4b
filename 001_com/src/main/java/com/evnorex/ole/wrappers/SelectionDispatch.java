/*
 * Automation interface for a COM object exposing a count, indexed Table items, a range, a parent,
 * a default member and an application.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SelectionDispatch extends IDispatch {
    IDispatch getApplication() throws ComException;
    
    Int32 getCount() throws ComException;
    
    ApplicationDispatchFull getRange() throws ComException;
    
    Document6 getParent() throws ComException;
    
    ErrorCodeEnum getDefault() throws ComException;
    
    Table getItem(Variant index) throws ComException;
    
    /**
     * Performs the same lookup as getItem, with an extra StateFlags argument passed to the server.
     */
    Table getItemWithOptions(Variant index, StateFlags flags) throws ComException;
    
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
