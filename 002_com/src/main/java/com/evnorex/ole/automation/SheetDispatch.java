/*
 * Extends Document2 with a large sheet-oriented COM surface: print settings (printer name, copies,
 * orientation, print area and titles), formatting (alignment, wrap text, zoom, row height, style
 * index), dates, header and footer text, protection and mode flags, and bulk data returned as a
 * SafeArray. Values cross the boundary as JNIWrapper types: Int32 for numbers, BStr for text,
 * VariantBool for flags and COM Date for dates. Every method declares ComException, so each call
 * is a point where a COM failure can surface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.SafeArray;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public interface SheetDispatch extends Document2 {
  String interfaceId = StringDecoder.decrypt("");

  void autoFit() throws ComException;

  void setZoomLevel(Int32 a0) throws ComException;

  void printPreview() throws ComException;

  void setPrinterName(BStr a0) throws ComException;

  void setCopies(Int32 a0) throws ComException;

  Int32 getCopies() throws ComException;

  void setOrientation(Int32 a0) throws ComException;

  /**
   * Alignment uses two separate type families: setAlignment and getAlign use AlignType, while
   * getAlignment and applyAlignment use ComAlignment.
   */
  void setAlignment(AlignType a0) throws ComException;

  void setWrapText(VariantBool a0) throws ComException;

  BStr getPrintArea() throws ComException;

  BStr getFormulaText() throws ComException;

  /**
   * Returns another SheetDispatch, so the copy offers this same interface.
   */
  SheetDispatch getCopy() throws ComException;

  ViewFacade getView() throws ComException;

  BStr getPageSetup() throws ComException;

  Int32 getRowHeight() throws ComException;

  void setStartDate(Date a0) throws ComException;

  VariantBool isProtected() throws ComException;

  void setEndDate(Date a0) throws ComException;

  VariantBool isGridlines() throws ComException;

  WdSaveOption getSaveOption() throws ComException;

  Int32 getCellCount() throws ComException;

  void setProtected(VariantBool a0) throws ComException;

  BStr getHeaderText() throws ComException;

  BStr getFooterText() throws ComException;

  void calculate() throws ComException;

  SafeArray getData() throws ComException;

  BStr getSheetTitle() throws ComException;

  void setMode(ComEnumMode a0) throws ComException;

  void clearContents() throws ComException;

  Date getModifiedDate() throws ComException;

  ComAlignment getAlignment() throws ComException;

  BStr getLabel() throws ComException;

  ComEnumMode getMode() throws ComException;

  BStr getPrintTitle() throws ComException;

  IDispatch getParentDispatch() throws ComException;

  AlignType getAlign() throws ComException;

  void setFooterText(BStr a0) throws ComException;

  /**
   * Returns a SheetDispatch, taking a ComAlignment plus two Variant arguments whose types the
   * signature leaves open.
   */
  SheetDispatch applyAlignment(ComAlignment a0, Variant a1, Variant a2) throws ComException;

  void setStyleIndex(Int32 a0) throws ComException;

  Int32 getPriority() throws ComException;

  SortOrder2 getSortOrder() throws ComException;

  void setSignature(BStr a0) throws ComException;

  void setCreated(Date a0) throws ComException;

  VariantBool isPrintable() throws ComException;

  Date getExpiry() throws ComException;

  Date getLastAccess() throws ComException;

  void setSubfolder(BStr a0) throws ComException;

  void setTitleText(BStr a0) throws ComException;

  void setNoteText(BStr a0) throws ComException;
}
