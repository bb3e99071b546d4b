/*
 * Connects a single COM class identifier to SettingsHolderView wrappers. create makes and runs a
 * new instance within the given ClsCtx, and fromUnknown reuses an object the caller already holds
 * by querying it for the wrapper's IID. No instance fields are added beyond CoClass, so every
 * instance reports the same clsid.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.SettingsHolderViewImpl;

public final class SheetCoClass extends CoClass {
  public static final CLSID clsid;
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  @Override
  public Object clone() {
    return new SheetCoClass(this);
  }
  
  public static SettingsHolderView create(ClsCtx clsCtx) throws ComException {
    SettingsHolderViewImpl settingsHolderView = new SettingsHolderViewImpl(clsid, clsCtx);
    OleFunctions.oleRun(settingsHolderView);
    return settingsHolderView;
  }
  
  public static SettingsHolderView fromUnknown(IUnknown unknown) throws ComException {
    SettingsHolderViewImpl settingsHolderView = new SettingsHolderViewImpl();
    unknown.queryInterface(settingsHolderView.getIID(), settingsHolderView);
    return settingsHolderView;
  }
  
  public SheetCoClass() {}
  
  public SheetCoClass(SheetCoClass other) {
    super(other);
  }
  
  static {
    // Computed once, and every factory call reads this value.
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
