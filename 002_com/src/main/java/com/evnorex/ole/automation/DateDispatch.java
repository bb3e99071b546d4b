/*
 * Declares an IDispatch-based COM interface exposing start and end dates as COM Date values, a
 * BStr name, an enabled flag, a Document2 range, and calls to set a Variant value or clear it;
 * every method throws ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface DateDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  Date getStartDate() throws ComException;

  Document2 getRange() throws ComException;

  void setValue(Variant a0) throws ComException;

  void clear() throws ComException;

  Date getEndDate() throws ComException;

  VariantBool isEnabled() throws ComException;

  BStr getName() throws ComException;
}
