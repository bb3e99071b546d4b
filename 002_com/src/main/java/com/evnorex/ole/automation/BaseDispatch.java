/*
 * Marker interface extending IDispatch that adds nothing but its own interface identifier
 * constant.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecoder;

public  interface BaseDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");
}
