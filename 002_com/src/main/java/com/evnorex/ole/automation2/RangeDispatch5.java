/*
 * Declares the typed Automation interface for a range object. Unlike most setters in this package,
 * several here return a value: the date and variant setters hand back a Date or Variant from the
 * COM call, and the find methods return a Variant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface RangeDispatch5 extends IDispatch {

    /**
     * Resolved once by StringDecryptor.decrypt.
     */
    public static final String RANGE_NAME = StringDecryptor.decrypt("");

    public abstract WorkbookDispatch2 getParentRange() throws ComException;

    public abstract Date setDateValue(Date value) throws ComException;

    public abstract OfficeConstants getStartPosition() throws ComException;

    /**
     * Takes two Variant arguments and returns one Variant; each argument can carry any Automation
     * type.
     */
    public abstract Variant setVariantPair(Variant first, Variant second) throws ComException;

    public abstract void setRangeText(BStr value) throws ComException;

    public abstract Date setRangeDate(Date value) throws ComException;

    public abstract IDispatch getRangeOwner() throws ComException;

    public abstract Variant setRangeVariant(Variant value) throws ComException;

    public abstract Variant findRangeText(BStr value) throws ComException;

    public abstract Variant setRangeName(BStr value) throws ComException;

    public abstract Variant findRangeVariant(Variant value) throws ComException;

    public abstract BStr getRangeValue(Variant value) throws ComException;

    public abstract void setRangeProperty(BStr name, Variant value) throws ComException;

    public abstract Document5 getRangeCollection() throws ComException;

    /**
     * Takes a Variant array and returns a single Variant, unlike setRangeVariant, which takes a
     * single argument.
     */
    public abstract Variant setRangeValues(Variant[] values) throws ComException;
}
