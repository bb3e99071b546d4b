/*
 * Declares a COM automation interface over IDispatch for an object holding tasks: callers read the
 * count, fetch a Task by index or the current one, set a level and reach the application.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Chart extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  void setLevel(Int32 level) throws ComException;

  WorkbookDispatch2 getApplication() throws ComException;

  Int32 getCount() throws ComException;

  OfficeConstants getItems() throws ComException;

  Document5 getItemList() throws ComException;

  /**
   * The index travels as a Variant, so the caller wraps it before the call; getCurrentTask needs
   * no index at all.
   */
  Task getTask(Variant index) throws ComException;

  Task getCurrentTask() throws ComException;

  IDispatch getDispatch() throws ComException;
}
