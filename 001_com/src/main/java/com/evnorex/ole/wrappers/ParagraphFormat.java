/*
 * Declares a COM dispatch interface for paragraph formatting. It has getters for alignment,
 * indents, spacing, borders, shading and related values, and one setter. Every method declares
 * ComException. Several getters share result types such as ShapeCollection and WindowItem, so a
 * caller must go by the method it calls and not by the return type.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ParagraphFormat
    extends IDispatch
{
  public final static String guidText =
      StringDecoder.decryptXorString("");
  
  ParagraphAttribute getAlignment()
      throws ComException;

  ParagraphDispatch getLeftIndent()
      throws ComException;

  WindowItem getRightIndent()
      throws ComException;

  /**
   * The only setter in this interface; it takes an Int32 and still returns a ShapeCollection, so
   * callers may use the result.
   */
  ShapeCollection setSpacing(Int32 iParam)
      throws ComException;

  WindowItem getSpaceBefore()
      throws ComException;

  Document6 getTabStops_Raw()
      throws ComException;

  ShapeCollection getLineSpacing()
      throws ComException;

  /**
   * The only getter here that returns a plain Int32 rather than a wrapped COM interface.
   */
  Int32 getFirstLineIndent()
      throws ComException;

  Shape2 getKeepTogether()
      throws ComException;

  ComInterfaceFour getOutlineLevel_Raw()
      throws ComException;

  ShapeCollection getSpaceAfter()
      throws ComException;

  ParagraphAttribute getStyle_Raw()
      throws ComException;

  /**
   * Returns a Bookmarks, the dispatch interface declared elsewhere in this package.
   */
  Bookmarks getBorders()
      throws ComException;

  ErrorCodeEnum getPageBreakBefore()
      throws ComException;

  WindowItem getWidowControl_Raw()
      throws ComException;

  /**
   * Returns the same ShapeCollection type as getSpacing below, so the two can be told apart only
   * by the method called.
   */
  ShapeCollection getSpacingValue()
      throws ComException;

  ShapeCollection getShading()
      throws ComException;

  ApplicationDispatchFull getParent_Raw()
      throws ComException;

  WindowItem getFrames_Raw()
      throws ComException;

  ShapeCollection getLineUnit()
      throws ComException;

  ShapeCollection getHeight()
      throws ComException;

  IDispatch getApplication_Raw()
      throws ComException;

  /**
   * Takes no argument, unlike setSpacing, which takes an Int32.
   */
  ShapeCollection getSpacing()
      throws ComException;

}
