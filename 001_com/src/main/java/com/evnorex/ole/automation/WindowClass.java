/*
 * Associates a COM class identifier with CollectionDispatch3Impl and returns it as
 * CollectionDispatch3. createRemote builds the wrapper for CLASS_ID in the given execution context
 * and moves the new object into the running state through oleRun. fromUnknown instead queries an
 * existing object for the wrapper's IID and stores the pointer in a fresh instance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.CollectionDispatch3Impl;

public final class WindowClass extends CoClass {

  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));


  public WindowClass() {
  }

  public WindowClass(WindowClass other) {
    super(other);
  }

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  /**
   * Overrides clone so that the copy is a WindowClass built through the CoClass copy constructor.
   */
  @Override
  public Object clone() {
    return new WindowClass(this);
  }

  public static CollectionDispatch3 createRemote(ClsCtx clsCtx) throws ComException {
    CollectionDispatch3Impl result = new CollectionDispatch3Impl(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  public static CollectionDispatch3 fromUnknown(IUnknown unknown) throws ComException {
    CollectionDispatch3Impl result = new CollectionDispatch3Impl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }
}
