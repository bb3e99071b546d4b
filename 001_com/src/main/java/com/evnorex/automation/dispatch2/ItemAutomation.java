/*
 * Declares the COM item object returned by ImportWorker.getItem and invokeMethod. It offers text
 * accessors (title, path, description, caption) and a read-only query. Links to related objects
 * (parent, default, owner, children) travel as raw IDispatch.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface ItemAutomation extends ComObjectBase {
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    void setChildren(IDispatch[] children) throws ComException;

    void setVisible(VariantBool newTrackStatus) throws ComException;

    BStr getTitle() throws ComException;

    BStr getPath() throws ComException;

    IDispatch getParent() throws ComException;

    void setCaption(BStr caption) throws ComException;

    VariantBool isReadOnly() throws ComException;

    IDispatch getDefault() throws ComException;

    void setOwner(IDispatch Application) throws ComException;

    BStr getDescription() throws ComException;

}
