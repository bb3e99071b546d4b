/*
 * Gives access to DocumentDispatch2 objects of a single COM class. A new one comes from create,
 * which instantiates it for a ClsCtx and starts it with OleFunctions.oleRun, and an existing one
 * comes from fromUnknown. The identifier that both rely on is fixed at class load.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.DocumentDispatch2Impl;

public final class ShapeCoClass extends CoClass {
  public static final CLSID clsid;
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  public static DocumentDispatch2 create(ClsCtx clsCtx) throws ComException {
    DocumentDispatch2Impl documentDispatch2 = new DocumentDispatch2Impl(clsid, clsCtx);
    OleFunctions.oleRun(documentDispatch2);
    return documentDispatch2;
  }
  
  public static DocumentDispatch2 fromUnknown(IUnknown unknown) throws ComException {
    DocumentDispatch2Impl documentDispatch2 = new DocumentDispatch2Impl();
    // queryInterface writes the interface pointer for the wrapper's IID into the freshly built
    // wrapper, which is then returned.
    unknown.queryInterface(documentDispatch2.getIID(), documentDispatch2);
    return documentDispatch2;
  }
  
  @Override
  public Object clone() {
    return new ShapeCoClass(this);
  }
  
  public ShapeCoClass() {}
  
  public ShapeCoClass(ShapeCoClass other) {
    super(other);
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
