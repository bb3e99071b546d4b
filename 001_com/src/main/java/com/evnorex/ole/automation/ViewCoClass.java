/*
 * Returns NamedItemDispatch wrappers for the COM class whose CLSID is created once when the class
 * loads. create starts a new instance in the requested context, and fromUnknown converts an
 * IUnknown the caller supplies.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.NamedItemDispatchImpl;

public final class ViewCoClass extends CoClass {
  public static final CLSID clsid;
  
  public ViewCoClass(ViewCoClass other) {
    super(other);
  }
  
  public ViewCoClass() {}
  
  public static NamedItemDispatch create(ClsCtx clsCtx) throws ComException {
    NamedItemDispatchImpl namedItemDispatch = new NamedItemDispatchImpl(clsid, clsCtx);
    // OleRun moves the fresh object into the running state, so the caller gets a started instance.
    OleFunctions.oleRun(namedItemDispatch);
    return namedItemDispatch;
  }
  
  @Override
  public Object clone() {
    return new ViewCoClass(this);
  }
  
  public static NamedItemDispatch fromUnknown(IUnknown unknown) throws ComException {
    NamedItemDispatchImpl namedItemDispatch = new NamedItemDispatchImpl();
    unknown.queryInterface(namedItemDispatch.getIID(), namedItemDispatch);
    return namedItemDispatch;
  }
  
  /**
   * Reads the static clsid, which all instances share.
   */
  public CLSID getCLSID() {
    return clsid;
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
