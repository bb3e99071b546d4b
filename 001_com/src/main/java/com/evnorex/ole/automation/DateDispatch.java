/*
 * Declares three read-only automation properties: a start and an end value, both as COM Date, and
 * a calendar object typed ComFlagsB. Each read can fail with ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DateDispatch
    extends IDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract Date getStartDate()
        throws ComException;

    public abstract Date getEndDate()
        throws ComException;

    public abstract ComFlagsB getCalendar()
        throws ComException;
}
