/*
 * Extends NodeDispatch with three read-write pairs: an Int32 count, a Variant value and a
 * RangeFlagEnum setting, each getter and setter being a separate COM call that throws ComException
 * on failure.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.NodeDispatch;

public interface ExcelSheetCom
    extends NodeDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract void setCount(Int32 count)
        throws ComException;

    public abstract Int32 getCount()
        throws ComException;

    /**
     * Takes, and through getValue returns, an untyped Variant, so the Java compiler checks nothing
     * about the kind of value stored.
     */
    public abstract void setValue(Variant variant)
        throws ComException;

    public abstract void setRange(RangeFlagEnum rangeflagenum)
        throws ComException;

    public abstract RangeFlagEnum getRange()
        throws ComException;

    public abstract Variant getValue()
        throws ComException;
}
