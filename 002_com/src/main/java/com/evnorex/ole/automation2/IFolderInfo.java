/*
 * COM dispatch interface exposing settable state: an enabled flag, an Int32 size and read-only
 * path, hidden and chart type values. Size has both getSize and setSize, while enabled has only a
 * setter and hidden only a getter. Every member declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IFolderInfo extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract void setEnabled(VariantBool paramVariantBool) throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract BStr getPath() throws ComException;

  /**
   * Int32 is the JNIWrapper 32-bit value type; setSize accepts the same type.
   */
  public abstract Int32 getSize() throws ComException;

  public abstract ShapeDispatch2 getLineFormat() throws ComException;

  public abstract IDispatch getParent() throws ComException;


  public abstract VariantBool isHidden() throws ComException;


  public abstract void setSize(Int32 paramInt32) throws ComException;

  public abstract ChartType2 getChartType() throws ComException;

    /**
     * Declared without modifiers and fully qualified; interface members are public and abstract
     * regardless.
     */
    com.evnorex.ole.automation2.CollectionObject getItemSettings() throws ComException;

    Document5 getItemDocument() throws ComException;
}
