/*
 * Declares a surface that mixes item lookup with date arithmetic over IDispatch. RangeInterface
 * items can be fetched plainly, by name, or by index, and the name and index lookups are both
 * keyed by a Variant. Several methods combine a Date with one or more RangeInterface arguments to
 * produce a new Date. getUnknown exposes the raw IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.RangeInterface;

public interface DateDispatchB
    extends IDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract Int32 getResultCode()
        throws ComException;

    /**
     * After the Date comes one range and then an array of ranges; scaleDates takes these in the
     * opposite order, so keep the argument positions straight.
     */
    public abstract Date addDates(Date date, RangeInterface rangeinterface, RangeInterface arangeinterface[])
        throws ComException;

    public abstract RangeInterface getItemByName(Variant variant)
        throws ComException;

    public abstract RangeInterface getItem()
        throws ComException;

    public abstract RangeInterface getItemByIndex(Variant variant)
        throws ComException;

    public abstract Date subtractDate(Date date)
        throws ComException;

    public abstract Date scaleDates(Date date, RangeInterface arangeinterface[], RangeInterface rangeinterface)
        throws ComException;

    public abstract IUnknown getUnknown()
        throws ComException;

    public abstract Date formatDate(Date date)
        throws ComException;

    /**
     * Unlike addDates and scaleDates, this takes two separate ranges and no array.
     */
    public abstract Date diffDates(Date date, RangeInterface rangeinterface, RangeInterface rangeinterface1)
        throws ComException;
}
