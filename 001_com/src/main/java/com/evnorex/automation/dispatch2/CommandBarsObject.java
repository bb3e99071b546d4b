/*
 * Declares a COM object that exposes its parent as a raw IDispatch and its contents as a
 * CollectionAutomation through getEnumerator, plus argument-less activate and refresh calls.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface CommandBarsObject extends ComObjectBase {
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    IDispatch getParent() throws ComException;

    void activate() throws ComException;

    CollectionAutomation getEnumerator() throws ComException;

    void refresh() throws ComException;

}
