package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ViewHandleApi;

/**
 * Adds no members beyond those inherited from IDispatchImpl. Only the interface id set by
 * INTERFACE_IDENTIFIER distinguishes this wrapper.
 */
public class ViewHandle extends IDispatchImpl implements ViewHandleApi {

  public static final String INTERFACE_IDENTIFIER = "{000630F3-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Default constructor.
   */
  public ViewHandle() {
    super();
  }

  /**
   * Constructor used when wrapping a native peer.
   */
  protected ViewHandle(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps the existing IDispatch function interface
   */
  public ViewHandle(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates and wraps an object of the given class id.
   */
  public ViewHandle(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Creates and wraps an object of the given class id with the specified punkOuter.
   */
  public ViewHandle(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public IID getIID() {
    // Returns the IID parsed once at class load and shared by all instances.
    return interfaceId;
  }

  public Object clone() {
    // Wraps this instance's native object again. No CLSID is passed, so no new COM object is
    // created.
    return new ViewHandle(this);
  }
}
