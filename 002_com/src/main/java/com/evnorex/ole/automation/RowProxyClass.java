/*
 * Ties one COM class identifier to the RowProxy dispatch wrapper and hands it out as
 * ItemCollection. The object is either created from CLASS_ID and a ClsCtx and then run, or
 * obtained from an existing IUnknown by queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.RowProxy;
import unnamed.StringDecryptor;

public final class RowProxyClass extends CoClass
{
  /**
   * Shared CLSID computed by StringDecryptor.decrypt at class initialization.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public RowProxyClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static ItemCollection create(ClsCtx clsCtx) throws ComException
  {
    RowProxy dispatch = new RowProxy(CLASS_ID, clsCtx);
    // Run before return, so callers get an object in the running state.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static ItemCollection wrap(IUnknown unknown) throws ComException
  {
    RowProxy dispatch = new RowProxy();
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public RowProxyClass(RowProxyClass original) {
    super(original);
  }

  public Object clone() {
    // Duplicates through the copy constructor, which hands this instance to CoClass.
    return new RowProxyClass(this);
  }
}
