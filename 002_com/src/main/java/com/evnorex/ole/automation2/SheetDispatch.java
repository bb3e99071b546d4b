/*
 * Dispatch interface that adds only a typeKey string constant to IDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface SheetDispatch extends IDispatch
{
     public static final String typeKey = StringDecryptor.decrypt("");
}
