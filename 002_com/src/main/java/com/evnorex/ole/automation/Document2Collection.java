package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Document2Collection extends IDispatch {
    Document2 getItem() throws ComException;
    void addItems(Document2[] items) throws ComException;
    void addItem(Document2 itemName) throws ComException;
}
