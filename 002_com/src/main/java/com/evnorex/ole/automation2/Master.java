package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * Declares an IDispatch-based COM interface whose sole addition is a library identifier constant.
 */
public interface Master extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");
}
