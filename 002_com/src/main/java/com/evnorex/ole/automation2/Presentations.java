/*
 * Binds the class identifier CLSID_APP to a factory for Application2 objects backed by
 * AutomationDispatch. attach wraps an existing object by querying its IUnknown, and create starts
 * a new one in the given ClsCtx.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.AutomationDispatch;

public final class Presentations extends CoClass {
  public static final CLSID CLSID_APP = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID() {
    return CLSID_APP;
  }

  public static Application2 attach(IUnknown unk) throws ComException {
    AutomationDispatch dispatch = new AutomationDispatch();
    // Uses the IID of the new, empty wrapper to select the interface that queryInterface fills in
    // from unk.
    unk.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public Presentations() {
  }

  public static Application2 create(ClsCtx clsCtx) throws ComException {
    AutomationDispatch dispatch = new AutomationDispatch(CLSID_APP, clsCtx);
    // Runs the newly created object through oleRun, putting it in its running state before it is
    // returned.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public Presentations(Presentations arg) {
    super(arg);
  }

  @Override
  public Object clone() {
    // Copies through the Presentations(Presentations) constructor, which passes the argument to
    // CoClass.
    return new Presentations(this);
  }

}
