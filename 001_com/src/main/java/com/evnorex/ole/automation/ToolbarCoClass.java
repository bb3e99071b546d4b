/*
 * Maps one COM class to the ItemsObject interface through the ItemsObjectDispatch wrapper. create
 * builds a new object from clsid and a ClsCtx and runs it with OleFunctions.oleRun, while
 * fromUnknown obtains the interface from an existing object through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ItemsObjectDispatch;

public final class ToolbarCoClass extends CoClass {
  public static final CLSID clsid;
  
  @Override
  public Object clone() {
    return new ToolbarCoClass(this);
  }
  
  public static ItemsObject create(ClsCtx clsCtx) throws ComException {
    ItemsObjectDispatch itemsObjectDispatch = new ItemsObjectDispatch(clsid, clsCtx);
    OleFunctions.oleRun(itemsObjectDispatch);
    return itemsObjectDispatch;
  }
  
  public static ItemsObject fromUnknown(IUnknown unknown) throws ComException {
    ItemsObjectDispatch itemsObjectDispatch = new ItemsObjectDispatch();
    // The result depends on the supplied object supporting the wrapper's IID, and queryInterface
    // performs that lookup into the new wrapper.
    unknown.queryInterface(itemsObjectDispatch.getIID(), itemsObjectDispatch);
    return itemsObjectDispatch;
  }
  
  public ToolbarCoClass() {}
  
  public CLSID getCLSID() {
    return clsid;
  }
  
  public ToolbarCoClass(ToolbarCoClass other) {
    super(other);
  }
  
  static {
    String str = StringDecryptor.decryptXorString("");
    clsid = CLSID.create(str);
  }
}
