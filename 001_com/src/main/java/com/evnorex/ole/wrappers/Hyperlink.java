/*
 * Declares a COM dispatch interface for a hyperlink's range, parent, display text, sub-address,
 * address, application and target; every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Hyperlink
    extends IDispatch
{
  public final static String guidText =
      StringDecoder.decryptXorString("");

  ErrorCodeEnum getRange_Raw()
      throws ComException;

  ApplicationDispatchFull getParent()
      throws ComException;

  Document6 getTextToDisplay()
      throws ComException;

  ErrorCodeEnum getSubAddress()
      throws ComException;

  /**
   * The only member here that returns text as a BStr; the others return wrapped COM interfaces.
   */
  BStr getAddress()
      throws ComException;

  IDispatch getApplication()
      throws ComException;

  IDispatch getTarget()
      throws ComException;

}
