/*
 * Read-only COM dispatch view exposing a source Document2, an enabled flag as VariantBool and a
 * COM Date; it declares no setters, so values come only from the underlying object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface ComDateInfo
    extends IDispatch
{

    public static final String INTERFACE_ID = StringDecryptor.decrypt("");

    public abstract Document2 getSource()
        throws ComException;

    public abstract VariantBool getEnabled()
        throws ComException;

    public abstract Date getDate()
        throws ComException;
}
