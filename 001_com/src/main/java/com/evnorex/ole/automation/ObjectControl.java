/*
 * Automation interface built on Toggle that adds an Int32 index and a Variant value, each with a
 * getter and a setter that may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ObjectControl extends Toggle {

    public final static String sourceId = StringDecoder.decryptXorString("");

    Int32 getIndex() throws ComException;

    void setValue(Variant value) throws ComException;

    Variant getValue() throws ComException;

    void setIndex(Int32 value) throws ComException;
}
