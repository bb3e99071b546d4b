package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface SessionHandle extends IDispatch {
    String uuid = StringDecryptor.decrypt("");

    ObjectDispatch getItems() throws ComException;
    Control getFolders() throws ComException;
    Control getInbox() throws ComException;
    Control getOutbox() throws ComException;
    void logoff() throws ComException;
    Control getDrafts() throws ComException;
    DispatchWorkbookInterface getDefaultFolder() throws ComException;
    Control getFolderByName(BStr param) throws ComException;
    IUnknown getEnumerator() throws ComException;
    Control getFolderByVariant(Variant param) throws ComException;
    Int32 getCount() throws ComException;
    void setVariant01(Variant param) throws ComException;
    IUnknown getParent() throws ComException;
    Control getItemByVariant(Variant param) throws ComException;
}
