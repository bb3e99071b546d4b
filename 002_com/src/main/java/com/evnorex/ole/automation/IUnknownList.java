/*
 * Extends IWordRangeDispatch with an IUnknown that can be read and written and a setter taking an
 * array of IUnknown. It also exposes first and last DispatchFacade accessors and an
 * IVariantHolder, which is itself a DispatchFacade.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;

public abstract interface IUnknownList extends IWordRangeDispatch
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract IUnknown getUnknown()
    throws ComException;

  public abstract void setItems(IUnknown[] paramArrayOfIUnknown)
    throws ComException;

  public abstract IVariantHolder getHolder()
    throws ComException;

  public abstract void setUnknown(IUnknown paramIUnknown)
    throws ComException;

  public abstract DispatchFacade getFirst()
    throws ComException;

  public abstract DispatchFacade getLast()
    throws ComException;
}
