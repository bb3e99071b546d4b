/*
 * Wraps one COM class as WindowDispatch3 objects. create constructs a new object from clsid and
 * the chosen ClsCtx and then runs it, and fromUnknown queries an existing IUnknown for the
 * wrapper's interface. clsid is set in the static block and does not change after.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class RangeCoClass extends CoClass {
  public static final CLSID clsid;
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  @Override
  public Object clone() {
    // clone goes through the copy constructor, so CoClass decides what the copy shares with this
    // instance.
    return new RangeCoClass(this);
  }
  
  public RangeCoClass() {}
  
  public static WindowDispatch3 create(ClsCtx clsCtx) throws ComException {
    WindowDispatch3Impl windowDispatch3 = new WindowDispatch3Impl(clsid, clsCtx);
    OleFunctions.oleRun(windowDispatch3);
    return windowDispatch3;
  }
  
  public static WindowDispatch3 fromUnknown(IUnknown unknown) throws ComException {
    WindowDispatch3Impl windowDispatch3 = new WindowDispatch3Impl();
    unknown.queryInterface(windowDispatch3.getIID(), windowDispatch3);
    return windowDispatch3;
  }
  
  public RangeCoClass(RangeCoClass other) {
    super(other);
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
