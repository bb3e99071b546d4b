/*
 * Extends IWordDocumentExtDispatch with a mix of calls. There are read-only VariantBool flags,
 * VariantBool setters that have no matching getter in this interface, and a paired AddIns getter
 * and setter. Some accessors return BStr, CommandTarget or ItemSet values, and two calls, reset
 * and clearValue, take no arguments.
 */
package com.evnorex.ole.automation;

import com.evnorex.ole.automation2.AddIns;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public abstract interface ExtendedDocumentDispatch extends IWordDocumentExtDispatch
{
  /**
   * Implicitly static and final; evaluated once when the interface is initialized.
   */
  String INTERFACE_IDENTIFIER = unnamed.StringDecoder.decode("");

  public abstract BStr getBstrValue()
    throws ComException;

  public abstract void reset()
    throws ComException;

  public abstract CommandTarget getCommandTarget()
    throws ComException;

  public abstract VariantBool getFlag()
    throws ComException;

  public abstract ItemSet getItemSet()
    throws ComException;

  public abstract VariantBool getStatusFlag()
    throws ComException;

  public abstract void setEnabledFlag(VariantBool value)
    throws ComException;

  public abstract VariantBool getLockedFlag()
    throws ComException;

  /**
   * Pairs with getAddIns; the AddIns type comes from the automation2 package.
   */
  public abstract void setAddIns(AddIns addIns)
    throws ComException;

  public abstract void setVisibleFlag(VariantBool value)
    throws ComException;

  public abstract AddIns getAddIns()
    throws ComException;

  public abstract VariantBool getPendingFlag()
    throws ComException;

  /**
   * Like reset, this declares neither arguments nor a result; its effect is decided by the object
   * behind the interface.
   */
  public abstract void clearValue()
    throws ComException;
}
