/*
 * Declares a dispatch interface with no members beyond IDispatch, plus a decoded uuid string.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

/**
 * ExtraDispatch Dispatch interface wrapper class
 */
public interface ExtraDispatch extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

}
