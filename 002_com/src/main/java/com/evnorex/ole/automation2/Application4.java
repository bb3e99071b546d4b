/*
 * Declares a COM automation interface, over IDispatch, that Java code uses to drive an application
 * object. It reads state such as size, version, path and document properties, and changes settings
 * such as visibility, status text and layout. It also triggers actions such as refresh, undo, save
 * and close. Every method declares ComException, so a failure reported by the COM call reaches the
 * caller as that checked exception. Values cross the boundary as JNIWrapper types (Int32, BStr,
 * VariantBool, Variant, Date) rather than Java primitives or strings. Several getters return other
 * interfaces of this package, so a caller can walk from here to workbook, chart, range and
 * selection objects.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

public interface Application4 extends IDispatch {
  /**
   * Set once, when the interface is first initialized, from the decoder's result; as an interface
   * constant it is static and shared by every implementation.
   */
  public static final String libraryId = unnamed.StringDecoder.decode("");

  void refresh() throws ComException;

  /**
   * Takes a VariantBool rather than a Java boolean, so the caller wraps the flag before the call;
   * the other flag setters here work the same way.
   */
  void setScreenUpdating(VariantBool screenUpdating) throws ComException;

  Int32 getWidth() throws ComException;

  Int32 getHeight() throws ComException;

  void setAlignment(AlignmentKind alignKind) throws ComException;

  void setStatusText(BStr statusText) throws ComException;

  IItemCollection2 getAddIns() throws ComException;

  void setSelection(ComEnumG param) throws ComException;

  void setProperty(BStr name, Variant value) throws ComException;

  void undo() throws ComException;

  BStr getVersion() throws ComException;

  RangeDispatch5 getPrinter() throws ComException;

  BStr getPath() throws ComException;

  VariantBool isDisplayAlerts() throws ComException;

  SheetDispatch2 getProperties() throws ComException;

  BStr getName() throws ComException;

  Font2 getDocuments() throws ComException;

  BStr getSubject() throws ComException;

  BStr getAuthor() throws ComException;

  ViewKind getLayout() throws ComException;

  void save() throws ComException;

  Workbook getWorkbook() throws ComException;

  /**
   * Takes an array of RangeDispatch3 keys, where getItemFor takes one key; both return a plain
   * IDispatch, so a caller wanting a richer interface narrows the result itself.
   */
  IDispatch getItemsFor(RangeDispatch3[] array) throws ComException;

  VariantBool isBusy() throws ComException;

  BStr getComments() throws ComException;

  BStr getKeywords() throws ComException;

  void setPath(BStr path) throws ComException;

  void setComments(BStr comments) throws ComException;

  VariantBool isActive() throws ComException;

  IDispatch getParentDispatch() throws ComException;

  VariantBool isSaved() throws ComException;

  VariantBool isVisible() throws ComException;

  IComSheet getRange() throws ComException;

  void setCaption(BStr caption) throws ComException;

  void setValue(Variant value) throws ComException;

  void setTag(BStr tag) throws ComException;

  ComEnumG getSelectionObject() throws ComException;

  BStr getFormat() throws ComException;

  Date getCreated() throws ComException;

  BStr getCategory() throws ComException;

  Chart getChart() throws ComException;

  BStr getLocation() throws ComException;

  void setName(BStr name) throws ComException;

  void setVisible(VariantBool visible) throws ComException;

  Int32 getCount() throws ComException;

  BStr getTitle() throws ComException;

  ChartDispatch getChartObject() throws ComException;

  void close() throws ComException;

  void setKind(ItemKind kind) throws ComException;

  IDispatch getItemFor(RangeDispatch3 key) throws ComException;

  /**
   * The IUnknown returned here is the kind of argument that the attach methods of this package's
   * CoClass wrappers accept.
   */
  IUnknown getUnknownInterface() throws ComException;

  void setSheetName(BStr sheetName) throws ComException;

  IDispatch getDispatch() throws ComException;

  Int32 getIndex() throws ComException;

  Date getDate() throws ComException;

  BStr getDescription() throws ComException;

  VariantBool isEnabled() throws ComException;

  /**
   * Takes the same ViewKind type that getLayout returns, so a value read there can be written back
   * unchanged.
   */
  void setLayout(ViewKind viewType2) throws ComException;

    WorkbookDispatch2 getCollection() throws ComException;

    OfficeConstants getChildren() throws ComException;

    Document5 getEvents() throws ComException;

    ItemKind getSettings() throws ComException;

    ListMode getItems() throws ComException;

    ShapeDispatch3 getSelection() throws ComException;
}
