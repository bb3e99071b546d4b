/*
 * Comment declares a dispatch interface that adds no methods to IDispatch, only an INTERFACE_ID
 * constant fixed at initialization.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface Comment extends IDispatch {
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");
}
