/*
 * Declares a dispatch-style surface. It lets callers set a target IDispatch and an array of
 * IDispatch arguments, invoke something by BStr name with a Variant and get an Int32 back, and
 * read or write properties chosen by Int32 position as Variants. Each call can raise ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ObjectDispatch
    extends IDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract IDispatch getDispatch()
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    /**
     * Takes an array of IDispatch, while setTarget takes just one.
     */
    public abstract void setArguments(IDispatch aidispatch[])
        throws ComException;

    /**
     * The name travels as a BStr and the single argument as a Variant; the result is returned as
     * an Int32 rather than a Variant.
     */
    public abstract Int32 invokeNamed(BStr bstr, Variant variant)
        throws ComException;

    public abstract Variant getPropertyAt(Int32 int32)
        throws ComException;

    public abstract void setPropertyAt(Int32 int32, Variant variant)
        throws ComException;

    public abstract void setTarget(IDispatch idispatch)
        throws ComException;
}
