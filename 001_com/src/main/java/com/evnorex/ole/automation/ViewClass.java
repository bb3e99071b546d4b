/*
 * Links a COM class identifier to CollectionDispatchImpl, which is handed out as
 * CollectionDispatch. createRemote creates a new object for CLASS_ID in the requested context and
 * runs it with oleRun. fromUnknown wraps an object the caller already holds by querying it for the
 * implementation's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.CollectionDispatchImpl;

public final class ViewClass extends CoClass {

  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

  public ViewClass() {
  }

  public ViewClass(ViewClass other) {
    super(other);
  }

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  @Override
  public Object clone() {
    return new ViewClass(this);
  }

  public static CollectionDispatch createRemote(ClsCtx clsCtx) throws ComException {
    CollectionDispatchImpl result = new CollectionDispatchImpl(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  public static CollectionDispatch fromUnknown(IUnknown unknown) throws ComException {
    // Starts with no interface pointer; queryInterface on the supplied object fills it in.
    CollectionDispatchImpl result = new CollectionDispatchImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }
}
