/*
 * Event dispatch interface that adds only its own identifier to IDispatch.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public interface DocumentEvents extends IDispatch
{
    String IID = StringDecoder.decryptXorString("");
}
