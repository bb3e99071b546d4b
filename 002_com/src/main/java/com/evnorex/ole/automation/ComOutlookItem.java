/*
 * Extends ExtendedFacade with a Collection2 getter, a BStr description getter and a no-argument
 * saveItem call, each a COM call that throws ComException on failure.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComOutlookItem
    extends ExtendedFacade
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract Collection2 getCategory()
        throws ComException;

    public abstract BStr getDescription()
        throws ComException;

    public abstract void saveItem()
        throws ComException;
}
