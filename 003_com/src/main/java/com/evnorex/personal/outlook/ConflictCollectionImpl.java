/*
 * Wraps a native COM collection of conflict items behind the Conflicts interface. Each call goes
 * to a fixed vtable slot through invokeStandardVirtualMethod. Each getter allocates an empty
 * result wrapper, passes a Pointer to it so the native method fills it, and returns that wrapper.
 * Slots 7 to 16 follow the three IUnknown and four IDispatch entries, so their order must match
 * the native interface. getFirst, getLast, getPrevious and getNext take no argument, so what they
 * return is decided by the native object's state, since this class holds none.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Element2;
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
import com.evnorex.personal.outlook.api.Conflict;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.Session;

public class ConflictCollectionImpl extends IDispatchImpl
  implements Conflicts
{
  /**
   * Parsed from the same GUID string as INTERFACE_IDENTIFIER, and getIID returns this instance, so
   * the two must change together.
   */
  private static final IID interfaceId = IID.create("{000630C2-0000-0000-C000-000000000046}");
  public static final String INTERFACE_IDENTIFIER = "{000630C2-0000-0000-C000-000000000046}";

  public ConflictCollectionImpl()
  {
  }

  /**
   * Used by clone to build a second wrapper from an existing one.
   */
  protected ConflictCollectionImpl(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public ConflictCollectionImpl(IUnknown that)
    throws ComException
  {
    super(that);
  }

  /**
   * Creates a new COM object of the given class in the given server context instead of wrapping an
   * existing one. The three-argument form also passes an outer IUnknown for COM aggregation.
   */
  public ConflictCollectionImpl(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }

  public ConflictCollectionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication()
    throws ComException
  {
    OutlookApplication Application = new OutlookApplication();
    // Slot 7 is the first method after the seven inherited IUnknown and IDispatch entries. The
    // Pointer lets the native call write the returned interface into Application.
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
    // Slot 11 is the fifth own method (7 + 4). The count comes back through the Pointer, not as
    // the result of invokeStandardVirtualMethod.
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { Count == null ? PTR_NULL : new Pointer(Count) });
    return Count;
  }

  public Conflict getItem(Variant Index)
    throws ComException
  {
    Element2 Item = new Element2();
    // Index goes first and the out pointer last, matching the native parameter order. The result
    // is read into an Element2, which callers receive as a Conflict.
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Index, Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public Conflict getFirst()
    throws ComException
  {
    Element2 Item = new Element2();
    // Slots 13 to 16 share one shape: no input, and one Element2 filled through the pointer.
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public Conflict getLast()
    throws ComException
  {
    Element2 Item = new Element2();
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public Conflict getPrevious()
    throws ComException
  {
    Element2 Item = new Element2();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public Conflict getNext()
    throws ComException
  {
    Element2 Item = new Element2();
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Item == null ? PTR_NULL : new Pointer(Item) });
    return Item;
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Builds a new Java wrapper through the protected constructor, not by copying fields.
    return new ConflictCollectionImpl(this);
  }
}
