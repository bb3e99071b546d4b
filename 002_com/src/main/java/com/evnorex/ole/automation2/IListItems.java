/*
 * COM dispatch interface that reports a count and builds IComSheet results from an item in three
 * argument forms. Every member declares ComException, including the context getters for the
 * parent, document and application.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IListItems extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract Int32 getCount() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract IDispatch getParent() throws ComException;

  public abstract Document5 getDocument() throws ComException;

    /**
     * The fetch methods take a single IDispatch, an IDispatch array or a Variant and return
     * IComSheet; these three lack explicit modifiers but are public and abstract like the others.
     */
    com.evnorex.ole.automation2.IComSheet fetchItemList(IDispatch item) throws ComException;

    com.evnorex.ole.automation2.IComSheet fetchItemListFromArray(IDispatch[] array) throws ComException;

    OfficeConstants fetchStream() throws ComException;

    com.evnorex.ole.automation2.IComSheet fetchItemListFromVariant(Variant argItem1) throws ComException;
}
