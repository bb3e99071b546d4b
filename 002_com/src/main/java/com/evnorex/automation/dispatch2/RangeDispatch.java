/*
 * Binds a COM object to the ApplicationDispatch interface and adds no calls of its own: it offers
 * only constructors, cloning and a static interface id, with all behaviour inherited from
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
import com.evnorex.ole.automation2.ApplicationDispatch;
import unnamed.StringDecryptor;

public final class RangeDispatch extends IDispatchImpl
    implements ApplicationDispatch
{
  /**
   * A public static constant, set once when the class is initialised.
   */
  public static final String progId = StringDecryptor.decrypt("");

  /**
   * Returned unchanged by getIID, so every RangeDispatch reports the same interface id.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        ""
                                                        )
  );

  public RangeDispatch(CLSID clsID, ClsCtx clsCtx) throws ComException {
    super(clsID, clsCtx);
  }

  public RangeDispatch(CLSID clsID, IUnknownImpl unkn, ClsCtx clsCtx) throws
      ComException {
    super(clsID, unkn, clsCtx);
  }

  public RangeDispatch(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  /**
   * Attaches no COM object; an empty instance like this can be filled as an out-parameter through
   * a Pointer.
   */
  public RangeDispatch() {
  }

  /**
   * The argument this matches the protected IUnknownImpl constructor more specifically than the
   * IUnknown one, so the copy is built over this instance.
   */
  @Override
  public Object clone() {
    return new RangeDispatch(this);
  }

  protected RangeDispatch(IUnknownImpl iunknownimpl) throws ComException {
    super(iunknownimpl);
  }

  public IID getIID() {
    return interfaceId;
  }
}
