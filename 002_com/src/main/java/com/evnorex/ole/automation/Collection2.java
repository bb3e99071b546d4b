/*
 * Declares an IDispatch-based COM collection that hands out RangeFacade items by Int32 through
 * getItem or getItemAt. It reports its size through getCount and exposes an IUnknown through
 * getUnknown; each call may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public abstract interface Collection2 extends IDispatch
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract IUnknown getUnknown()
    throws ComException;

  public abstract RangeFacade getItemAt(Int32 paramInt32)
    throws ComException;

  public abstract Int32 getCount()
    throws ComException;

  public abstract RangeFacade getItem(Int32 paramInt32)
    throws ComException;
}
