/*
 * Declares a COM automation interface over IDispatch for a collection of Slide objects: callers
 * read the count, look a slide up by a Variant index, add one, and reach the owning application.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Pane4 extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  Int32 getCount() throws ComException;

  Slide getSlide(Variant index) throws ComException;

  Document5 getItems() throws ComException;

  /**
   * Returns the Slide it adds, so the caller can work on it without a second lookup; the name goes
   * in as a BStr and the other two arguments as Variants.
   */
  Slide addSlide(BStr name, Variant arg1, Variant arg2) throws ComException;

  OfficeConstants getCollection() throws ComException;

  IDispatch getDispatch() throws ComException;

  WorkbookDispatch2 getApplication() throws ComException;

  void setActive(Variant active) throws ComException;
}
