/*
 * Declares an automation interface for writing to a stream-like object and checking whether it has
 * reached the end. Every method declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface StreamDispatch
    extends IDispatch
{

    public abstract void flush()
        throws ComException;

    public abstract void writeBlock(BStr text, Int32 value)
        throws ComException;

    /**
     * Accepts an array of strings with one Int32, whereas writeValues pairs one string with an
     * Int32 array.
     */
    public abstract void writeLines(BStr[] text, Int32 value)
        throws ComException;

    public abstract void writeValues(BStr text, Int32[] value)
        throws ComException;

    public abstract VariantBool isEndOfStream()
        throws ComException;


    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");
}
