/*
 * Wraps a COM dispatch collection of navigation modules. Besides the common application, class,
 * session and parent accessors on slots 7 to 10, it reports a count and looks up a module either
 * by index or by module type. Each lookup passes its key by value, followed by a pointer to a
 * fresh ItemProxy; the call fills that proxy and the method returns it as ModuleApi. Any failed
 * call throws ComException.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ModulesInterface;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ModuleApi;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.NavigationModuleType;

public class NavigationModuleCollection extends IDispatchImpl implements ModulesInterface {
  public static final String INTERFACE_IDENTIFIER = "{000630E7-0000-0000-C000-000000000046}";
  /**
   * Parsed once from the ID string and returned by getIID; the slot numbers 7 to 13 below depend
   * on this interface's vtable.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public NavigationModuleCollection() {
  }

  protected NavigationModuleCollection(IUnknownImpl that) throws ComException {
    super(that);
  }

  public NavigationModuleCollection(IUnknown that) throws ComException {
    super(that);
  }

  public NavigationModuleCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public NavigationModuleCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication pRetApplication = new OutlookApplication();

    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{pRetApplication == null ? PTR_NULL : new Pointer(pRetApplication)});

    return pRetApplication;
  }

  public ClassProperty getParamClass() throws ComException {
    ClassProperty pRetClass = new ClassProperty();

    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{pRetClass == null ? PTR_NULL : new Pointer(pRetClass)});

    return pRetClass;
  }

  public Session getSession() throws ComException {
    SessionObject pRetSession = new SessionObject();

    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{pRetSession == null ? PTR_NULL : new Pointer(pRetSession)});

    return pRetSession;
  }

  public IDispatch getParent() throws ComException {
    // The parent comes back as a plain IDispatchImpl, because its concrete type is not fixed here;
    // reaching typed methods needs a further wrapper.
    IDispatchImpl pRetParent = new IDispatchImpl();

    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{pRetParent == null ? PTR_NULL : new Pointer(pRetParent)});

    return pRetParent;
  }

  public Int32 getCount() throws ComException {
    Int32 pRetCount = new Int32();

    // Slot 11 writes the number of modules into a fresh Int32.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{pRetCount == null ? PTR_NULL : new Pointer(pRetCount)});

    return pRetCount;
  }

  public ModuleApi getItem(Variant Index) throws ComException {
    ItemProxy pRetNavigationModule = new ItemProxy();

    // The Variant key goes first and the out-pointer last, matching the native signature; swapping
    // them would hand the native method the wrong argument in each position.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Index, pRetNavigationModule == null ? PTR_NULL : new Pointer(pRetNavigationModule)});

    return pRetNavigationModule;
  }

  public ModuleApi getModuleByType(NavigationModuleType ModuleType) throws ComException {
    ItemProxy pRetNavigationModule = new ItemProxy();

    // Same layout as getItem, but keyed by a NavigationModuleType value at slot 13; the result is
    // a new ItemProxy, so two lookups of the same module give two distinct Java objects.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{ModuleType, pRetNavigationModule == null ? PTR_NULL : new Pointer(pRetNavigationModule)});

    return pRetNavigationModule;
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Wraps the same native collection in a new instance.
    return new NavigationModuleCollection(this);
  }
}
