/*
 * Wraps a COM dispatch interface, named by the IID string below, so Java code can call its members
 * as typed methods. Each getter creates an empty holder of the expected type and passes a Pointer
 * to it into invokeStandardVirtualMethod with a fixed vtable slot. Once the native call has filled
 * the holder, the getter returns it. Slots start at 7 because the first seven vtable entries
 * belong to IUnknown and IDispatch. Before any member is called, the wrapper must be bound to a
 * live interface, either through the IUnknown or IUnknownImpl constructors or by creating an
 * instance from a CLSID.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.IStore;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;

public class CollectionDispatch extends IDispatchImpl implements com.evnorex.personal.outlook.api.CollectionInterface {
  public CollectionDispatch() {
    super();
  }

  protected CollectionDispatch(final IUnknownImpl that) throws ComException {
    super(that);
  }

  public CollectionDispatch(final IUnknown that) throws ComException {
    super(that);
  }

  public CollectionDispatch(final CLSID clsid, final ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public CollectionDispatch(final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public static final String INTERFACE_IDENTIFIER = "{000630C6-0000-0000-C000-000000000046}";
  /**
   * Parsed once, when the class loads, from the string above, so getIID returns this same IID
   * object for every instance.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


  /**
   * The holder is created here so that slot 7 can write the interface it returns into it through
   * the Pointer.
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
   * The count comes back in an Int32 that slot 11 fills, so callers read its value instead of
   * getting a Java int.
   */
  public Int32 getCount() throws ComException {
    Int32 count = new Int32();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(count == null) ? PTR_NULL : new Pointer(count) });
    return count;
  }

  /**
   * The index Variant goes in before the out pointer, in the argument order the slot 12 call
   * expects. If the native call fails, a ComException is thrown and no half-filled Store is
   * returned.
   */
  public IStore getItem(com.jniwrapper.win32.automation.types.Variant index) throws ComException {
    Store item = new Store();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{index, (item == null) ? PTR_NULL : new Pointer(item) });
    return item;
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * Builds the copy through the IUnknownImpl constructor from this wrapper, not by creating a new
   * COM instance from a CLSID.
   */
  public Object clone() {
    return new CollectionDispatch(this);
  }
}
