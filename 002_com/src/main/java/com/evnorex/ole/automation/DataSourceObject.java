/*
 * Extends AkDispatch with get and set pairs for a WindowFlags value, an Int32 count and a Variant
 * value. Flags travel as one ComEnumeration integer rather than as separate booleans, and each
 * call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * Automation interface extended from {@link com.evnorex.ole.automation.AkDispatch}.
 */
public interface DataSourceObject extends AkDispatch {
    public static final String IID = StringDecoder.decrypt("");

    public WindowFlags getFlags() throws ComException;

    public Int32 getCount() throws ComException;

    public void setValue(Variant value) throws ComException;

    public void setFlags(WindowFlags flags) throws ComException;

    public Variant getValue() throws ComException;

    public void setCount(Int32 count) throws ComException;
}
