package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ContactHandleApi;

/**
 * Adds no members beyond those inherited from IDispatchImpl. Only the interface id set by
 * INTERFACE_IDENTIFIER distinguishes this wrapper.
 */
public class ContactHandle extends IDispatchImpl implements ContactHandleApi {

  public static final String INTERFACE_IDENTIFIER = "{00067368-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Default constructor.
   */
  public ContactHandle() {
    super();
  }

  /**
   * Constructor used when wrapping a native peer.
   */
  protected ContactHandle(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps the existing IDispatch function interface
   */
  public ContactHandle(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates and wraps an object of the given class id.
   */
  public ContactHandle(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Creates and wraps an object of the given class id with the specified punkOuter.
   */
  public ContactHandle(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public IID getIID() {
    // Returns the IID parsed once at class load and shared by all instances.
    return interfaceId;
  }

  public Object clone() {
    // Wraps this instance's native object again. No CLSID is passed, so no new COM object is
    // created.
    return new ContactHandle(this);
  }
}
