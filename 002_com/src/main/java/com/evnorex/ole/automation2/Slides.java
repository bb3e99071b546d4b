/*
 * Binds the class identifier CLSID_APP to a factory for IItemCollection objects backed by
 * ComItemList. create starts a new COM object in the given ClsCtx and runs it, while attach wraps
 * one that already exists.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComItemList;

public final class Slides extends CoClass {
  public static final CLSID CLSID_APP = CLSID.create(unnamed.StringDecoder.decode(""));

  public static IItemCollection create(ClsCtx clsCtx) throws ComException {
    ComItemList dispatch = new ComItemList(CLSID_APP, clsCtx);
    // oleRun moves the new object into its running state before it is returned.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  @Override
  public Object clone() {
    return new Slides(this);
  }

  public CLSID getCLSID() {
    return CLSID_APP;
  }

  public Slides() {
  }

  public Slides(Slides arg) {
    super(arg);
  }

  public static IItemCollection attach(IUnknown unk) throws ComException {
    ComItemList dispatch = new ComItemList();
    // Fills the empty ComItemList with the interface named by its IID, taken from unk; nothing new
    // is created.
    unk.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

}
