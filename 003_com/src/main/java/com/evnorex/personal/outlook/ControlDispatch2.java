/*
 * Wraps a COM dispatch interface pointer and exposes its properties as Java getters and setters.
 * Each getter creates an empty holder, passes a Pointer to it into invokeStandardVirtualMethod so
 * the native side writes the result into it, and then returns that holder. Each setter passes its
 * argument straight through. The interface pointer itself is supplied through the IDispatchImpl
 * superclass by one of the constructors, and the property methods all reach the COM object through
 * it. Slots below 7 belong to the inherited IUnknown and IDispatch methods, so the slots here
 * start at 7.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.ControlInterface2;
import com.evnorex.personal.outlook.api.Session;

// The first argument of each invokeStandardVirtualMethod call is the method's slot in the COM interface's vtable.
public class ControlDispatch2 extends IDispatchImpl implements ControlInterface2
{
  /**
   * The identifier in registry string form. It is parsed once into interfaceId below, and getIID
   * hands out that single shared IID for every instance.
   */
  public static final String INTERFACE_IDENTIFIER = "{000630FB-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Passes nothing to the superclass, so no interface pointer or COM object is supplied here. The
   * other constructors are the ones that wrap an existing pointer or create a new object.
   */
  public ControlDispatch2()
  {
  }

  protected ControlDispatch2(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  /**
   * Wraps an interface pointer the caller already holds, such as one returned by another COM call.
   */
  public ControlDispatch2(IUnknown that) throws ComException
  {
    super(that);
  }

  /**
   * Has the superclass create a new COM object of class clsid in the given execution context, and
   * wraps it.
   */
  public ControlDispatch2(CLSID clsid, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, dwClsContext);
  }

  /**
   * Same as the two-argument form, except that pUnkOuter is handed on as the controlling outer
   * unknown for COM aggregation.
   */
  public ControlDispatch2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws com.jniwrapper.win32.com.ComException
  {
    // This holder is what the native call writes into. The Pointer below is its address, and the
    // same object is returned once the call has filled it.
    OutlookApplication Application = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
      Application == null? PTR_NULL: new com.jniwrapper.Pointer(Application)
    });
    return Application;
  }

  public ClassProperty getParent() throws com.jniwrapper.win32.com.ComException
  {
    ClassProperty paramClass = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
      paramClass == null? PTR_NULL: new com.jniwrapper.Pointer(paramClass)
    });
    return paramClass;
  }

  public Session getSession() throws com.jniwrapper.win32.com.ComException
  {
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
      Session == null? PTR_NULL: new com.jniwrapper.Pointer(Session)
    });
    return Session;
  }

  public com.jniwrapper.win32.automation.IDispatch getContainer() throws com.jniwrapper.win32.com.ComException
  {
    // The container comes back as a plain dispatch wrapper, with no more specific interface type
    // than IDispatch.
    com.jniwrapper.win32.automation.impl.IDispatchImpl Parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
      Parent == null ? PTR_NULL : new com.jniwrapper.Pointer(Parent)
    });
    return Parent;
  }

  public com.jniwrapper.win32.automation.types.VariantBool getEnabled() throws com.jniwrapper.win32.com.ComException
  {
    com.jniwrapper.win32.automation.types.VariantBool Enabled = new com.jniwrapper.win32.automation.types.VariantBool();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
      Enabled == null? PTR_NULL: new com.jniwrapper.Pointer(Enabled)
    });
    return Enabled;
  }

  public void setEnabled(com.jniwrapper.win32.automation.types.VariantBool Enabled) throws com.jniwrapper.win32.com.ComException
  {
    // The VariantBool goes by value here. The matching getter at slot 11 instead passes a pointer
    // to an empty holder.
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{
      Enabled
    });
  }

  public ConditionType getConditionType() throws com.jniwrapper.win32.com.ComException
  {
    ConditionType ConditionType = new ConditionType();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
      ConditionType == null? PTR_NULL: new com.jniwrapper.Pointer(ConditionType)
    });
    return ConditionType;
  }

  public com.jniwrapper.win32.automation.types.Variant getFromRssFeed() throws com.jniwrapper.win32.com.ComException
  {
    com.jniwrapper.win32.automation.types.Variant FromRssFeed = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{
      FromRssFeed == null? PTR_NULL: new com.jniwrapper.Pointer(FromRssFeed)
    });
    return FromRssFeed;
  }

  public void setFromRssFeed(com.jniwrapper.win32.automation.types.Variant FromRssFeed) throws com.jniwrapper.win32.com.ComException
  {
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{
      FromRssFeed
    });
  }

  /**
   * Returns the static IID parsed from INTERFACE_IDENTIFIER, which is the same object on every
   * call.
   */
  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Builds the copy from this wrapper through the protected IUnknownImpl constructor rather than
    // from a CLSID, so this class creates no new COM object here.
    return new ControlDispatch2(this);
  }
}
