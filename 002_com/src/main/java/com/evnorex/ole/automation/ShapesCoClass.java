/*
 * Produces IParagraphs references backed by ComExtendedWrapper. createRunning constructs a new
 * object from the static identifier in the requested context and runs it before returning it.
 * queryFrom asks a caller-supplied IUnknown for the wrapper's IID and binds the resulting pointer.
 * clone and getCLSID keep each holder tied to the single identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ShapesCoClass extends CoClass
{
  /**
   * Built once at class initialization; shared by every holder and by createRunning.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public static IParagraphs createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComExtendedWrapper instance = new com.evnorex.automation.dispatch.ComExtendedWrapper(createCLSID, clsCtx);
    // The object must already be constructed before this call can run it.
    OleFunctions.oleRun(instance);
    return instance;
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public ShapesCoClass()
  {
  }

  @Override
  public Object clone()
  {
    // The copy constructor makes the clone a ShapesCoClass.
    ShapesCoClass copy = new ShapesCoClass(this);
    return copy;
  }

  public ShapesCoClass(ShapesCoClass other)
  {
    super(other);
  }

  public static IParagraphs queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ComExtendedWrapper instance = new com.evnorex.automation.dispatch.ComExtendedWrapper();
    IID iid = instance.getIID();
    // Stores the obtained pointer in the wrapper; a null unknown throws NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }
}
