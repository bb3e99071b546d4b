/*
 * Extends ApplicationDispatch with range navigation. Ranges typed FontDispatch can be fetched as
 * first, last, current or by name, and replaced one at a time or as an array. Cell lookups by name
 * or by address return Profile. Further calls give an offset, the entire row, chart creation and
 * text replacement.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface RangeDispatch
    extends ApplicationDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract Profile getCellsByName(BStr bstr)
        throws ComException;

    /**
     * Replaces the ranges with a whole FontDispatch array, while setRange takes just one.
     */
    public abstract void setRanges(FontDispatch afontdispatch[])
        throws ComException;

    public abstract FontDispatch getFirstRange()
        throws ComException;

    public abstract FontDispatch getRangeByName(BStr bstr)
        throws ComException;

    public abstract FontDispatch getCurrentRange()
        throws ComException;

    public abstract void setRange(FontDispatch fontdispatch)
        throws ComException;

    /**
     * Besides the BStr address this takes two Variants, whereas getCellsByName takes the name
     * alone.
     */
    public abstract Profile getCellsByAddress(BStr bstr, Variant variant, Variant variant1)
        throws ComException;

    public abstract SheetInterface getOffset(Variant variant)
        throws ComException;

    public abstract ControlDispatch getEntireRow()
        throws ComException;

    /**
     * All nine arguments are positional Variants, so callers must fill every slot in order.
     */
    public abstract ChartInterface addChart(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8)
        throws ComException;

    public abstract FontDispatch getLastRange()
        throws ComException;

    /**
     * Takes three BStr values and two VariantBool flags and returns the resulting text as a BStr.
     */
    public abstract BStr replaceText(BStr bstr, BStr bstr1, BStr bstr2, VariantBool variantbool, VariantBool variantbool1)
        throws ComException;
}
