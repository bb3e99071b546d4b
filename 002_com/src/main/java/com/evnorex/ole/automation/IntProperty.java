/*
 * Extends Bookmark with one Int32 property, read through getValue and written through setValue,
 * both throwing ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.Bookmark;

public interface IntProperty extends Bookmark {
  String interfaceId = StringDecoder.decrypt("");

  Int32 getValue() throws ComException;

  void setValue(Int32 a0) throws ComException;
}
