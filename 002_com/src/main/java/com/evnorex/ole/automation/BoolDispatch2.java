/*
 * Declares a dispatch interface exposing four boolean properties through get or set methods that
 * exchange VariantBool values, with every call declaring ComException; the check flag's getter is
 * named isCheckFlag rather than getCheckFlag.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public abstract interface BoolDispatch2 extends IDispatch
{
  /**
   * Interface fields are implicitly public, static and final, so this identifier string is
   * computed once, when the interface is first initialized.
   */
  String INTERFACE_IDENTIFIER = unnamed.StringDecoder.decode("");

  public abstract void setDisplayFlag(VariantBool value)
    throws ComException;

  public abstract VariantBool getDisplayFlag()
    throws ComException;

  public abstract void setEditFlag(VariantBool value)
    throws ComException;

  public abstract VariantBool getEditFlag()
    throws ComException;

  public abstract VariantBool isCheckFlag()
    throws ComException;

  public abstract void setCheckFlag(VariantBool value)
    throws ComException;

  public abstract VariantBool getLinkFlag()
    throws ComException;

  public abstract void setLinkFlag(VariantBool value)
    throws ComException;
}
