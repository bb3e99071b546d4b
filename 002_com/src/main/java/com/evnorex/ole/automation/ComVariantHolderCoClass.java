/*
 * Yields ComVariantHolder wrappers in two ways. createRunning builds one from the class identifier
 * and the requested context and runs it. queryFrom takes an existing IUnknown and asks it for the
 * interface that ComVariantHolder reports through getIID. Unlike most holders here, the wrapper
 * class is also the declared return type.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ComVariantHolder;

public final class ComVariantHolderCoClass extends CoClass
{
  /**
   * Built once from the decoded string at class initialization; both getCLSID and createRunning
   * use this same object.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public static ComVariantHolder queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.ole.automation.impl.ComVariantHolder instance = new com.evnorex.ole.automation.impl.ComVariantHolder();
    IID iid = instance.getIID();
    // Fills the blank wrapper with the queried pointer; passing null for unknown throws
    // NullPointerException before any COM call.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public ComVariantHolderCoClass(ComVariantHolderCoClass other)
  {
    super(other);
  }

  public static ComVariantHolder createRunning(ClsCtx clsCtx)
    throws ComException
  {
    // The constructor receives the identifier and clsCtx, which chooses the server context the
    // object is created in.
    com.evnorex.ole.automation.impl.ComVariantHolder instance = new com.evnorex.ole.automation.impl.ComVariantHolder(createCLSID, clsCtx);
    // Called only after construction succeeds; if construction throws, the object is never run.
    OleFunctions.oleRun(instance);
    return instance;
  }

  public ComVariantHolderCoClass()
  {
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  @Override
  public Object clone()
  {
    ComVariantHolderCoClass copy = new ComVariantHolderCoClass(this);
    return copy;
  }
}
