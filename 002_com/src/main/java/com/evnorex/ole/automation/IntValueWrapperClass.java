/*
 * Connects one COM class identifier to the IntValueWrapper dispatch wrapper and returns it typed
 * as ComSheetItemInterface. create constructs and runs a new object from CLASS_ID and a ClsCtx;
 * wrap queries an existing IUnknown for the wrapper's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.IntValueWrapper;
import unnamed.StringDecryptor;

public final class IntValueWrapperClass extends CoClass
{
  /**
   * Computed once by StringDecryptor.decrypt at class initialization; getCLSID and create share
   * this value.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public IntValueWrapperClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static ComSheetItemInterface create(ClsCtx clsCtx) throws ComException
  {
    IntValueWrapper dispatch = new IntValueWrapper(CLASS_ID, clsCtx);
    // Runs the object through OleFunctions.oleRun before returning it; a ComException from
    // construction or running propagates.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static ComSheetItemInterface wrap(IUnknown unknown) throws ComException
  {
    IntValueWrapper dispatch = new IntValueWrapper();
    // The empty wrapper receives the interface through queryInterface using its own IID.
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public IntValueWrapperClass(IntValueWrapperClass original) {
    super(original);
  }

  public Object clone() {
    return new IntValueWrapperClass(this);
  }
}
