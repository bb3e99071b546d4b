/*
 * Maps a COM class identifier to ComValueAccessorImpl and exposes it as ComValueAccessor.
 * fromUnknown queries an existing object for the accessor's IID and stores the result in a fresh
 * accessor. createRemote creates the object for CLASS_ID in the given ClsCtx and calls oleRun
 * before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ComValueAccessorImpl;

public final class SelectionClass extends CoClass {

  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  public SelectionClass(SelectionClass other) {
    super(other);
  }

  @Override
  public Object clone() {
    return new SelectionClass(this);
  }

  public static ComValueAccessor fromUnknown(IUnknown unknown) throws ComException {
    ComValueAccessorImpl result = new ComValueAccessorImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }

  public SelectionClass() {
  }

  /**
   * Both steps can throw ComException, which reaches the caller unchanged.
   */
  public static ComValueAccessor createRemote(ClsCtx clsCtx) throws ComException {
    ComValueAccessorImpl result = new ComValueAccessorImpl(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }
}
