/*
 * Declares a COM automation interface over IDispatch for a single slide. Its layout and transition
 * can be both read and written, and its title can be set. Its name, comment, shapes, tags,
 * timeline and parent can be read. The identifier, notes and order come back as UInt32Param
 * values.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.UInt32Param;

public interface Slide extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  /**
   * Takes the same ResultEnumeration type that getLayout returns, so a layout read from one slide
   * can be applied to another.
   */
  void setLayout(ResultEnumeration layout) throws ComException;

  OfficeConstants getShapes() throws ComException;

  IDispatch getParent() throws ComException;

  UInt32Param getId() throws ComException;

  ResultEnumeration getLayout() throws ComException;

  BStr getName() throws ComException;

  Document5 getTags() throws ComException;

  ColorEnum2 getTransition() throws ComException;

  /**
   * Pairs with getTransition through the shared ColorEnum2 type.
   */
  void setTransition(ColorEnum2 transition) throws ComException;

  UInt32Param getNotes() throws ComException;

  WorkbookDispatch2 getTimeline() throws ComException;

  BStr getComment() throws ComException;

  void setTitle(BStr title) throws ComException;

  UInt32Param getOrder() throws ComException;
}
