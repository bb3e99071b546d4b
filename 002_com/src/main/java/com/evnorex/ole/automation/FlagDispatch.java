/*
 * Extends DispatchTextRangeInterface with an enabled flag exchanged as VariantBool and access to a
 * ChildItemCollection; each call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface FlagDispatch extends DispatchTextRangeInterface {
  String interfaceId = StringDecoder.decrypt("");

  VariantBool getEnabled() throws ComException;

  void setEnabled(VariantBool a0) throws ComException;

  ChildItemCollection getChildItems() throws ComException;
}
