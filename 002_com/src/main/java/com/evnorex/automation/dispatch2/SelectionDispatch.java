/*
 * Binds a COM object to the DocumentDispatch interface without any calls of its own, offering only
 * constructors, cloning and a static interface id on top of IDispatchImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.DocumentDispatch;
import unnamed.StringDecryptor;

public final class SelectionDispatch extends IDispatchImpl
    implements DocumentDispatch
{
  /**
   * Created once, when the class is initialised, and returned by getIID for every instance.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        "")
  );

  public SelectionDispatch(CLSID clsID,
                           IUnknownImpl unkn,
                           ClsCtx clsCtx) throws ComException {
    super(clsID, unkn, clsCtx);
  }

  /**
   * Attaches no COM object, leaving a wrapper that can be filled later as an out-parameter.
   */
  public SelectionDispatch() {
  }

  protected SelectionDispatch(IUnknownImpl iunknownimpl) throws ComException {
    super(iunknownimpl);
  }

  /**
   * Overload resolution sends this to the protected IUnknownImpl constructor rather than the
   * public IUnknown one, so the copy is built over the same instance.
   */
  @Override
  public Object clone() {
    return new SelectionDispatch(this);
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * Wraps an interface reference the caller already holds.
   */
  public SelectionDispatch(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  public static final String progId = StringDecryptor.decrypt("");

  /**
   * Passes the class id and context to IDispatchImpl; a ComException from there reaches the
   * caller.
   */
  public SelectionDispatch(CLSID clsID, ClsCtx clsCtx) throws ComException {
    super(clsID, clsCtx);
  }
}
