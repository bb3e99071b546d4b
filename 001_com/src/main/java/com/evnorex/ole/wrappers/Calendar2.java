/*
 * Declares a COM dispatch interface for date operations: getters for the application, parent, date
 * value, count and item, and three methods that each take a Date plus DocumentInfo arguments and
 * return a new Date. Every method declares ComException, so callers must handle COM failures.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface Calendar2
    extends IDispatch
{
  public final static String guidText =
      StringDecoder.decryptXorString("");

  IDispatch getApplication()
      throws ComException;

  ErrorCodeEnum getParent_Raw()
      throws ComException;

  DocumentInfo getDateValue()
      throws ComException;

  Int32 getCount()
      throws ComException;

  ApplicationDispatchFull getItem()
      throws ComException;

  /**
   * The DocumentInfo array is the second argument here, but it is the third in addDateRange, so
   * callers must match each position.
   */
  Date addDate(Date dParam, DocumentInfo[] iParam0, DocumentInfo iParam1)
      throws ComException;

  Document6 getCreator()
      throws ComException;

  Date addDateRange(Date dParam, DocumentInfo iParam0, DocumentInfo[] iParam1)
      throws ComException;

  Date addDays(Date dParam, DocumentInfo iParam0, DocumentInfo iParam1)
      throws ComException;

  /**
   * Takes its index or key as a Variant and returns one DocumentInfo.
   */
  DocumentInfo getDateAt(Variant varParam)
      throws ComException;
  
}
