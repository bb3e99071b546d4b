/*
 * Wraps one COM class behind two static factories that both yield an AutomationDispatch typed as
 * IAutomation. createRunning builds a new object from the shared identifier and context and then
 * runs it. queryFrom gets the same interface from an object the caller already has. The instance
 * methods only report the identifier or copy the holder.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class CollectionAccessorCoClass extends CoClass
{
  /**
   * A single static identifier, built when the class is initialized; getCLSID returns this same
   * object from every instance.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public CollectionAccessorCoClass(CollectionAccessorCoClass other)
  {
    super(other);
  }

  public CollectionAccessorCoClass()
  {
  }

  @Override
  public Object clone()
  {
    // Copies through the copy constructor, so the result is a ComVariantHolderCoClass-style holder
    // of this exact type rather than a shallow Object.clone result.
    CollectionAccessorCoClass copy = new CollectionAccessorCoClass(this);
    return copy;
  }

  public static com.evnorex.platform.win32.automation.api.IAutomation queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.AutomationDispatch instance = new com.evnorex.automation.dispatch.AutomationDispatch();
    // The IID is read from a freshly built, unbound wrapper so the query asks for exactly the
    // interface that wrapper type implements.
    IID iid = instance.getIID();
    unknown.queryInterface(iid, instance);
    return instance;
  }

  public static com.evnorex.platform.win32.automation.api.IAutomation createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.AutomationDispatch instance = new com.evnorex.automation.dispatch.AutomationDispatch(createCLSID, clsCtx);
    // Runs the object after construction, so the returned wrapper refers to an object already in
    // its running state.
    OleFunctions.oleRun(instance);
    return instance;
  }
}
