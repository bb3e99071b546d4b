/*
 * COM dispatch interface over a record-like object with many read-write properties, plus calls
 * that act on it: clear, refresh and save take no arguments and return nothing. Text is carried as
 * BStr, flags as VariantBool, dates as the JNIWrapper COM Date type, and several modes as typed
 * enumeration wrappers such as ListMode, ItemKind and ViewKind. Some properties have both sides,
 * such as getFormula with setFormula and getKind with setKind, while others are only written or
 * only read. Every member declares ComException, so each access is a COM round trip that can fail.
 */
package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch2.ExplorerDispatchImpl;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public abstract interface IRecordSet extends IDispatch
{
  /**
   * Interface id text, computed once at interface initialization from StringDecryptor.decrypt.
   */
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract IComSheet getSheet() throws ComException;

  public abstract Date getDate() throws ComException;

  public abstract BStr getDescription() throws ComException;

  /**
   * Read side of the list mode; setListMode further down writes the same ListMode type.
   */
  public abstract ListMode getListMode() throws ComException;

  public abstract VariantBool isShown() throws ComException;

  /**
   * Pairs with isShown; setVisible is a separate setter and no isVisible is declared here.
   */
  public abstract void setShown(VariantBool paramVariantBool) throws ComException;

  public abstract VariantBool isHidden() throws ComException;

  public abstract ShapeDispatch3 getSettings() throws ComException;

  public abstract BStr getSubject() throws ComException;

  public abstract IDispatch getOwner() throws ComException;

  public abstract BStr getTitle() throws ComException;

  public abstract ItemKind getKind() throws ComException;

  public abstract void setVisible(VariantBool paramVariantBool) throws ComException;

  public abstract BStr getLabel() throws ComException;

  /**
   * Write-only: no getCaption is declared, and getTitle, getLabel and getHeading are separate
   * reads.
   */
  public abstract void setCaption(BStr paramBStr) throws ComException;

  public abstract IItemCollection2 getAddIns() throws ComException;

  public abstract VariantBool isLocked() throws ComException;

  /**
   * Write-only: the interface declares no matching getTag.
   */
  public abstract void setTag(BStr paramBStr) throws ComException;

  public abstract BStr getFormula() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract void setSubject(BStr paramBStr) throws ComException;

  public abstract Font2 getFont() throws ComException;

  public abstract void setAlignment(AlignmentKind paramAlignmentKind) throws ComException;

  public abstract BStr getHeading() throws ComException;

  public abstract void setNote(BStr paramBStr) throws ComException;

  public abstract BStr getNote() throws ComException;

  public abstract BStr getPrefix() throws ComException;

  public abstract void clear() throws ComException;

  public abstract void setFormula(BStr paramBStr) throws ComException;

  /**
   * Takes the same ItemKind type that getKind returns.
   */
  public abstract void setKind(ItemKind paramItemKind) throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract BStr getComment() throws ComException;

  public abstract VariantBool isReadOnly() throws ComException;

  public abstract void setComment(BStr paramBStr) throws ComException;

  public abstract ViewKind getViewKind() throws ComException;

  public abstract void setName(BStr paramBStr) throws ComException;

  public abstract BStr getKeyword() throws ComException;

  public abstract VariantBool isEnabled() throws ComException;

  /**
   * Write-only: the value is passed as a Variant and no getValue is declared.
   */
  public abstract void setValue(Variant paramVariant) throws ComException;

  public abstract ChartDispatch getChartDispatch() throws ComException;

  public abstract SheetDispatch2 getSheets() throws ComException;

  /**
   * Takes a BStr name and a Variant value; there is no getter that takes a name.
   */
  public abstract void setProperty(BStr paramBStr, Variant paramVariant) throws ComException;

  public abstract BStr getLabelText() throws ComException;

  public abstract Date getDeadline() throws ComException;

  /**
   * refresh and save take no arguments and return nothing, so any failure can only surface as
   * ComException.
   */
  public abstract void refresh() throws ComException;

  public abstract void save() throws ComException;

  public abstract Int32 getStatus() throws ComException;

  /**
   * Pairs with getViewKind; both use the ViewKind wrapper.
   */
  public abstract void setViewKind(ViewKind paramViewKind) throws ComException;

    /**
     * From here on members lack explicit modifiers but are still public and abstract, as in any
     * interface.
     */
    OfficeConstants getDocumentStream() throws ComException;

    Document5 getSelection() throws ComException;

    IUnknown getContainer() throws ComException;

    void setListMode(ListMode param1) throws ComException;

    IDispatch getActiveWindow() throws ComException;

    /**
     * invokeWithItem takes one RangeDispatch3 and invokeWithArray an array of them; both return a
     * plain IDispatch.
     */
    IDispatch invokeWithItem(com.evnorex.ole.automation2.RangeDispatch3 param1) throws ComException;

    IDispatch invokeWithArray(com.evnorex.ole.automation2.RangeDispatch3[] param1) throws ComException;

    /**
     * Unlike the other members, the return type is ExplorerDispatchImpl, a class from the
     * dispatch2 package rather than an interface.
     */
    ExplorerDispatchImpl getRange() throws ComException;

    com.evnorex.ole.automation2.IRecordItem getRecordItem() throws ComException;

    com.evnorex.ole.automation2.IRecordView getRecordView() throws ComException;

    com.evnorex.ole.automation2.IRecordOwner getRecordOwner() throws ComException;
}
