/*
 * COM dispatch interface that reaches entries through Variant keys: getField reads one and
 * setField writes one, while findField searches by text. Most navigation members return
 * RangeDispatch4, so results of getRange, getCurrent, getNext and getSelection can all be handled
 * the same way. Every call declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public abstract interface IFieldAccess extends IDispatch
{
  /**
   * Interface id text, computed once at interface initialization from StringDecryptor.decrypt.
   */
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  /**
   * The key is a Variant, so one method serves any key type a caller can put in a Variant.
   */
  public abstract RangeDispatch4 getField(Variant paramVariant) throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract IDispatch getParent() throws ComException;

  public abstract IUnknown getUnknown() throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  public abstract RangeDispatch4 getRange() throws ComException;

  public abstract RangeDispatch4 getCurrent() throws ComException;

  /**
   * Takes the search text as BStr plus two Variant arguments and returns the same RangeDispatch4
   * type as getField.
   */
  public abstract RangeDispatch4 findField(BStr paramBStr, Variant paramVariant1, Variant paramVariant2) throws ComException;

  /**
   * Takes two Variants, the first a key of the same kind getField accepts, and returns nothing.
   */
  public abstract void setField(Variant paramVariant1, Variant paramVariant2) throws ComException;

  public abstract RangeDispatch4 getNext() throws ComException;

  public abstract Document5 getDocument() throws ComException;

  public abstract RangeDispatch4 getSelection() throws ComException;
}
