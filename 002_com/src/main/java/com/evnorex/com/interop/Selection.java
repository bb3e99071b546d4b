/*
 * Declares a COM dispatch interface that tests whether a LocaleId is supported, returns an Int
 * length for a HandleValue argument, and exposes a source IDispatch. Each call can throw
 * ComException.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Selection extends BaseDispatch
{
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    VariantBool isLocaleSupported(LocaleId locale) throws ComException;
    Int getLength(HandleValue windowState) throws ComException;
    IDispatch getSource() throws ComException;
}
