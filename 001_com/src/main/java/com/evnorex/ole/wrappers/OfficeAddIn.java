/*
 * Declares an IDispatch-based COM interface whose methods return wrapper objects, an Int32 or a
 * plain IDispatch, and each method declares ComException for a failed call.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface OfficeAddIn
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");

    Int32 getCountOf() throws ComException;

    ApplicationDispatchFull getWindowOf() throws ComException;

    /**
     * The only member here that takes an argument: a Variant goes in and a ChartDispatch comes
     * back.
     */
    ChartDispatch findKeyByVariant (Variant variant) throws ComException;

    ErrorCodeEnum getListOf() throws ComException;

    IDispatch getHostRef() throws ComException;

    Document6 getDialogOf() throws ComException;
}
