/*
 * Declares a COM dispatch interface, identified by IID, that exposes a Variant value and a BStr
 * text, both read-only.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface IStatusBar
    extends IDispatch
{
    public static final String IID = StringDecoder.decrypt("");

    Variant getValue()
        throws ComException;

    BStr getText()
        throws ComException;
}
