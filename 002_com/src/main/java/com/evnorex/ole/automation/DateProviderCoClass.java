/*
 * Builds or queries DateProvider references backed by DateDocumentWrapper. createRunning
 * constructs a new object from the static identifier in the requested context and runs it.
 * queryFrom obtains the same interface from an object the caller already holds. clone and getCLSID
 * keep every holder tied to that one identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class DateProviderCoClass extends CoClass
{
  /**
   * Initialized once at class load and shared by all holders and by createRunning.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public static DateProvider createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.DateDocumentWrapper instance = new com.evnorex.automation.dispatch.DateDocumentWrapper(createCLSID, clsCtx);
    // Runs the freshly constructed object, so the returned provider is already in its running
    // state.
    OleFunctions.oleRun(instance);
    return instance;
  }

  @Override
  public Object clone()
  {
    DateProviderCoClass copy = new DateProviderCoClass(this);
    return copy;
  }

  public DateProviderCoClass()
  {
  }

  public static DateProvider queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.DateDocumentWrapper instance = new com.evnorex.automation.dispatch.DateDocumentWrapper();
    IID iid = instance.getIID();
    // The returned wrapper holds the pointer written by queryInterface; a null unknown throws
    // NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public DateProviderCoClass(DateProviderCoClass other)
  {
    super(other);
  }
}
