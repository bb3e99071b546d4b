/*
 * Binds a COM class identifier to a ListObject wrapper. createRemote starts a new instance in the
 * requested execution context and puts it in the running state, while fromUnknown gets the same
 * interface from an existing COM object through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ListObjectImpl;
import unnamed.StringDecryptor;

public final class ApplicationClass extends CoClass {

  /**
   * Built once when the class loads from the StringDecryptor result; getCLSID and createRemote
   * both use it.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

  public ApplicationClass() {
  }

  public ApplicationClass(ApplicationClass other) {
    super(other);
  }

  public CLSID getCLSID() {
    return CLASS_ID;
  }

  @Override
  public Object clone() {
    return new ApplicationClass(this);
  }

  public static ListObject createRemote(ClsCtx clsCtx) throws ComException {
    ListObjectImpl result = new ListObjectImpl(CLASS_ID, clsCtx);
    OleFunctions.oleRun(result);
    return result;
  }

  public static ListObject fromUnknown(IUnknown unknown) throws ComException {
    ListObjectImpl result = new ListObjectImpl();
    unknown.queryInterface(result.getIID(), result);
    return result;
  }
}
