/*
 * Binds the class identifier CLSID_APP to a factory for ISearchResult objects backed by
 * SettingsDispatchImpl. attach wraps an existing object by querying its IUnknown, and create
 * starts a new one in the given ClsCtx and runs it.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.SettingsDispatchImpl;

public final class SlideView extends CoClass {
  public static final CLSID CLSID_APP = CLSID.create(unnamed.StringDecoder.decode(""));

  public static ISearchResult attach(IUnknown unk) throws ComException {
    SettingsDispatchImpl settings = new SettingsDispatchImpl();
    // The new, empty SettingsDispatchImpl supplies the IID to query for and receives the
    // interface, so it ends up referring to the object behind unk.
    unk.queryInterface(settings.getIID(), settings);
    return settings;
  }

  @Override
  public Object clone() {
    return new SlideView(this);
  }

  public static ISearchResult create(ClsCtx clsCtx) throws ComException {
    SettingsDispatchImpl settings = new SettingsDispatchImpl(CLSID_APP, clsCtx);
    // Runs the created object through oleRun so it is in its running state when returned.
    OleFunctions.oleRun(settings);
    return settings;
  }

  public CLSID getCLSID() {
    return CLSID_APP;
  }

  public SlideView(SlideView arg) {
    super(arg);
  }

  public SlideView() {
  }
}
