/*
 * Binds an IDispatchImpl subclass to an interface identifier and adds no calls of its own. All
 * five constructors forward unchanged to the base class, and getIID returns the identifier created
 * at class load.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWordTableDispatch;
import unnamed.StringDecryptor;

public final class WindowDispatch extends IDispatchImpl implements IWordTableDispatch
{
  public WindowDispatch(CLSID clsid, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, clsctxinproc);
  }

  @Override
  public Object clone()
  {
    // clone goes through a single-argument constructor that wraps this instance.
    return new WindowDispatch(this);
  }

  public WindowDispatch()
  {
    super();
  }

  protected WindowDispatch(IUnknownImpl impl) throws ComException
  {
    super(impl);
  }

  public WindowDispatch(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctxinproc) throws ComException
  {
    super(clsid, iunknownimpl, clsctxinproc);
  }

  public static final String progId = StringDecryptor.decrypt("");
  /**
   * Because interfaceId is static final, it is built once per class load, and an exception from
   * IID.create there aborts class initialization.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

  public IID getIID()
  {
    return interfaceId;
  }

  public WindowDispatch(IUnknown unknown) throws ComException
  {
    super(unknown);
  }
}
