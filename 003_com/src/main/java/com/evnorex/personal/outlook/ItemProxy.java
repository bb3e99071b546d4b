/*
 * Exposes a COM dispatch object as ModuleApi: the shared Application, Class, Session and Parent
 * members in slots 7 to 10, then navigation module type, name, position and visibility in slots 11
 * to 16. Getters hand the native method a Pointer to a fresh holder and return that holder. The
 * two setters pass Position and Visible directly, each using the slot after its getter (13/14 and
 * 15/16).
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ModuleApi;
import com.evnorex.personal.outlook.api.NavigationModuleType;
import com.evnorex.personal.outlook.api.Session;

/**
 * Getters declared with interface return types are filled with concrete holders such as
 * OutlookApplication, SessionObject and IDispatchImpl, and the caller receives those.
 */
public class ItemProxy extends IDispatchImpl
  implements ModuleApi
{
  /**
   * getIID returns interfaceId, not this string, so keep the two GUIDs identical.
   */
  public static final String INTERFACE_IDENTIFIER = "{000630E8-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create("{000630E8-0000-0000-C000-000000000046}");
  
  public ItemProxy() {}
  
  protected ItemProxy(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }
  
  public ItemProxy(IUnknown that)
    throws ComException
  {
    super(that);
  }
  
  /**
   * Both CLSID constructors ask IDispatchImpl to create an instance of clsid within dwClsContext;
   * the three-argument form also forwards pUnkOuter.
   */
  public ItemProxy(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }
  
  public ItemProxy(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }
  
  public Application getApplication()
    throws ComException
  {
    OutlookApplication Application = new OutlookApplication();
    
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { Application == null ? PTR_NULL : new Pointer(Application) });
    
    return Application;
  }
  
  public ClassProperty getClassInfo()
    throws ComException
  {
    ClassProperty paramClass = new ClassProperty();
    
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { paramClass == null ? PTR_NULL : new Pointer(paramClass) });
    
    return paramClass;
  }
  
  public Session getSession()
    throws ComException
  {
    SessionObject Session = new SessionObject();
    
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { Session == null ? PTR_NULL : new Pointer(Session) });
    
    return Session;
  }
  
  public IDispatch getParent()
    throws ComException
  {
    IDispatchImpl Parent = new IDispatchImpl();
    
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer(Parent) });
    
    return Parent;
  }
  
  public NavigationModuleType getNavigationModuleType()
    throws ComException
  {
    NavigationModuleType NavigationModuleType = new NavigationModuleType();
    
    // The local variable has the same name as its type. After its declaration, Java resolves
    // NavigationModuleType in expressions to the variable, so a static member of the class cannot
    // be reached by its simple name inside this method.
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { NavigationModuleType == null ? PTR_NULL : new Pointer(NavigationModuleType) });
    
    return NavigationModuleType;
  }
  
  public BStr getName()
    throws ComException
  {
    BStr Name = new BStr();
    
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Name == null ? PTR_NULL : new Pointer(Name) });
    
    return Name;
  }
  
  public Int32 getPosition()
    throws ComException
  {
    Int32 Position = new Int32();
    
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { Position == null ? PTR_NULL : new Pointer(Position) });
    
    return Position;
  }
  
  public void setPosition(Int32 Position)
    throws ComException
  {
    // The Int32 is passed itself, not through a Pointer, because it is an input. getPosition reads
    // the same property back through slot 13.
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { Position });
  }
  
  public VariantBool getVisible()
    throws ComException
  {
    VariantBool Visible = new VariantBool();
    
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { Visible == null ? PTR_NULL : new Pointer(Visible) });
    
    return Visible;
  }
  
  public void setVisible(VariantBool Visible)
    throws ComException
  {
    // Like setPosition, this sends the VariantBool value directly; getVisible reads it back
    // through slot 15.
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Visible });
  }
  
  public IID getIID()
  {
    return interfaceId;
  }
  
  public Object clone()
  {
    // The clone wraps this proxy through the protected IUnknownImpl constructor, which hands it to
    // the superclass.
    return new ItemProxy(this);
  }
}
