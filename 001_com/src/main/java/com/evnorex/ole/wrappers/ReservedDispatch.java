/*
 * Adds nothing to IDispatch except a uuid string decoded when the interface initializes.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

/**
 * ReservedDispatch Dispatch interface wrapper class
 */
public interface ReservedDispatch extends IDispatch {

    public static final String uuid = StringDecoder.decryptXorString("");

}
