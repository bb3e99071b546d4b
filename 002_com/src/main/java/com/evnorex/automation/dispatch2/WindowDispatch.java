/*
 * Binds a COM object to the FolderDispatch interface and adds no calls: it offers only
 * constructors, cloning and a static interface id, with all other behaviour inherited from
 * IDispatchImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.FolderDispatch;
import unnamed.StringDecryptor;

public final class WindowDispatch extends IDispatchImpl
    implements FolderDispatch
{
  /**
   * Created once, when the class is initialised, and returned by getIID for all instances.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        ""));

  public WindowDispatch(CLSID clsID, ClsCtx clsCtx) throws ComException {
    super(clsID, clsCtx);
  }

  public WindowDispatch(CLSID clsID, IUnknownImpl unkn, ClsCtx clsCtx) throws
      ComException {
    super(clsID, unkn, clsCtx);
  }

  public WindowDispatch(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  /**
   * Attaches no COM object, giving an empty wrapper that can be filled through a Pointer.
   */
  public WindowDispatch() {
  }

  /**
   * this matches the protected IUnknownImpl constructor more specifically than the IUnknown one,
   * so the copy is built over the same instance.
   */
  @Override
  public Object clone() {
    return new WindowDispatch(this);
  }

  protected WindowDispatch(IUnknownImpl iunknownimpl) throws ComException {
    super(iunknownimpl);
  }

  public IID getIID() {
    return interfaceId;
  }

  public static final String progId = StringDecryptor.decrypt("");
}
