/*
 * Automation interface whose members read and write IDispatchHandle values, singly or as an array,
 * plus a count and a template typed as PropertyTypeEnum.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IDispatchHandle;
import unnamed.StringDecryptor;

public interface ItemsDispatch extends IDispatch {
    PropertyTypeEnum getCount() throws ComException;
    
    /**
     * Takes a whole array of handles, while setItem takes one.
     */
    void setItems(IDispatchHandle[] items) throws ComException;
    
    void setItem(IDispatchHandle item) throws ComException;
    
    IDispatchHandle getItem() throws ComException;
    
    void setTemplate(PropertyTypeEnum template) throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
