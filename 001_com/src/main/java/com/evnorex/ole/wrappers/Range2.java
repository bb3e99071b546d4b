/*
 * Adds nothing to IDispatch but an IID constant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public interface Range2 extends IDispatch {

   final String IID = StringDecoder.decryptXorString("");
}
