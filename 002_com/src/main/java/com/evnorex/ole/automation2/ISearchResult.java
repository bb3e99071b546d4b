/*
 * COM dispatch interface with two read-write properties, a VariantBool found flag and BStr text,
 * plus read-only context objects. Every member declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface ISearchResult extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  /**
   * Pairs with setFound; both carry the flag as VariantBool.
   */
  public abstract VariantBool isFound() throws ComException;

  public abstract IDispatch getParent() throws ComException;


  public abstract WorkbookDispatch2 getApplication() throws ComException;


  public abstract void setFound(VariantBool paramVariantBool) throws ComException;

  public abstract void setText(BStr paramBStr) throws ComException;

  public abstract Document5 getDocument() throws ComException;

  public abstract BStr getText() throws ComException;

    /**
     * Returns OfficeConstants, and getSelection returns Ribbon; neither has a setter.
     */
    OfficeConstants getContainer() throws ComException;

    Ribbon getSelection() throws ComException;
}
