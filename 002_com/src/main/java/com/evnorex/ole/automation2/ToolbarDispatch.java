/*
 * Declares a member-less automation interface; calls go through the inherited IDispatch methods.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public abstract interface ToolbarDispatch
    extends IDispatch
{
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");
}
