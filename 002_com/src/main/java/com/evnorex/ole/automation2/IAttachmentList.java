/*
 * COM dispatch interface for an object whose properties are read and written through getter and
 * setter pairs, such as getName with setName and isReady with setReady. Text travels as BStr and
 * flags as VariantBool, and every member declares ComException, so any call can fail at the COM
 * boundary.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IAttachmentList extends IDispatch
{
  /**
   * Interface id text, computed once when the interface is initialized, from
   * StringDecryptor.decrypt.
   */
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  /**
   * Write-only here: the interface declares setPath with no matching getter.
   */
  public abstract void setPath(BStr paramBStr) throws ComException;

  public abstract VariantBool isVisible() throws ComException;

  public abstract VariantBool isReady() throws ComException;

  public abstract BStr getName() throws ComException;

  /**
   * Takes an array, while setPresentation takes a single IPresentation; the only getter,
   * getPresentation, returns one value.
   */
  public abstract void setPresentations(IPresentation[] paramArrayOfIPresentation) throws ComException;

  public abstract void setReady(VariantBool paramVariantBool) throws ComException;

  /**
   * Returns a plain IDispatch, so callers must query for a more specific interface themselves.
   */
  public abstract IDispatch getOwner() throws ComException;

  public abstract void setName(BStr paramBStr) throws ComException;

  public abstract IPresentation getPresentation() throws ComException;

  public abstract Document5 getDocument() throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract BStr getTitle() throws ComException;

  public abstract void setPresentation(IPresentation paramIPresentation) throws ComException;
}
