/*
 * Creates or queries Comments objects, each returned as a ComRangeHandle wrapper. createRunning
 * constructs an object from the static class identifier in the requested context and runs it.
 * queryFrom asks a caller-supplied IUnknown for the wrapper's IID and binds the result.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class CommentsCoClass extends CoClass
{
  /**
   * One identifier for the whole class, created at class initialization and returned as-is by
   * getCLSID.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public CommentsCoClass()
  {
  }

  public CommentsCoClass(CommentsCoClass other)
  {
    super(other);
  }

  public static Comments queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComRangeHandle instance = new com.evnorex.automation.dispatch.ComRangeHandle();
    IID iid = instance.getIID();
    // A blank ComRangeHandle receives the pointer; a null unknown throws NullPointerException
    // here.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public static Comments createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComRangeHandle instance = new com.evnorex.automation.dispatch.ComRangeHandle(createCLSID, clsCtx);
    // Puts the new object into the running state before it is returned.
    OleFunctions.oleRun(instance);
    return instance;
  }

  @Override
  public Object clone()
  {
    // The copy constructor yields a holder of the same final type.
    CommentsCoClass copy = new CommentsCoClass(this);
    return copy;
  }
}
