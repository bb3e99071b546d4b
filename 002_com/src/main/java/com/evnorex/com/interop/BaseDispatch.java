/*
 * Declares a dispatch interface that reports a count and a parent object, with the IID string that
 * identifies it.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface BaseDispatch extends IDispatch {
    String BaseIID = unnamed.StringDecryptor.decrypt("");

    Int32 getCount() throws ComException;

    IDispatch getParent() throws ComException;
}
