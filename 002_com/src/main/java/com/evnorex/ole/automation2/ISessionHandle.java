/*
 * COM dispatch interface that holds a name, index and date, each readable and writable, and
 * formats a date into text. Read-only members report a count, mode, path, title, caption,
 * readiness, enabled state and printer, and reset takes no arguments. The range members differ in
 * type: setRanges takes a RangeDispatch4 array, while getRange and setRange use ComEnumBorder.
 * Every member declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public abstract interface ISessionHandle extends IDispatch
{
  /**
   * Interface id text, computed once at interface initialization from StringDecryptor.decrypt.
   */
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  /**
   * Takes an array of RangeDispatch4; setParagraph takes a single RangeDispatch4 and getItem
   * returns one.
   */
  public abstract void setRanges(RangeDispatch4[] paramArrayOfRangeDispatch4) throws ComException;

  /**
   * Takes a Date, an Int32 and a Variant and returns the text as BStr, without changing the date
   * set through setDate.
   */
  public abstract BStr formatDate(Date paramDate, Int32 paramInt32, Variant paramVariant) throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract BStr getName() throws ComException;

  public abstract void setName(BStr paramBStr) throws ComException;

  public abstract VariantBool isReady() throws ComException;

  public abstract PrintMode getMode() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract IDispatch getParent() throws ComException;

  public abstract BStr getPath() throws ComException;

  /**
   * Pairs with getDate; both use the JNIWrapper COM Date type.
   */
  public abstract void setDate(Date paramDate) throws ComException;

  public abstract VariantBool isEnabled() throws ComException;

  public abstract RangeDispatch5 getPrinter() throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  public abstract BStr getTitle() throws ComException;

  public abstract Int32 getIndex() throws ComException;

  /**
   * reset takes no arguments and returns nothing, so failure shows only as ComException.
   */
  public abstract void reset() throws ComException;

  public abstract Date getDate() throws ComException;

  public abstract BStr getCaption() throws ComException;

  public abstract void setIndex(Int32 paramInt32) throws ComException;

    /**
     * The next six members have no explicit modifiers and are still public and abstract; getRange
     * and setRange share ComEnumBorder.
     */
    ComEnumBorder getRange() throws ComException;

    Document5 getSession() throws ComException;

    void setRange(ComEnumBorder param) throws ComException;

    void setParagraph(RangeDispatch4 param) throws ComException;

    /**
     * Returns FillStyleEnum, while getSession returns Document5.
     */
    FillStyleEnum getDocument() throws ComException;

    RangeDispatch4 getItem() throws ComException;
}
