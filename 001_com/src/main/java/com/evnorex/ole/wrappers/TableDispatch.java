/*
 * Automation interface for a COM object exposing a count, AutoItem entries by index, a range, a
 * parent, a window and a default member.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface TableDispatch extends IDispatch {
    IDispatch getDefault() throws ComException;
    
    /**
     * The Variant index can carry any automation value the server accepts as a key.
     */
    AutoItem getItem(Variant index) throws ComException;
    
    Document6 getParent() throws ComException;
    
    ErrorCodeEnum getWindow() throws ComException;
    
    Int32 getCount() throws ComException;
    
    ApplicationDispatchFull getRange() throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
