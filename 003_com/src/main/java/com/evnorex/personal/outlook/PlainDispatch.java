/*
 * Wraps a COM dispatch interface under a fixed IID but declares no property or method slots of its
 * own. It has only the constructors shared by the other wrappers, getIID and clone.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.PlainApi;

public class PlainDispatch extends IDispatchImpl implements PlainApi
{
  /**
   * Parsed into interfaceId once, when the class loads, and returned by getIID.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672E6-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public PlainDispatch()
  {
  }

  protected PlainDispatch(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public PlainDispatch(IUnknown that) throws ComException
  {
    super(that);
  }

  public PlainDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, dwClsContext);
  }

  public PlainDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Passes this wrapper to the protected constructor, which hands it to the superclass.
    return new PlainDispatch(this);
  }
}
