/*
 * Plain IDispatch-based interface exposing an Int32 count and a Variant, each through a getter and
 * a setter that may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ObjectDispatchA extends IDispatch {

    public final static String sourceId = StringDecoder.decryptXorString("");

    void setCount(Int32 Count) throws ComException;

    Int32 getCount() throws ComException;

    void setVariant(Variant object) throws ComException;

    Variant getVariant() throws ComException;
}
