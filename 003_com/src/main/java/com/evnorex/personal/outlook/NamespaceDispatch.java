/*
 * Wraps a COM interface that controls a collapsible group of modules, with vtable slots 7 to 17 in
 * a fixed order. Slots 7 to 10 return the application, class, session and parent objects in the
 * same way as the document's other dispatch wrappers. After that, each property uses a pair of
 * consecutive slots, the getter first and then its setter. The pairs are collapsed state at 11 and
 * 12, current module at 13 and 14, and displayed module count at 15 and 16. The module collection
 * is read from slot 17. Getters return a new holder that the native call fills; setters pass their
 * value in.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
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

public class NamespaceDispatch extends IDispatchImpl implements com.evnorex.personal.outlook.api.NamespaceInterface2 {
  public NamespaceDispatch() {
    super();
  }

  protected NamespaceDispatch(final IUnknownImpl that) throws ComException {
    super(that);
  }

  public NamespaceDispatch(final IUnknown that) throws ComException {
    super(that);
  }

  public NamespaceDispatch(final CLSID clsid, final ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public NamespaceDispatch(final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public static final String INTERFACE_IDENTIFIER = "{000630E6-0000-0000-C000-000000000046}";
  /**
   * Parsed once from the string above and shared by every instance through getIID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


  /**
   * Slots 7 to 10 hold the same four getters, in the same order, as the other wrappers in this
   * document. Each creates a concrete holder, such as OutlookApplication here, and returns it
   * typed as the API interface.
   */
  public Application getApplication() throws ComException {
    OutlookApplication Application = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(Application == null) ? PTR_NULL : new Pointer(Application) });
    return Application;
  }

  public ClassProperty getCollection() throws ComException {
    ClassProperty result = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(result == null) ? PTR_NULL : new Pointer(result) });
    return result;
  }

  public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(Session == null) ? PTR_NULL : new Pointer(Session) });
    return Session;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer(Parent) });
    return Parent;
  }

  /**
   * The collapsed flag comes back as a VariantBool holder that slot 11 fills, and slot 12 is its
   * setter.
   */
  public VariantBool getIsCollapsed() throws ComException {
    VariantBool isCollapsed = new VariantBool();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(isCollapsed == null) ? PTR_NULL : new Pointer(isCollapsed) });
    return isCollapsed;
  }

  /**
   * The VariantBool goes in as it is, with no Const wrapper or null substitution, the same way the
   * other value setters here pass their values.
   */
  public void setIsCollapsed(VariantBool isCollapsed) throws ComException {
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{isCollapsed});
  }

  /**
   * The module is received into an ItemProxy and returned typed as ModuleApi, so callers only see
   * the interface type.
   */
  public ModuleApi getCurrentModule() throws ComException {
    ItemProxy CurrentModule = new ItemProxy();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(CurrentModule == null) ? PTR_NULL : new Pointer(CurrentModule) });
    return CurrentModule;
  }

  /**
   * A non-null module is wrapped in Const so that slot 14 treats it as an input; a null module
   * sends PTR_NULL.
   */
  public void setCurrentModule(ModuleApi CurrentModule) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(CurrentModule == null) ? PTR_NULL : new Const((Parameter) CurrentModule)});
  }

  /**
   * Shares slot 14 with the single-module setter, but passes a ComplexArray built from the
   * elements, wrapped in Const.
   */
  public void setCurrentModule(ModuleApi[] CurrentModule) throws ComException {
    ComplexArray CurrentModuleArray = new ComplexArray((Parameter[]) CurrentModule);
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(CurrentModuleArray == null) ? PTR_NULL : new Const(CurrentModuleArray)});
  }

  /**
   * The count is returned in an Int32 holder that slot 15 fills, and slot 16 writes it back.
   */
  public Int32 getDisplayedModuleCount() throws ComException {
    Int32 DisplayedModuleCount = new Int32();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{(DisplayedModuleCount == null) ? PTR_NULL : new Pointer(DisplayedModuleCount) });
    return DisplayedModuleCount;
  }

  public void setDisplayedModuleCount(Int32 DisplayedModuleCount) throws ComException {
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{DisplayedModuleCount});
  }

  /**
   * Slot 17 fills a NavigationModuleCollection, which is returned as ModulesInterface; this
   * property has no setter slot.
   */
  public ModulesInterface getModules() throws ComException {
    NavigationModuleCollection Modules = new NavigationModuleCollection();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{(Modules == null) ? PTR_NULL : new Pointer(Modules) });
    return Modules;
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * The copy is built from this wrapper through the IUnknownImpl constructor, not by creating a
   * new COM instance.
   */
  public Object clone() {
    return new NamespaceDispatch(this);
  }
}
