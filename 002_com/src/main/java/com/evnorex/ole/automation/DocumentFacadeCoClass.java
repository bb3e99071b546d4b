/*
 * Supplies DocumentFacade references implemented by ApplicationDispatch3 wrappers. createRunning
 * constructs the object in the given context from the class identifier, then runs it. queryFrom
 * takes an existing IUnknown and binds the interface named by the wrapper's IID. getCLSID always
 * returns the one static identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class DocumentFacadeCoClass extends CoClass
{
  /**
   * Built once when the class is initialized; getCLSID and createRunning both use this instance.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public static DocumentFacade createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ApplicationDispatch3 instance = new com.evnorex.automation.dispatch.ApplicationDispatch3(createCLSID, clsCtx);
    // This call comes after construction; a failure in either step means no wrapper is returned.
    OleFunctions.oleRun(instance);
    return instance;
  }

  public DocumentFacadeCoClass(DocumentFacadeCoClass other)
  {
    super(other);
  }

  public DocumentFacadeCoClass()
  {
  }

  @Override
  public Object clone()
  {
    // The copy constructor keeps the result's type as DocumentFacadeCoClass.
    DocumentFacadeCoClass copy = new DocumentFacadeCoClass(this);
    return copy;
  }

  public static DocumentFacade queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ApplicationDispatch3 instance = new com.evnorex.automation.dispatch.ApplicationDispatch3();
    IID iid = instance.getIID();
    // Writes the obtained pointer into the blank wrapper; null unknown throws
    // NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }
}
