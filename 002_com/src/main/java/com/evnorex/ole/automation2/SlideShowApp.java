/*
 * Binds the class identifier CLSID_APP to a factory for IListItems objects backed by
 * DocumentDispatch16. create starts a new COM object in the given ClsCtx and runs it, while attach
 * wraps an already existing object through its IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch16;

public final class SlideShowApp extends CoClass {
  public static final CLSID CLSID_APP = CLSID.create(unnamed.StringDecoder.decode(""));

  public static IListItems create(ClsCtx clsCtx) throws ComException {
    DocumentDispatch16 dispatch = new DocumentDispatch16(CLSID_APP, clsCtx);
    // oleRun places the new object in its running state before the wrapper reaches the caller.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  @Override
  public Object clone() {
    return new SlideShowApp(this);
  }

  public SlideShowApp(SlideShowApp arg) {
    super(arg);
  }

  public CLSID getCLSID() {
    return CLSID_APP;
  }

  public static IListItems attach(IUnknown unk) throws ComException {
    DocumentDispatch16 dispatch = new DocumentDispatch16();
    // queryInterface fills the empty wrapper with the interface matching its own IID, so it refers
    // to the object behind unk rather than a new one.
    unk.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public SlideShowApp() {
  }
}
