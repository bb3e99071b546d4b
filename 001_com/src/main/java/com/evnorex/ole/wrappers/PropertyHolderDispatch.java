/*
 * Exposes one read-write property typed as EnumSmallA through IDispatch, with a getter and a
 * setter that can each fail with ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * PropertyHolderDispatch Dispatch interface wrapper class
 */
public interface PropertyHolderDispatch extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

    void setEnumValue(EnumSmallA value) throws ComException;

    EnumSmallA getEnumValue() throws ComException;

}
