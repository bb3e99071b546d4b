/*
 * COM dispatch interface pairing a visibility flag, read and written as VariantBool, with a getter
 * for a Settings2 object; ComVariantHolder builds on it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Settings2;

public interface ComFlagHolder
    extends IDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract Settings2 getWindow()
        throws ComException;

    public abstract VariantBool getVisible()
        throws ComException;

    /**
     * Takes a COM VariantBool, not a Java boolean.
     */
    public abstract void setVisible(VariantBool variantbool)
        throws ComException;
}
