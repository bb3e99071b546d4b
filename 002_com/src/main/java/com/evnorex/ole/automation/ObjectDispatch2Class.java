/*
 * Pairs one COM class identifier with the ObjectDispatch2 dispatch wrapper and returns it as
 * DispatchApplicationInterface. create builds a new object from CLASS_ID and a ClsCtx and runs it;
 * wrap obtains the interface from an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectDispatch2;
import unnamed.StringDecryptor;

public final class ObjectDispatch2Class extends CoClass
{
  /**
   * Computed once by StringDecryptor.decrypt at class initialization and shared by getCLSID and
   * create.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public ObjectDispatch2Class()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static DispatchApplicationInterface create(ClsCtx clsCtx) throws ComException
  {
    ObjectDispatch2 dispatch = new ObjectDispatch2(CLASS_ID, clsCtx);
    // oleRun places the new object in the running state before it leaves this method.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static DispatchApplicationInterface wrap(IUnknown unknown) throws ComException
  {
    ObjectDispatch2 dispatch = new ObjectDispatch2();
    // Starts from an empty wrapper and attaches the interface through queryInterface with the
    // wrapper's IID.
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public ObjectDispatch2Class(ObjectDispatch2Class original) {
    super(original);
  }

  public Object clone() {
    return new ObjectDispatch2Class(this);
  }
}
