/*
 * Declares an IDispatch-based COM item whose Int32 index and Variant value can each be both read
 * and written. It is the element type that IItemList hands out.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface Member extends IDispatch
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract void setIndex(Int32 paramInt32)
    throws ComException;

  public abstract void setValue(Variant paramVariant)
    throws ComException;

  public abstract Int32 getIndex()
    throws ComException;

  public abstract Variant getValue()
    throws ComException;
}
