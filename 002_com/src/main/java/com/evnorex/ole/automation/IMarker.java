/*
 * Declares a COM dispatch interface, identified by IID, that adds no methods to IDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public interface IMarker
    extends IDispatch
{
    public static final String IID = StringDecoder.decrypt("");
}
