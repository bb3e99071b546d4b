/*
 * Exposes ObjectDispatchA wrappers for the COM class named by clsid, which is built once in the
 * static initializer. create instantiates that class for the given ClsCtx and hands the wrapper to
 * OleFunctions.oleRun before returning it. fromUnknown creates nothing and only queries an
 * existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ObjectDispatchAImpl;

public final class TableCoClass extends CoClass {
  public static final CLSID clsid;
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  @Override
  public Object clone() {
    return new TableCoClass(this);
  }
  
  public static ObjectDispatchA create(ClsCtx clsCtx) throws ComException {
    ObjectDispatchAImpl objectDispatchA = new ObjectDispatchAImpl(clsid, clsCtx);
    OleFunctions.oleRun(objectDispatchA);
    return objectDispatchA;
  }
  
  public static ObjectDispatchA fromUnknown(IUnknown unknown) throws ComException {
    ObjectDispatchAImpl objectDispatchA = new ObjectDispatchAImpl();
    unknown.queryInterface(objectDispatchA.getIID(), objectDispatchA);
    return objectDispatchA;
  }
  
  /**
   * Used by clone, which passes this instance on to the CoClass copy constructor.
   */
  public TableCoClass(TableCoClass other) {
    super(other);
  }
  
  public TableCoClass() {}
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
