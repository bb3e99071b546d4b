package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IListItems extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract IComSheet select(IDispatch[] paramArrayOfIDispatch) throws ComException;

  public abstract OfficeConstants getConstants() throws ComException;

  public abstract Int32 getCount() throws ComException;

  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract IDispatch getParent() throws ComException;

  public abstract IComSheet select(IDispatch paramIDispatch) throws ComException;

  public abstract IComSheet select(Variant paramVariant) throws ComException;

  public abstract Document5 getDocument() throws ComException;
}
