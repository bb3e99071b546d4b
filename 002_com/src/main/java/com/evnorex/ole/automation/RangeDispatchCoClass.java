/*
 * Yields RangeDispatch references implemented by the Appointment wrapper. createRunning builds an
 * object from the static identifier in the chosen context, then runs it. queryFrom binds to an
 * existing object by requesting the interface the wrapper's IID names. The holder's own methods
 * return that identifier or copy the holder.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class RangeDispatchCoClass extends CoClass
{
  /**
   * Initialized once at class load; createRunning and getCLSID use the same object.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public static RangeDispatch createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.Appointment instance = new com.evnorex.automation.dispatch.Appointment(createCLSID, clsCtx);
    // Follows construction, so the returned wrapper refers to an object in its running state.
    OleFunctions.oleRun(instance);
    return instance;
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public static RangeDispatch queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.Appointment instance = new com.evnorex.automation.dispatch.Appointment();
    IID iid = instance.getIID();
    // The blank Appointment wrapper receives the pointer; a null unknown throws
    // NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public RangeDispatchCoClass()
  {
  }

  @Override
  public Object clone()
  {
    // Copying through the copy constructor keeps the clone's type as RangeDispatchCoClass.
    RangeDispatchCoClass copy = new RangeDispatchCoClass(this);
    return copy;
  }

  public RangeDispatchCoClass(RangeDispatchCoClass other)
  {
    super(other);
  }
}
