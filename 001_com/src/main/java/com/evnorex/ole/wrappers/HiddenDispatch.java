/*
 * Marker dispatch interface adding only a uuid string, decoded at initialization, to IDispatch.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

/**
 * HiddenDispatch Dispatch interface wrapper class
 */
public interface HiddenDispatch extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

}
