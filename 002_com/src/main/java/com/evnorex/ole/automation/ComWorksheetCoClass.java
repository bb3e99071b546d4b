/*
 * Produces ComWorksheet references backed by ComCollectionDispatch. queryFrom asks an existing
 * object for the wrapper's own IID and binds the answer into a new wrapper. createRunning creates
 * an object of this class in the given context and runs it. getCLSID and clone both depend on the
 * static identifier shared by all instances.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ComWorksheetCoClass extends CoClass
{
  /**
   * Shared by all instances and both factories; initialized once when the class loads.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public static ComWorksheet queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComCollectionDispatch instance = new com.evnorex.automation.dispatch.ComCollectionDispatch();
    IID iid = instance.getIID();
    // queryInterface writes the obtained pointer into instance, which is then returned as its
    // ComWorksheet interface.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public ComWorksheetCoClass()
  {
  }

  public ComWorksheetCoClass(ComWorksheetCoClass other)
  {
    super(other);
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  @Override
  public Object clone()
  {
    // Cloning through the copy constructor gives a new holder that reports the same static
    // identifier.
    ComWorksheetCoClass copy = new ComWorksheetCoClass(this);
    return copy;
  }

  public static ComWorksheet createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComCollectionDispatch instance = new com.evnorex.automation.dispatch.ComCollectionDispatch(createCLSID, clsCtx);
    // Construction comes first and running second; the order is required because oleRun needs an
    // existing object.
    OleFunctions.oleRun(instance);
    return instance;
  }
}
