/*
 * Automation interface listing the members one COM object exposes; every method declares
 * ComException, and every getter returns a typed wrapper for the result instead of a raw Variant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Window2;

public interface ApplicationDispatch2 extends IDispatch {
    Int32 getCount() throws ComException;
    
    ErrorCodeEnum getDefault() throws ComException;
    
    Window2 getFields() throws ComException;
    
    Window2 getItems() throws ComException;
    
    ApplicationDispatchFull getRange() throws ComException;
    
    Window2 getItem(Variant index) throws ComException;
    
    IDispatch getParent() throws ComException;
    
    Window2 getTables() throws ComException;
    
    /**
     * Only name is a BStr; the two Variant arguments can carry any automation value the server
     * accepts in those positions.
     */
    Window2 getItemByName(BStr name, Variant first, Variant second) throws ComException;
    
    IUnknown getUnknown() throws ComException;
        
    Window2 getWindow() throws ComException;
        
    Document6 getSelection() throws ComException;
    
    void setItem(Variant key, Variant value) throws ComException;
    
    /**
     * Being an interface field, guid is implicitly static and final and is computed when the
     * interface is first initialised.
     */
    public static final String guid = StringDecryptor.decryptXorString("");
}
