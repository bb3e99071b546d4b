/*
 * Hands out StringPropertiesDispatch references backed by AutomationSession wrappers.
 * createRunning constructs a new object from the static identifier in the chosen context and runs
 * it. queryFrom binds to an existing object through its IUnknown using the wrapper's IID. The
 * holder itself carries no state beyond what CoClass copies.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class FieldItemCoClass extends CoClass
{
  /**
   * Shared, class-wide identifier created at class initialization and returned unchanged by
   * getCLSID.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public static StringPropertiesDispatch queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.AutomationSession instance = new com.evnorex.automation.dispatch.AutomationSession();
    IID iid = instance.getIID();
    // Fills the blank AutomationSession with the queried pointer; a null unknown throws
    // NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public FieldItemCoClass(FieldItemCoClass other)
  {
    super(other);
  }

  public FieldItemCoClass()
  {
  }

  @Override
  public Object clone()
  {
    // Copies through the copy constructor, so the clone keeps this final type.
    FieldItemCoClass copy = new FieldItemCoClass(this);
    return copy;
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public static StringPropertiesDispatch createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.AutomationSession instance = new com.evnorex.automation.dispatch.AutomationSession(createCLSID, clsCtx);
    // Runs the object only after it has been constructed, before the wrapper reaches the caller.
    OleFunctions.oleRun(instance);
    return instance;
  }
}
