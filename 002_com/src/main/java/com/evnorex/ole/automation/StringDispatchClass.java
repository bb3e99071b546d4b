/*
 * Binds one COM class identifier to the StringDispatch dispatch wrapper and exposes it as
 * ComDocumentRange. create constructs a new object from CLASS_ID and a ClsCtx and runs it; wrap
 * queries an existing IUnknown for the wrapper's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.StringDispatch;
import unnamed.StringDecryptor;

public final class StringDispatchClass extends CoClass
{
  /**
   * Computed once by StringDecryptor.decrypt when the class is initialized.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public StringDispatchClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static ComDocumentRange create(ClsCtx clsCtx) throws ComException
  {
    StringDispatch dispatch = new StringDispatch(CLASS_ID, clsCtx);
    // OleFunctions.oleRun puts the object into the running state; a ComException here or in
    // construction reaches the caller.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static ComDocumentRange wrap(IUnknown unknown) throws ComException
  {
    StringDispatch dispatch = new StringDispatch();
    // Fills the empty wrapper with the interface matching its own IID.
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public StringDispatchClass(StringDispatchClass original) {
    super(original);
  }

  public Object clone() {
    return new StringDispatchClass(this);
  }
}
