/*
 * Declares a COM interface, identified by IID, that extends ComFlagHolder with a BStr unit read by
 * getUnit and written by setUnit.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface IDisplayUnit
    extends ComFlagHolder
{

    public static final String IID = StringDecoder.decrypt("");

    BStr getUnit()
        throws ComException;

    void setUnit(BStr bstr)
        throws ComException;
}
