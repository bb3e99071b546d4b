/*
 * Declares an IDispatch interface that adds no methods, only its lookupName constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface MarkerDispatch extends IDispatch {
    String lookupName = StringDecryptor.decryptXorString("");
}
