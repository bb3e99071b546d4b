/*
 * COM dispatch interface with two read-write properties, a VariantBool visibility flag and an
 * Int32 count, beside read-only title, chart type, line format and context objects. All calls
 * declare ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IPrintSettings extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract VariantBool isVisible() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract Document5 getDocument() throws ComException;

  public abstract BStr getTitle() throws ComException;

  public abstract IDispatch getParent() throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  /**
   * Pairs with isVisible; both carry the flag as VariantBool rather than Java boolean.
   */
  public abstract void setVisible(VariantBool paramVariantBool) throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract ChartType2 getChartType() throws ComException;

  public abstract ShapeDispatch2 getLineFormat() throws ComException;

  /**
   * Pairs with getCount; both use Int32.
   */
  public abstract void setCount(Int32 paramInt32) throws ComException;
}
