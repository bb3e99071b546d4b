/*
 * Declares a dispatch interface for a collection of charts, with count, indexed item access, chart
 * creation and links to the parent, document and application. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Selection3 extends IDispatch
{
    String IID = StringDecoder.decryptXorString("");

    /**
     * All four arguments are plain Variant, so the compiler checks nothing about what they hold.
     */
    ChartDispatch addChart(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException;

    ChartDispatch getChart(Variant index) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    IDispatch getParent() throws ComException;

    Document6 getDocument() throws ComException;

    /**
     * Writes the index as an Int32 position.
     */
    void setIndex(Int32 param0) throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    Int32 getCount() throws ComException;
    IDispatch getItem(Variant index) throws ComException;
}
