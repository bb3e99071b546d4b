/*
 * Names a COM dispatch type that adds only a progId constant to IDispatch. The constant is
 * computed at interface load.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface Frame2 extends IDispatch {
    public static final String progId = StringDecryptor.decrypt("");
}
