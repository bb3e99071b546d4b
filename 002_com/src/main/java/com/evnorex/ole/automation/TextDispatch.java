/*
 * Extends DispatchApplicationInterface with text-formatting properties: font name, alignment,
 * color, header, footer and comment are read and written as BStr, bold is read and written as
 * VariantBool, italic is only writable and underline only readable, and the border comes back as
 * an ExtendedFacade. Every call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public interface TextDispatch extends DispatchApplicationInterface {
  String interfaceId = StringDecoder.decrypt("");

  BStr getFontName() throws ComException;

  void setFontName(BStr a0) throws ComException;

  VariantBool isBold() throws ComException;

  void setBold(VariantBool a0) throws ComException;

  BStr getHeader() throws ComException;

  BStr getFooter() throws ComException;

  void setItalic(VariantBool a0) throws ComException;

  ExtendedFacade getBorder() throws ComException;

  BStr getAlignment() throws ComException;

  BStr getColor() throws ComException;

  void setHeader(BStr a0) throws ComException;

  void setFooter(BStr a0) throws ComException;

  VariantBool isUnderlined() throws ComException;

  BStr getComment() throws ComException;

  void setComment(BStr a0) throws ComException;

  void setAlignment(BStr a0) throws ComException;

  void setColor(BStr a0) throws ComException;
}
