/*
 * Declares an IDispatch-based COM interface returning COM Date values, an Int32 index, the parent
 * as a raw IUnknown, and DateProvider cells looked up by an Int32 argument through two separate
 * methods, getCell and getCellAt.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public interface RangeDispatch extends IDispatch {
  String interfaceId = StringDecoder.decrypt("");

  DateProvider getCellAt(Int32 a0) throws ComException;

  IUnknown getParentUnknown() throws ComException;

  Date getStartTime2() throws ComException;

  DateProvider getCell(Int32 a0) throws ComException;

  Date getEndTime() throws ComException;

  Int32 getIndex() throws ComException;

  Date getDate() throws ComException;
}
