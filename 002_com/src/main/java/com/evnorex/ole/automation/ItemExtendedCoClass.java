/*
 * Returns ItemExtended references implemented by ExtendedPropertyDispatch. createRunning creates
 * an object from the shared identifier in the requested context, then runs it. queryFrom asks an
 * existing IUnknown for the interface whose IID the wrapper reports. clone and getCLSID tie every
 * holder to that single static identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ItemExtendedCoClass extends CoClass
{
  /**
   * Created once at class initialization and used both by getCLSID and by createRunning.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public ItemExtendedCoClass()
  {
  }

  public static ItemExtended queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ExtendedPropertyDispatch instance = new com.evnorex.automation.dispatch.ExtendedPropertyDispatch();
    // Taking the IID from the wrapper ensures the query matches the type that will hold the
    // pointer.
    IID iid = instance.getIID();
    // A null unknown throws NullPointerException before any COM work happens.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  @Override
  public Object clone()
  {
    ItemExtendedCoClass copy = new ItemExtendedCoClass(this);
    return copy;
  }

  public ItemExtendedCoClass(ItemExtendedCoClass other)
  {
    super(other);
  }

  public static ItemExtended createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ExtendedPropertyDispatch instance = new com.evnorex.automation.dispatch.ExtendedPropertyDispatch(createCLSID, clsCtx);
    // Construction and then running must happen in this order; the wrapper is returned only if
    // both succeed.
    OleFunctions.oleRun(instance);
    return instance;
  }
}
