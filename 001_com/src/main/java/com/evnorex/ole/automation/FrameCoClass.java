/*
 * Supplies SettingsDispatch wrappers for the COM class named by clsid. create allocates an
 * instance in the given ClsCtx and passes it through OleFunctions.oleRun, and fromUnknown converts
 * an interface the caller holds by calling queryInterface with the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.SettingsDispatchImpl;

public final class FrameCoClass extends CoClass {
  public static final CLSID clsid;
  
  public static SettingsDispatch create(ClsCtx clsCtx) throws ComException {
    SettingsDispatchImpl settingsDispatch = new SettingsDispatchImpl(clsid, clsCtx);
    OleFunctions.oleRun(settingsDispatch);
    return settingsDispatch;
  }
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  public static SettingsDispatch fromUnknown(IUnknown unknown) throws ComException {
    SettingsDispatchImpl settingsDispatch = new SettingsDispatchImpl();
    unknown.queryInterface(settingsDispatch.getIID(), settingsDispatch);
    return settingsDispatch;
  }
  
  @Override
  public Object clone() {
    return new FrameCoClass(this);
  }
  
  public FrameCoClass(FrameCoClass other) {
    super(other);
  }
  
  public FrameCoClass() {}
  
  static {
    // Runs once per class load, before any static method reads clsid; if CLSID.create throws, the
    // class fails to initialize with ExceptionInInitializerError.
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
