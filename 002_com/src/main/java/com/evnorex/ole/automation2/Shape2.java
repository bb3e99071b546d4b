/*
 * Declares a COM automation interface over IDispatch for a shape-like object with text, state and
 * export operations. Text fields such as caption, title, author, tag and description travel as
 * BStr, and flags such as hidden, locked and visible travel as VariantBool. The three filter
 * getters return FilterObject values, and exportAs returns a DocumentDispatch9. The getters and
 * setters pair up on shared types, so a value read from one side can be written back through the
 * other.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Shape2 extends IDispatch {
  public static final String libraryId = unnamed.StringDecoder.decode("");

  public IDispatch getDispatch() throws ComException;

  void setAltText(BStr altText) throws ComException;

  void setDescription(BStr description) throws ComException;

  SaveFormat getSaveFormat() throws ComException;

  /**
   * Takes the format name as a BStr and, as its second argument, an OrientKind value; the result
   * is typed as DocumentDispatch9.
   */
  DocumentDispatch9 exportAs(BStr format, OrientKind array) throws ComException;

  void setHidden(VariantBool hidden) throws ComException;

  void setTag(BStr tag) throws ComException;

  OfficeConstants getCollection() throws ComException;

  /**
   * Takes the JNIWrapper COM Date type rather than java.util.Date, so callers convert before the
   * call.
   */
  void setModifiedDate(Date modifiedDate) throws ComException;

  VariantBool isLocked() throws ComException;

  void refresh() throws ComException;

  BorderStyle getBounds() throws ComException;

  /**
   * getFilter, getOutlineFilter and getParentFilter all return the same FilterObject type.
   */
  FilterObject getFilter() throws ComException;

  FilterObject getOutlineFilter() throws ComException;

  void setVisible(VariantBool visible) throws ComException;

  void reset() throws ComException;

  WorkbookDispatch2 getApplication() throws ComException;

  void setCaption(BStr caption) throws ComException;

  BStr getCaption() throws ComException;

  VariantBool isFlagged() throws ComException;

  /**
   * Pairs with isLocked, which reads the flag back as a VariantBool.
   */
  void setLocked(VariantBool locked) throws ComException;

  void setOrder(Int32 order) throws ComException;

  OrientKind getOrientation() throws ComException;

  BStr getKey() throws ComException;

  ModeEnum getMode() throws ComException;

  /**
   * Accepts the ModeEnum type that getMode returns, so a value can round-trip unchanged.
   */
  void setMode(ModeEnum mode) throws ComException;

  BStr getTypeName() throws ComException;

  Int32 getSize() throws ComException;

  void close() throws ComException;

  void clear() throws ComException;

  void setTitle(BStr title) throws ComException;

  BStr getTitle() throws ComException;

  void setAuthor(BStr author) throws ComException;

  Document5 getItems() throws ComException;

  ScriptDispatch getOutline() throws ComException;

  BStr getLabel() throws ComException;

  BStr getIdentifier() throws ComException;

  FilterObject getParentFilter() throws ComException;

  VariantBool isReadOnly() throws ComException;

  /**
   * Takes the SaveFormat type returned by getSaveFormat.
   */
  void setFormat(SaveFormat format) throws ComException;

  VariantBool isEnabled() throws ComException;
}
