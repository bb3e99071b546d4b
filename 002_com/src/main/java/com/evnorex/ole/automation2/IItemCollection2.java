/*
 * COM dispatch interface for adding entries and reading a count, along with links to the document,
 * parent and application. The three add overloads all return ItemApi, so the outcome has one type
 * whichever argument form is used. Every member declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.Int32;
import unnamed.StringDecryptor;

public abstract interface IItemCollection2 extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract void setItem(Variant paramVariant) throws ComException;

  /**
   * Overloads take an IDispatch array, a single IDispatch or a Variant; Java picks one by the
   * static argument type.
   */
  public abstract ItemApi add(IDispatch[] paramArrayOfIDispatch) throws ComException;

  public abstract Document5 getDocument() throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract ItemApi add(IDispatch paramIDispatch) throws ComException;

  public abstract ItemApi add(Variant paramVariant) throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract IDispatch getParent() throws ComException;
}
