package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

/**
 * Declares a COM automation interface over IDispatch for a presentation. It exposes its slides,
 * window, fonts, master and page setup as other interfaces of this package, plus its creation Date
 * and a saved flag.
 */
public interface Presentation extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  IDispatch getDispatch() throws ComException;

  Control getSlides() throws ComException;

  OfficeConstants getWindow() throws ComException;

  Date getCreated() throws ComException;

  Document5 getFonts() throws ComException;

  /**
   * Returns a VariantBool, not a Java boolean, so callers convert it before testing.
   */
  VariantBool isSaved() throws ComException;

  WorkbookDispatch2 getMaster() throws ComException;

  ShapeDispatch3 getPageSetup() throws ComException;
}
