/*
 * IDispatch sub-interface that adds only a class id string.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface BaseDispatch extends IDispatch
{
    public static final String classId = unnamed.StringDecryptor.decrypt("");
}
