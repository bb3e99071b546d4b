/*
 * Declares a dispatch interface of four string-keyed calls: add and remove take one BStr, insert
 * and set take two, and none returns a value.
 */
package com.evnorex.com.interop;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface StreamInterface extends IDispatch {
    String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");

    void add(BStr param) throws ComException;

    void insert(BStr param0, BStr param1) throws ComException;

    void set(BStr param0, BStr param1) throws ComException;

    void remove(BStr param) throws ComException;
}
