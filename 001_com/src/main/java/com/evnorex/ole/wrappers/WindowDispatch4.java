/*
 * Declares an IDispatch-based automation interface for a window-like object: title, layout, named
 * properties, activation, and access to child, owner, active object, application, container and
 * document. Every method throws ComException on failure.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public interface WindowDispatch4 extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    ShellSpecialFolder getLayout() throws ComException;

    Document6 getItems() throws ComException;

    void setTitle(BStr title) throws ComException;

    IDispatch getParent() throws ComException;

    void setLayout(ShellSpecialFolder value) throws ComException;

    /**
     * Sets a property chosen by BStr name to a Variant value, so any automation-compatible type
     * can be written.
     */
    void setProperty(BStr name, Variant value) throws ComException;

    ApplicationDispatchFull getSettings() throws ComException;

    /**
     * Picks a child by Variant index and returns it as plain IDispatch.
     */
    IDispatch getChild(Variant index) throws ComException;

    IDispatch getOwner() throws ComException;

    IDispatch getActive() throws ComException;

    ErrorCodeEnum getRange() throws ComException;

    IDispatch getApplication() throws ComException;

    /**
     * The container is returned as IUnknown, unlike the other navigation getters, which return
     * IDispatch.
     */
    IUnknown getContainer() throws ComException;

    void activate() throws ComException;

    IDispatch getDocument() throws ComException;

    Int32 getCount() throws ComException;
}
