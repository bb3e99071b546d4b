/*
 * Declares a COM automation interface over IDispatch for a window object. Callers read its count,
 * name, parent and owning application, and query whether it is split, frozen or displayed. They
 * can also set its visibility, scroll bars and index.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface Window4 extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  Int32 getCount() throws ComException;

  /**
   * Flags here travel as VariantBool, in both the setters and the is-prefixed getters, so callers
   * convert to and from Java booleans.
   */
  void setVisible(VariantBool visible) throws ComException;

  void setScrollBars(VariantBool scrollBars) throws ComException;

  VariantBool isSplit() throws ComException;

  OfficeConstants getCollection() throws ComException;

  void setIndex(Int32 index) throws ComException;

  Document5 getItemList() throws ComException;

  VariantBool isFrozen() throws ComException;

  VariantBool isDisplayed() throws ComException;

  /**
   * Takes no argument and returns a single RangeDispatch3.
   */
  RangeDispatch3 getItem() throws ComException;

  IDispatch getParent() throws ComException;

  WorkbookDispatch2 getApplication() throws ComException;

  BStr getName() throws ComException;
}
