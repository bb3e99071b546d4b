/*
 * Hands out ViewApi references implemented by ViewDispatch. queryFrom binds an existing object's
 * interface into a new wrapper using that wrapper's IID. createRunning constructs an object from
 * the shared identifier in the given context and runs it. getCLSID and clone act only on the
 * holder and the static identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ViewApiCoClass extends CoClass
{
  /**
   * Static and final, so it is built once at class initialization and reused by every caller.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public ViewApiCoClass(ViewApiCoClass other)
  {
    super(other);
  }

  public ViewApiCoClass()
  {
  }

  public static ViewApi queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ViewDispatch instance = new com.evnorex.automation.dispatch.ViewDispatch();
    IID iid = instance.getIID();
    // Fills the blank ViewDispatch with the pointer; a null unknown throws NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public static ViewApi createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ViewDispatch instance = new com.evnorex.automation.dispatch.ViewDispatch(createCLSID, clsCtx);
    // Runs the object once construction has succeeded, so the returned wrapper is already running.
    OleFunctions.oleRun(instance);
    return instance;
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  @Override
  public Object clone()
  {
    ViewApiCoClass copy = new ViewApiCoClass(this);
    return copy;
  }
}
