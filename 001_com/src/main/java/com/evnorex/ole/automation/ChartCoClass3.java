/*
 * Ties one COM class identifier to the ApplicationInterface3 wrapper and offers two ways to obtain
 * it. create builds a new object of that class in the given ClsCtx and starts it with
 * OleFunctions.oleRun, while fromUnknown asks an existing IUnknown for the wrapper's interface.
 * The shared clsid is set once in the static block, before either factory can use it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ApplicationInterface3Impl;

public final class ChartCoClass3 extends CoClass {
  public static final CLSID clsid;
  
  @Override
  public Object clone() {
    return new ChartCoClass3(this);
  }
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  public static ApplicationInterface3 create(ClsCtx clsCtx) throws ComException {
    ApplicationInterface3Impl applicationInterface3 = new ApplicationInterface3Impl(clsid, clsCtx);
    // OleRun puts the new object into the running state before it is returned.
    OleFunctions.oleRun(applicationInterface3);
    return applicationInterface3;
  }
  
  public static ApplicationInterface3 fromUnknown(IUnknown unknown) throws ComException {
    ApplicationInterface3Impl applicationInterface3 = new ApplicationInterface3Impl();
    unknown.queryInterface(applicationInterface3.getIID(), applicationInterface3);
    return applicationInterface3;
  }
  
  public ChartCoClass3(ChartCoClass3 other) {
    super(other);
  }
  
  public ChartCoClass3() {}
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
