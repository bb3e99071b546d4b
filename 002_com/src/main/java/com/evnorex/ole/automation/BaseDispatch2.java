/*
 * Declares a dispatch interface that adds only its own IID to IDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public interface BaseDispatch2 extends IDispatch {
    static final String IID = StringDecoder.decrypt("");

}
