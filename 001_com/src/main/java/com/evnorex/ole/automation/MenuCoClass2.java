/*
 * Creates or adopts ComFlagView wrappers for one COM class. The static clsid is computed when the
 * class loads, create uses it with a ClsCtx to make and run a new object, and fromUnknown takes an
 * existing IUnknown through queryInterface instead.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ComFlagViewImpl;

public final class MenuCoClass2 extends CoClass {
  public static final CLSID clsid;
  
  public static ComFlagView create(ClsCtx clsCtx) throws ComException {
    ComFlagViewImpl comFlagView = new ComFlagViewImpl(clsid, clsCtx);
    OleFunctions.oleRun(comFlagView);
    return comFlagView;
  }
  
  /**
   * All instances share one identifier, so getCLSID returns the same static clsid whatever the
   * instance.
   */
  public CLSID getCLSID() {
    return clsid;
  }
  
  @Override
  public Object clone() {
    return new MenuCoClass2(this);
  }
  
  public static ComFlagView fromUnknown(IUnknown unknown) throws ComException {
    ComFlagViewImpl comFlagView = new ComFlagViewImpl();
    unknown.queryInterface(comFlagView.getIID(), comFlagView);
    return comFlagView;
  }
  
  public MenuCoClass2() {}
  
  public MenuCoClass2(MenuCoClass2 other) {
    super(other);
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
