/*
 * Declares the COM dispatch interface that Session.getItems returns. It offers an Int count and an
 * Int-indexed string lookup, plus a parent IDispatch and setters for name and path.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface SessionItem extends BaseDispatch
{
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    Int getCount5() throws ComException;
    BStr getItem(Int index) throws ComException;
    IDispatch getParent3() throws ComException;
    void setName(BStr name) throws ComException;
    void setPath(BStr path) throws ComException;
}
