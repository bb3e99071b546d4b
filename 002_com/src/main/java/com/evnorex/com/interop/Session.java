/*
 * Declares a COM dispatch interface for a session that can be closed and refreshed. getItems
 * yields its SessionItem interface, and getDispatch exposes a plain IDispatch.
 */
package com.evnorex.com.interop;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Session extends BaseDispatch
{
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    void close() throws ComException;
    void refresh() throws ComException;
    SessionItem getItems() throws ComException;
    IDispatch getDispatch() throws ComException;
}
