/*
 * Declares a broad IDispatch-based COM interface mixing lifecycle calls (open, close, activate,
 * deactivate), Variant value access, indexed item reads, IUnknown get and set, and integer
 * properties. Two integer widths appear: level and size use Int, while index, position, count and
 * length use Int32, so callers must build the matching JNIWrapper type. Every method declares the
 * checked ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

public interface ObjectDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  FlagDispatch2 getWorkbook() throws ComException;

  void setValue(Variant a0) throws ComException;

  IUnknown getUnknown() throws ComException;

  void activate() throws ComException;

  void deactivate() throws ComException;

  void setIndex(Int32 a0) throws ComException;

  Variant getVariant() throws ComException;

  void setUnknown(IUnknown a0) throws ComException;

  Int32 getCount() throws ComException;

  Int32 getLength() throws ComException;

  Variant getItemAt(Int32 a0) throws ComException;

  void close() throws ComException;

  void setLevel(Int a0) throws ComException;

  void setSize(Int a0) throws ComException;

  Variant getValue() throws ComException;

  IDispatch getNamedChild(BStr a0) throws ComException;

  void setPosition(Int32 a0) throws ComException;

  void open() throws ComException;

  void setRange(Variant a0, Variant a1) throws ComException;

  /**
   * Takes an array of IUnknown pointers, whereas setUnknown takes a single one.
   */
  void setItems(IUnknown[] a0) throws ComException;

  Int getLevel() throws ComException;

}
