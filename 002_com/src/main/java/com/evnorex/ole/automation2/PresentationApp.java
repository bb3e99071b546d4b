/*
 * Binds the class identifier CLSID_APP to a factory for IWindow objects backed by ComWindow2.
 * create starts a new COM object in the given ClsCtx and runs it, while attach wraps an object
 * that already exists.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComWindow2;

public final class PresentationApp extends CoClass {
  public static final CLSID CLSID_APP = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID() {
    return CLSID_APP;
  }

  public static IWindow attach(IUnknown unk) throws ComException {
    ComWindow2 dispatch = new ComWindow2();
    // Fills the empty ComWindow2 with the interface named by its own IID; the wrapper then refers
    // to the object behind unk, and nothing new is created.
    unk.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  @Override
  public Object clone() {
    return new PresentationApp(this);
  }

  public static IWindow create(ClsCtx clsCtx) throws ComException {
    ComWindow2 dispatch = new ComWindow2(CLSID_APP, clsCtx);
    // oleRun moves the new object into its running state before the wrapper is returned to the
    // caller.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public PresentationApp(PresentationApp arg) {
    super(arg);
  }

  public PresentationApp() {
  }
}
