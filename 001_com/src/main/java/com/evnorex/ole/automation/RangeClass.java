/*
 * Binds a COM class identifier to FlagsHolder and returns it as FlagsObject. fromUnknown wraps an
 * existing object by querying it for the holder's IID. createRemote creates a new object for
 * CLASS_ID in the given context and runs it with oleRun before handing it back.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.dispatch.FlagsHolder;
import unnamed.StringDecryptor;

public final class RangeClass extends CoClass {

  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));


  public RangeClass(RangeClass other) {
    super(other);
  }

  public static FlagsObject fromUnknown(IUnknown unknown) throws ComException {
    FlagsHolder result = new FlagsHolder();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }


  public RangeClass() {
  }

  @Override
  public Object clone() {
    return new RangeClass(this);
  }

  public static FlagsObject createRemote(ClsCtx clsCtx) throws ComException {
    // The holder is created with the class identifier and the context, and oleRun then puts the
    // new object into the running state.
    FlagsHolder result = new FlagsHolder(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  public CLSID getCLSID() {
    return CLASS_ID;
  }
}
