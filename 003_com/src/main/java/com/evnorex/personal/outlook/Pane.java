/*
 * Wraps a COM dispatch interface as a PaneInterface. Apart from reporting its fixed IID and
 * cloning, every call goes through the inherited IDispatchImpl.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.PaneInterface;

public class Pane extends IDispatchImpl implements PaneInterface {

  public static final String INTERFACE_IDENTIFIER = "{000672EC-0000-0000-C000-000000000046}";
  /**
   * Created once at class load and returned by getIID for every Pane.
   */
  private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

  public Pane() {
    super();
  }

  protected Pane(IUnknownImpl fragment) throws ComException {
    super(fragment);
  }

  public Pane(IUnknown parentInterface) throws ComException {
    super(parentInterface);
  }
  
  public Pane(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }
  
   
  public Pane(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public IID getIID() {
    return interfaceIid;
  }

  /**
   * Builds the copy by handing this instance to a wrapping constructor.
   */
  public Object clone() {
    return new Pane(this);
  }
}
