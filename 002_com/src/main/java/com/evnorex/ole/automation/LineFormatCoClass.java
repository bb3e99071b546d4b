/*
 * Supplies LineFormat references backed by ContainerDispatch wrappers. queryFrom asks an existing
 * object for the wrapper's IID and stores the result in a new wrapper. createRunning constructs an
 * object from the shared identifier in the given context and runs it. getCLSID and clone work only
 * with the holder and its static identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class LineFormatCoClass extends CoClass
{
  /**
   * One identifier per class, built at class initialization and shared by all instances.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public LineFormatCoClass()
  {
  }

  @Override
  public Object clone()
  {
    LineFormatCoClass copy = new LineFormatCoClass(this);
    return copy;
  }

  public static LineFormat queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ContainerDispatch instance = new com.evnorex.automation.dispatch.ContainerDispatch();
    IID iid = instance.getIID();
    // queryInterface writes the pointer into instance; passing null for unknown throws
    // NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public LineFormatCoClass(LineFormatCoClass other)
  {
    super(other);
  }

  public static LineFormat createRunning(ClsCtx clsCtx)
    throws ComException
  {
    // clsCtx is forwarded unchanged to the constructor, which receives the class identifier with
    // it.
    com.evnorex.automation.dispatch.ContainerDispatch instance = new com.evnorex.automation.dispatch.ContainerDispatch(createCLSID, clsCtx);
    // Running follows construction, so callers get an object already in its running state.
    OleFunctions.oleRun(instance);
    return instance;
  }
}
