package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.types.CoObject;
import unnamed.StringDecryptor;

public interface ItemsDispatch extends IDispatch {
    PropertyTypeEnum getCount() throws ComException;
    
    void setItems(CoObject[] items) throws ComException;
    
    void setItem(CoObject item) throws ComException;
    
    CoObject getItem() throws ComException;
    
    void setTemplate(PropertyTypeEnum template) throws ComException;
    
    public static final String guid = StringDecryptor.decryptXorString("");
}
