/*
 * Declares a COM interface over IDispatch that defines only a library identifier constant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

public interface Tags extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");
}
