/*
 * Declares an IDispatch-based COM view interface with five properties, filter, spacing, position,
 * count and mode, each of which can be both read and set. Filter and mode use the FilterKind and
 * ViewMode2 types and the others use Int32; each call can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface ViewApi extends IDispatch
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract void setFilter(FilterKind paramFilterKind)
    throws ComException;

  public abstract FilterKind getFilter()
    throws ComException;

  public abstract void setSpacing(Int32 paramInt32)
    throws ComException;

  public abstract void setPosition(Int32 paramInt32)
    throws ComException;

  public abstract void setCount(Int32 paramInt32)
    throws ComException;

  public abstract Int32 getCount()
    throws ComException;

  public abstract ViewMode2 getMode()
    throws ComException;

  public abstract Int32 getPosition()
    throws ComException;

  public abstract void setMode(ViewMode2 paramViewMode2)
    throws ComException;

  public abstract Int32 getSpacing()
    throws ComException;
}
