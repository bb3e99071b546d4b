/*
 * Declares a COM dispatch interface over panes and views: getPaneAt and getViewAt take an Int32
 * argument and return ItemInterface, and the view mode is read and written as an Int32.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface WindowDispatch extends IDispatch {
    String typeName = StringDecryptor.decryptString("");

    DocumentAccessor getSelection() throws ComException;
    IDispatchSheet getPanes() throws ComException;
    ItemInterface getPaneAt(Int32 data) throws ComException;
    ItemInterface getViewAt(Int32 data) throws ComException;
    Int32 getViewMode() throws ComException;
    void setViewMode(Int32 escape) throws ComException;
    IUnknown getActivePane() throws ComException;
}
