/*
 * Declares chart-level automation calls: activating the chart, reading and writing its title as a
 * BStr, and fetching its series either all together or one selected by a StatusEnum value; both
 * series calls return ObjectBase.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ChartDispatch
    extends IDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract ObjectBase getSeries()
        throws ComException;

    public abstract void activate()
        throws ComException;

    public abstract ObjectBase getSeriesAt(StatusEnum status)
        throws ComException;

    public abstract void setTitle(BStr bstr)
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;
}
