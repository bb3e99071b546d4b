/*
 * Names a dispatch interface that adds only its own identifier to IDispatch.
 */
package com.evnorex.com.interop;

import com.jniwrapper.win32.automation.IDispatch;

public interface DispatchApi extends IDispatch {
    String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");
}
