/*
 * Binds the class identifier CLSID_APP to a factory for Window3 objects backed by
 * ApplicationDispatch9. create starts a new COM object in the given ClsCtx, and attach wraps an
 * object that already exists.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ApplicationDispatch9;

public final class ColorScheme extends CoClass {
  public static final CLSID CLSID_APP = CLSID.create(unnamed.StringDecoder.decode(""));

  public ColorScheme(ColorScheme arg) {
    super(arg);
  }

  public ColorScheme() {
  }

  public static Window3 create(ClsCtx clsCtx) throws ComException {
    ApplicationDispatch9 dispatch = new ApplicationDispatch9(CLSID_APP, clsCtx);
    // oleRun puts the newly created object into its running state before it is handed back.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  @Override
  public Object clone() {
    return new ColorScheme(this);
  }

  public static Window3 attach(IUnknown unk) throws ComException {
    ApplicationDispatch9 dispatch = new ApplicationDispatch9();
    // Fills the empty wrapper with the interface named by its own IID, so the result refers to the
    // object behind unk; no new object is created.
    unk.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public CLSID getCLSID() {
    return CLSID_APP;
  }
}
