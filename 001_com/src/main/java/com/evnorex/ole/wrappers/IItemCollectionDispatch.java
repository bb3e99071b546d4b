/*
 * An automation interface that reads and sets a layout value and moves IDispatchHandle objects in
 * and out, one at a time through getItem and setItemAt or as an array through setItems.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IItemCollectionDispatch extends IDispatch {
    public PropertyTypeEnum getLayout() throws ComException;

    public com.evnorex.comwrap.option.IDispatchHandle getItem() throws ComException;

    public void setLayout(PropertyTypeEnum layout) throws ComException;

    public void setItemAt(com.evnorex.comwrap.option.IDispatchHandle activeCell) throws ComException;

    public void setItems(com.evnorex.comwrap.option.IDispatchHandle[] items) throws ComException;

    public static final String progId = StringDecryptor.decryptXorString("");
}
