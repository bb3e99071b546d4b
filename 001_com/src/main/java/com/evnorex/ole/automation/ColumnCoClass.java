/*
 * Factory for NamedAccessor wrappers over a single COM class whose CLSID is built once at class
 * initialization. create instantiates the class in the requested execution context and runs it,
 * and fromUnknown reuses an object the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.NamedAccessorImpl;

public final class ColumnCoClass extends CoClass {
  public static final CLSID clsid;
  
  public ColumnCoClass(ColumnCoClass other) {
    super(other);
  }
  
  @Override
  public Object clone() {
    return new ColumnCoClass(this);
  }
  
  public static NamedAccessor create(ClsCtx clsCtx) throws ComException {
    NamedAccessorImpl namedAccessor = new NamedAccessorImpl(clsid, clsCtx);
    OleFunctions.oleRun(namedAccessor);
    return namedAccessor;
  }
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  public ColumnCoClass() {}
  
  public static NamedAccessor fromUnknown(IUnknown unknown) throws ComException {
    // Nothing new is created here: the empty wrapper is the out target that queryInterface fills
    // for the wrapper's own IID.
    NamedAccessorImpl namedAccessor = new NamedAccessorImpl();
    unknown.queryInterface(namedAccessor.getIID(), namedAccessor);
    return namedAccessor;
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
