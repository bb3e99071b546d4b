/*
 * Automation interface with no members beyond those of IDispatch, carrying only its guid string.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface ConstantsDispatch extends IDispatch {
    public static final String guid = StringDecryptor.decryptXorString("");
}
