/*
 * Marks an IDispatch type that adds only a PROG_ID string constant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;

public interface DispatchMarkerB extends IDispatch {
   public static final String PROG_ID = unnamed.StringDecoder.decode("");
}
