package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ListInterface extends IComToggle {
    String lookupKey = StringDecryptor.decrypt("");

    void setItems(IWordDocumentExtDispatch[] iWordDocumentExtDispatch) throws ComException;

    IWordDocumentExtDispatch getItems() throws ComException;

    void addItem(IWordDocumentExtDispatch iWordDocumentExtDispatch) throws ComException;

}
