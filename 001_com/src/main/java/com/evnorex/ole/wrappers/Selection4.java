/*
 * Declares a COM dispatch interface for a selection: reading and writing its text, collapsing it,
 * inserting content, and reading its font, paragraph format, window, story type, style, tables,
 * overtype flag and bookmark value. Every method declares ComException, and text passes as BStr.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface Selection4
    extends IDispatch
{
  public final static String guidText =
      StringDecoder.decryptXorString("");
  

  /**
   * Returns a BStr even though the name reads like a position, so callers get text back.
   */
  BStr getStart()
      throws ComException;

  ErrorCodeEnum getFont_Raw()
      throws ComException;

  /**
   * Takes a BStr; getText returns the same type.
   */
  void setText(BStr comStrParam)
      throws ComException;

  VariantTypeEnum getParagraphFormat_Raw()
      throws ComException;

  /**
   * Takes no arguments and returns nothing.
   */
  void collapse()
      throws ComException;

  ApplicationDispatchFull getWindow()
      throws ComException;

  BStr getText()
      throws ComException;

  /**
   * Takes a Variant, while insertText below takes a BStr, so a caller picks one by the type of its
   * content.
   */
  void insert(Variant varParam)
      throws ComException;

  BStr getStoryType()
      throws ComException;

  /**
   * Takes a BStr; getStyleName returns the same type.
   */
  void setStyleName(BStr comStrParam)
      throws ComException;

  Document6 getTables()
      throws ComException;

  VariantBool isOvertype()
      throws ComException;

  Variant getBookmarkValue()
      throws ComException;

  BStr getStyleName()
      throws ComException;

  IDispatch getApplication()
      throws ComException;

  void insertText(BStr comStrParam)
      throws ComException;

}
