/*
 * Declares an IDispatch-based COM interface of boolean and integer properties plus a RangeDispatch
 * child accessor; booleans cross as VariantBool, integers as Int32, and every call can throw the
 * checked ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface BoolDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  void setCount(Int32 a0) throws ComException;

  void setEnabled(VariantBool a0) throws ComException;

  void setVisible(VariantBool a0) throws ComException;

  RangeDispatch getChild() throws ComException;

  VariantBool isLocked() throws ComException;

  VariantBool isReadOnly() throws ComException;

  VariantBool isHidden() throws ComException;

  Int32 getIndex() throws ComException;

  void setFlag(VariantBool a0) throws ComException;
}
