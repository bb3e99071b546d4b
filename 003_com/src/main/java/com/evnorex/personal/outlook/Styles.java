/*
 * Wraps a COM collection of action groups behind the Groups interface, forwarding each call by
 * vtable slot through invokeStandardVirtualMethod. Beyond the shared slots 7 to 10, it reads a
 * count, fetches an item by index, fetches a group by name and index, and removes an entry.
 * Lookups return ActionGroup wrappers that the native method fills through a Pointer. remove
 * passes only the index and returns nothing.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.ActionGroup;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionGroupApi;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Groups;
import com.evnorex.personal.outlook.api.Session;

public class Styles extends IDispatchImpl
  implements Groups
{
  /**
   * Same GUID as INTERFACE_IDENTIFIER. getIID returns this parsed form.
   */
  private static final IID interfaceId = IID.create("{00063072-0000-0000-C000-000000000046}");
  public static final String INTERFACE_IDENTIFIER = "{00063072-0000-0000-C000-000000000046}";

  public Styles()
  {
  }

  protected Styles(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public Styles(IUnknown that)
    throws ComException
  {

    super(that);
  }

  /**
   * Creates a new COM object of the given class instead of wrapping one. The three-argument form
   * also passes an outer IUnknown for aggregation.
   */
  public Styles(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {

    super(clsid, dwClsContext);
  }

  public Styles(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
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

  public ClassProperty getClassProperty()
    throws ComException
  {
    ClassProperty classProperty = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { classProperty == null ? PTR_NULL : new Pointer(classProperty) });
    return classProperty;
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

  public Int32 getCount()
    throws ComException
  {
    Int32 Count = new Int32();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { Count == null ? PTR_NULL : new Pointer(Count) });
    // Slot 11 writes the current count into the Int32 through the pointer.
    return Count;
  }

  public ActionGroupApi getItem(Variant Index)
    throws ComException
  {
    ActionGroup Item = new ActionGroup();
    // Slot 12 takes the index first and the out pointer second. The item is read into an
    // ActionGroup, which callers receive as ActionGroupApi.
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Index, Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public ActionGroupApi getGroup(BStr Name, Variant Index)
    throws ComException
  {
    ActionGroup Group = new ActionGroup();
    // Arguments go in native order: Name wrapped in Const (or PTR_NULL when Name is null), then
    // Index, then the out pointer for the resulting group.
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { Name == null ? PTR_NULL : new Const(Name), Index, Group == null ? PTR_NULL : new Pointer(Group) });
    return Group;
  }

  public void remove(Variant Index)
    throws ComException
  {
    // Slot 14 takes only the index. With no out pointer, the method gives nothing back to Java.
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { Index });
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Builds a new Java wrapper through the protected constructor.
    return new Styles(this);
  }
}
