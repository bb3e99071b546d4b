/*
 * Binds a COM object to the SheetDispatch interface without adding methods of its own: it offers
 * only constructors, cloning and a fixed interface id, and every call otherwise goes to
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
import com.evnorex.ole.automation2.SheetDispatch;
import unnamed.StringDecryptor;

public final class FrameDispatch extends IDispatchImpl
    implements SheetDispatch
{
  /**
   * Created once, when the class is initialised, and shared by all instances through getIID.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        ""));

  public FrameDispatch(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  public FrameDispatch(CLSID clsID, IUnknownImpl unkn, ClsCtx clsCtx) throws
      ComException {
    super(clsID, unkn, clsCtx);
  }

  public FrameDispatch(CLSID clsID, ClsCtx clsCtx) throws ComException {
    super(clsID, clsCtx);
  }

  /**
   * Attaches no COM object, leaving an empty wrapper that can be filled as an out-parameter.
   */
  public FrameDispatch() {
  }

  public IID getIID() {
    return interfaceId;
  }

  protected FrameDispatch(IUnknownImpl iunknownimpl) throws ComException {
    super(iunknownimpl);
  }

  public static final String progId = StringDecryptor.decrypt("");

  /**
   * new FrameDispatch(this) picks the protected IUnknownImpl constructor, the more specific
   * overload, so the copy is built over this instance.
   */
  @Override
  public Object clone() {
    return new FrameDispatch(this);
  }
}
