/*
 * Ties one COM class identifier to the AppointmentImpl dispatch wrapper and hands it out typed as
 * DispatchDateInterface. create builds and runs a new object from CLASS_ID and a ClsCtx, while
 * wrap queries an existing IUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.AppointmentImpl;
import unnamed.StringDecryptor;

public final class AppointmentImplClass extends CoClass
{
  /**
   * Computed once by StringDecryptor.decrypt at class initialization; getCLSID and create both use
   * this single shared value.
   */
  public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

  public AppointmentImplClass()
  {
  }

  public CLSID getCLSID()
  {
    return CLASS_ID;
  }

  public static DispatchDateInterface create(ClsCtx clsCtx) throws ComException
  {
    AppointmentImpl dispatch = new AppointmentImpl(CLASS_ID, clsCtx);
    // OleFunctions.oleRun puts the new object into the running state before it is returned; a
    // ComException from either step propagates.
    OleFunctions.oleRun(dispatch);
    return dispatch;
  }

  public static DispatchDateInterface wrap(IUnknown unknown) throws ComException
  {
    AppointmentImpl dispatch = new AppointmentImpl();
    // The wrapper starts empty; querying with its own IID attaches the interface to it.
    unknown.queryInterface(dispatch.getIID(), dispatch);
    return dispatch;
  }

  public AppointmentImplClass(AppointmentImplClass original) {
    super(original);
  }

  public Object clone() {
    return new AppointmentImplClass(this);
  }
}
