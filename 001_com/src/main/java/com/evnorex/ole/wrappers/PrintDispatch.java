/*
 * Exposes printing calls on a COM object through IDispatch: a plain print and an isPrintable check
 * returning VariantBool. Three further variants pair a BStr or a BStr array with a single Int32 or
 * an Int32 array.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface PrintDispatch extends IDispatch
{

    public static final String interfaceName = StringDecryptor.decrypt("");

    public abstract void printRanges(BStr bstr, Int32 aint32[])
        throws ComException;

    public abstract VariantBool isPrintable()
        throws ComException;

    public abstract void printRange(BStr bstr, Int32 int32)
        throws ComException;

    public abstract void print()
        throws ComException;

    public abstract void printNames(BStr abstr[], Int32 int32)
        throws ComException;
}
