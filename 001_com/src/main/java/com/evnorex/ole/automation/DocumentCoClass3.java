/*
 * Produces ApplicationDispatch3 wrappers for one COM class, either by creating and running a new
 * instance for a ClsCtx or by querying an IUnknown the caller already has. Both paths depend on
 * clsid or on the wrapper's IID, and the static block fixes clsid once per class load.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ApplicationDispatch3Impl;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ApplicationDispatch3Impl;

public final class DocumentCoClass3 extends CoClass {
  public static final CLSID clsid;
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  public static ApplicationDispatch3 create(ClsCtx clsCtx) throws ComException {
    ApplicationDispatch3Impl applicationDispatch3 = new ApplicationDispatch3Impl(clsid, clsCtx);
    // The object is started before return, so callers receive it already running.
    OleFunctions.oleRun(applicationDispatch3);
    return applicationDispatch3;
  }
  
  public static ApplicationDispatch3 fromUnknown(IUnknown unknown) throws ComException {
    ApplicationDispatch3Impl applicationDispatch3 = new ApplicationDispatch3Impl();
    unknown.queryInterface(applicationDispatch3.getIID(), applicationDispatch3);
    return applicationDispatch3;
  }
  
  @Override
  public Object clone() {
    return new DocumentCoClass3(this);
  }
  
  public DocumentCoClass3() {}
  
  /**
   * Copy construction is left to CoClass, and clone relies on it.
   */
  public DocumentCoClass3(DocumentCoClass3 other) {
    super(other);
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
