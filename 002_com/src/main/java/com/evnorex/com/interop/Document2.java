/*
 * Extends Automation with a version number and an owning IDispatch, and is in turn the base
 * interface of Workbook.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Document2 extends Automation
{
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    Int32 getVersion() throws ComException;
    IDispatch getOwner() throws ComException;
}
