/*
 * An IDispatch-based interface that declares only a progId constant and no methods of its own.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface IPlaceholderDispatch extends IDispatch {
    public static final String progId = StringDecryptor.decryptXorString("");
}
