/*
 * Declares an IDispatch-based COM control interface. Visible, enabled, checked, height, name and
 * label can each be both read and written. Title, width and locked are setter-only, while length,
 * description and read-only state can only be read. It also navigates to a Workbook, a LineFormat
 * and AkDispatch objects, and offers two argument-free actions, apply and clear.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface Control extends IDispatch
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract void setTitle(BStr paramBStr)
    throws ComException;

  /**
   * Boolean state travels as VariantBool, not Java boolean, in both the is-getters and the
   * setters.
   */
  public abstract VariantBool isVisible()
    throws ComException;

  /**
   * getWorkbook and getDocument are both declared to return a Workbook.
   */
  public abstract Workbook getWorkbook()
    throws ComException;

  public abstract LineFormat getLineFormat()
    throws ComException;

  /**
   * Looks up an AkDispatch by a ComEnumCommand value instead of by an index or a name.
   */
  public abstract AkDispatch getItem(ComEnumCommand paramComEnumCommand)
    throws ComException;

  public abstract void setWidth(Int32 paramInt32)
    throws ComException;

  /**
   * Takes no arguments and returns nothing, so its only visible failure is a ComException.
   */
  public abstract void apply()
    throws ComException;

  public abstract void setLocked(VariantBool paramVariantBool)
    throws ComException;

  public abstract Int32 getHeight()
    throws ComException;

  public abstract void setHeight(Int32 paramInt32)
    throws ComException;

  public abstract void setVisible(VariantBool paramVariantBool)
    throws ComException;

  public abstract AkDispatch getBookmark()
    throws ComException;

  public abstract Int32 getLength()
    throws ComException;

  public abstract void setName(BStr paramBStr)
    throws ComException;

  public abstract BStr getName()
    throws ComException;

  public abstract VariantBool isReadOnly()
    throws ComException;

  public abstract BStr getDescription()
    throws ComException;

  public abstract VariantBool isEnabled()
    throws ComException;

  public abstract void setLabel(BStr paramBStr)
    throws ComException;

  public abstract void setEnabled(VariantBool paramVariantBool)
    throws ComException;

  public abstract Workbook getDocument()
    throws ComException;

  public abstract void setChecked(VariantBool paramVariantBool)
    throws ComException;

  public abstract void clear()
    throws ComException;

  public abstract VariantBool isChecked()
    throws ComException;

  public abstract BStr getLabel()
    throws ComException;
}
