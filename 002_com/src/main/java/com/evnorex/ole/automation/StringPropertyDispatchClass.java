/*
 * Couples one COM class identifier with the StringPropertyDispatch dispatch wrapper and returns it
 * typed as DispatchStringInterface. create makes a new object from CLASS_ID and a ClsCtx and runs
 * it, while wrap asks an existing IUnknown for the interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.StringPropertyDispatch;
import unnamed.StringDecryptor;

public final class StringPropertyDispatchClass extends CoClass
{
  /**
   * Computed once by StringDecryptor.decrypt at class initialization; getCLSID and create rely on
   * this one shared value.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public StringPropertyDispatchClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static DispatchStringInterface create(ClsCtx clsCtx) throws ComException
  {
    StringPropertyDispatch dispatch = new StringPropertyDispatch(CLASS_ID, clsCtx);
    // The new object is run with OleFunctions.oleRun before being returned; any ComException
    // propagates.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static DispatchStringInterface wrap(IUnknown unknown) throws ComException
  {
    StringPropertyDispatch dispatch = new StringPropertyDispatch();
    // queryInterface with the wrapper's own IID attaches the interface to the initially empty
    // wrapper.
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public StringPropertyDispatchClass(StringPropertyDispatchClass original) {
    super(original);
  }

  public Object clone() {
    return new StringPropertyDispatchClass(this);
  }
}
