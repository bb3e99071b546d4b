/*
 * Creates CollectionDispatch2 wrappers for a single COM class. create constructs and runs a new
 * object for the given ClsCtx, and fromUnknown queries an existing IUnknown for the wrapper's IID.
 * The class identifier is built in the static block, so it is ready before either method runs.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.CollectionDispatch2Impl;

public final class WorkbookCoClass2 extends CoClass {
  public static final CLSID clsid;
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  @Override
  public Object clone() {
    return new WorkbookCoClass2(this);
  }
  
  public static CollectionDispatch2 create(ClsCtx clsCtx) throws ComException {
    CollectionDispatch2Impl collectionDispatch2 = new CollectionDispatch2Impl(clsid, clsCtx);
    // Starting the object before return spares callers a separate run step.
    OleFunctions.oleRun(collectionDispatch2);
    return collectionDispatch2;
  }
  
  public static CollectionDispatch2 fromUnknown(IUnknown unknown) throws ComException {
    CollectionDispatch2Impl collectionDispatch2 = new CollectionDispatch2Impl();
    unknown.queryInterface(collectionDispatch2.getIID(), collectionDispatch2);
    return collectionDispatch2;
  }
  
  public WorkbookCoClass2(WorkbookCoClass2 other) {
    super(other);
  }
  
  public WorkbookCoClass2() {}
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
