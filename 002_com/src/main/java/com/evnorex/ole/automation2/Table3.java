/*
 * Declares a COM automation interface over IDispatch for a table-like object. Rows, style and
 * flags travel as Int8, while width, height, column count, position and index travel as Int32.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.Int8;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface Table3 extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  /**
   * Rows go in and come out as Int8, an 8-bit integer, while setColumnCount uses Int32, so the two
   * counts differ in range.
   */
  void setRows(Int8 rows) throws ComException;

  /**
   * setTargets takes an array of IDispatch in one call; setTarget takes a single one.
   */
  void setTargets(IDispatch[] targets) throws ComException;

  void setColumnCount(Int32 columnCount) throws ComException;

  Int8 getRows() throws ComException;

  void setFlags(Int8 flags) throws ComException;

  void setWidth(Int32 width) throws ComException;

  Int32 getHeight() throws ComException;

  void setTarget(IDispatch target) throws ComException;

  IDispatch getCell() throws ComException;

  Int8 getStyle() throws ComException;

  /**
   * Pairs with getPosition, which reads the same Int32 value back.
   */
  void setPosition(Int32 index) throws ComException;

  Int32 getPosition() throws ComException;

  Int32 getIndex() throws ComException;
}
