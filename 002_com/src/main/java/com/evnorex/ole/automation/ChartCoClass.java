/*
 * Offers two ways to get a Chart. createRunning makes a new object from the class's single
 * identifier and puts it into the running state. queryFrom asks an object the caller already holds
 * for the wrapper's interface. Both hand back a DocumentDispatch3 typed as Chart.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ChartCoClass extends CoClass
{
  /**
   * Created once at class initialization and shared by every instance, by getCLSID and by
   * createRunning.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public ChartCoClass(ChartCoClass other)
  {
    super(other);
  }

  public static Chart createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.DocumentDispatch3 instance = new com.evnorex.automation.dispatch.DocumentDispatch3(createCLSID, clsCtx);
    // The object is constructed first and only then run, because OleRun acts on an object that
    // already exists.
    OleFunctions.oleRun(instance);
    return instance;
  }

  @Override
  public Object clone()
  {
    ChartCoClass copy = new ChartCoClass(this);
    return copy;
  }

  public ChartCoClass()
  {
  }

  public static Chart queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.DocumentDispatch3 instance = new com.evnorex.automation.dispatch.DocumentDispatch3();
    IID iid = instance.getIID();
    // The blank wrapper is the out-parameter that receives the interface pointer; a null unknown
    // throws NullPointerException on this call.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }
}
