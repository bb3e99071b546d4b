/*
 * Ties a COM class identifier to ApplicationInterface2Impl and gives callers the
 * ApplicationInterface2 view of it. createRemote creates the object for CLASS_ID in the given
 * ClsCtx and moves it into the running state with oleRun before returning it. fromUnknown instead
 * wraps an existing object by querying it for the implementation's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ApplicationInterface2Impl;

public final class ProfileClass extends CoClass {

  /**
   * Resolved once, when the class loads.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));


  public ProfileClass() {
  }

  public ProfileClass(ProfileClass other) {
    super(other);
  }

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  @Override
  public Object clone() {
    return new ProfileClass(this);
  }

  public static ApplicationInterface2 createRemote(ClsCtx clsCtx) throws ComException {
    ApplicationInterface2Impl result = new ApplicationInterface2Impl(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  public static ApplicationInterface2 fromUnknown(IUnknown unknown) throws ComException {
    ApplicationInterface2Impl result = new ApplicationInterface2Impl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }
}
