/*
 * Extends DispatchFacade with one write-only Variant property; setVariant can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IVariantHolder extends DispatchFacade
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract void setVariant(Variant paramVariant)
    throws ComException;
}
