/*
 * Declares a COM dispatch interface for a cell collection with a Variant lookup plus parent,
 * application, range, count and first-cell accessors; every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Cells
    extends IDispatch
{
  public final static String guidText =
      StringDecoder.decryptXorString("");
  
  /**
   * Takes its lookup argument as a Variant, so the caller decides how it is packed.
   */
  Cell getCellAt(Variant varParam)
      throws ComException;

  IDispatch getParent()
      throws ComException;

  ApplicationDispatchFull getApplication_Raw()
      throws ComException;

  ErrorCodeEnum getRange()
      throws ComException;

  Int32 getCount()
      throws ComException;

  Document6 getFirstCell()
      throws ComException;

}
