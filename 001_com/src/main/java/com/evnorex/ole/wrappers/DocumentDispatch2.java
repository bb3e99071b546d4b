/*
 * Automation interface for a COM object exposing a count, an indexed item, a range, a parent and a
 * default member.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface DocumentDispatch2 extends IDispatch {
    ApplicationDispatchFull getRange() throws ComException;
    
    ErrorCodeEnum getParent() throws ComException;
    
    /**
     * The index is a Variant, so it can carry whatever key type the server accepts.
     */
    Comment2 getItem(Variant index) throws ComException;
    
    Document6 getDefault() throws ComException;
    
    IDispatch getWindow() throws ComException;
    
    Int32 getCount() throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
