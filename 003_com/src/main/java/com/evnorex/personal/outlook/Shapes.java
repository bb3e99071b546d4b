/*
 * Wraps a COM collection exposed through the SelectionWrapper interface. It offers the shared
 * application, ClassProperty, session and parent getters at slots 7 to 10, plus a count and an
 * indexed lookup at slots 11 and 12. Each getter allocates the result wrapper, passes a Pointer so
 * the native method can write into it, and returns that wrapper. Items come back untyped, as a
 * plain IDispatchImpl, so the caller chooses which interface to view them through.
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SelectionWrapper;
import com.evnorex.personal.outlook.api.Session;

public class Shapes extends IDispatchImpl
  implements SelectionWrapper
{
  /**
   * Same GUID as INTERFACE_IDENTIFIER, returned by getIID.
   */
  private static final IID interfaceId = IID.create("{00063087-0000-0000-C000-000000000046}");
  public static final String INTERFACE_IDENTIFIER = "{00063087-0000-0000-C000-000000000046}";

  public Shapes()
  {
  }

  protected Shapes(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public Shapes(IUnknown that)
    throws ComException
  {

    super(that);
  }

  public Shapes(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {

    super(clsid, dwClsContext);
  }

  public Shapes(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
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
    // Slot 11, the fifth own method after the seven inherited entries. The count is written into
    // the Int32 through the pointer.
    return Count;
  }

  public IDispatch getItem(Variant Index)
    throws ComException
  {
    IDispatchImpl Item = new IDispatchImpl();
    // Index is passed as given, ahead of the out pointer. Which index forms are accepted, and what
    // happens when an index is out of range, is left to the native object and not checked here.
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Index, Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Builds a new Java wrapper through the protected constructor.
    return new Shapes(this);
  }
}
