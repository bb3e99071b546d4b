/*
 * Couples one COM class identifier with the ComRelayImpl dispatch wrapper and exposes it only as
 * ComTextRange. create constructs a new object from CLASS_ID and a ClsCtx and runs it; wrap asks
 * an existing IUnknown for the wrapper's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComRelayImpl;
import unnamed.StringDecryptor;

public final class ComRelayImplClass extends CoClass
{
  /**
   * Computed once by StringDecryptor.decrypt when the class is initialized.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public ComRelayImplClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static ComTextRange create(ClsCtx clsCtx) throws ComException
  {
    ComRelayImpl dispatch = new ComRelayImpl(CLASS_ID, clsCtx);
    // oleRun must follow construction, so the caller receives an object already in the running
    // state.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static ComTextRange wrap(IUnknown unknown) throws ComException
  {
    ComRelayImpl dispatch = new ComRelayImpl();
    // Fills the freshly built, empty wrapper through queryInterface using the wrapper's IID.
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public ComRelayImplClass(ComRelayImplClass original) {
    super(original);
  }

  public Object clone() {
    return new ComRelayImplClass(this);
  }
}
