/*
 * Pairs a COM class identifier with ProfileInterfaceImpl so that callers receive a
 * ProfileInterface. createRemote builds the wrapper for CLASS_ID in the requested context and runs
 * it through oleRun. fromUnknown starts from an empty wrapper and lets queryInterface on an
 * existing object fill it for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ProfileInterfaceImpl;

public final class ProfileFactoryClass extends CoClass {

  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));


  public ProfileFactoryClass() {
  }

  public ProfileFactoryClass(ProfileFactoryClass other) {
    super(other);
  }

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  /**
   * Delegates to the copy constructor, which passes the original on to the CoClass copy
   * constructor.
   */
  @Override
  public Object clone() {
    return new ProfileFactoryClass(this);
  }

  public static ProfileInterface createRemote(ClsCtx clsCtx) throws ComException {
    ProfileInterfaceImpl result = new ProfileInterfaceImpl(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  public static ProfileInterface fromUnknown(IUnknown unknown) throws ComException {
    ProfileInterfaceImpl result = new ProfileInterfaceImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }
}
