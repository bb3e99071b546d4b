/*
 * Returns ContainerHandle interfaces backed by ComNamespace wrappers. createRunning makes a new
 * object from the shared identifier and runs it before returning it. queryFrom reuses an existing
 * object by querying it for the interface the wrapper reports. The remaining members expose the
 * identifier and copy the holder.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ContainerHandleCoClass extends CoClass
{
  /**
   * Static and final, so every holder and both factories use the same identifier built once at
   * class initialization.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public ContainerHandleCoClass(ContainerHandleCoClass other)
  {
    super(other);
  }

  public ContainerHandleCoClass()
  {
  }

  public static ContainerHandle queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComNamespace instance = new com.evnorex.automation.dispatch.ComNamespace();
    // The IID comes from the blank wrapper itself, so the query always matches the wrapper type.
    IID iid = instance.getIID();
    // On return the pointer is stored in instance; a null unknown throws NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public static ContainerHandle createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComNamespace instance = new com.evnorex.automation.dispatch.ComNamespace(createCLSID, clsCtx);
    // Construction must succeed before running; the wrapper is returned only after both steps.
    OleFunctions.oleRun(instance);
    return instance;
  }

  @Override
  public Object clone()
  {
    ContainerHandleCoClass copy = new ContainerHandleCoClass(this);
    return copy;
  }
}
