/*
 * Adds a Variant data property, with setData and getData, to the visibility flag and Settings2
 * getter inherited from ComFlagHolder.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ComVariantHolder
    extends ComFlagHolder
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract void setData(Variant variant)
        throws ComException;

    public abstract Variant getData()
        throws ComException;
}
