/*
 * Wraps a COM dispatch collection of user properties. Slots 7 to 10 return the common application,
 * class value, session and parent. Slot 11 gives the count, slot 12 looks up one property by a
 * Variant key, slots 13 and 14 add a property, and slot 15 removes one by Int32 index. Every
 * lookup or add fills a fresh UserPropertyItem through a pointer and returns it as ItemImpl.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.ItemImpl;
import com.evnorex.personal.outlook.api.UserProperties2;

/**
 * Implements both UserProperties2 and UserProperties with one set of methods, so either interface
 * type can refer to the same wrapper.
 */
public class UserPropertyCollection extends IDispatchImpl implements UserProperties2, com.evnorex.personal.outlook.api.UserProperties {
  public static final String INTERFACE_IDENTIFIER = "{0006303D-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public UserPropertyCollection() {
  }

  protected UserPropertyCollection(IUnknownImpl that) throws ComException {
    super(that);
  }

  public UserPropertyCollection(IUnknown that) throws ComException {
    super(that);
  }

  public UserPropertyCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public UserPropertyCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication pRetApplication = new OutlookApplication();

    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{pRetApplication == null ? PTR_NULL : new Pointer(pRetApplication)});

    return pRetApplication;
  }

  /**
   * Reads slot 8 into a ClassProperty, the slot that the other wrappers in this package expose as
   * getParamClass.
   */
  public ClassProperty getExplorerParent() throws ComException {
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
    IDispatchImpl pRetParent = new IDispatchImpl();

    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{pRetParent == null ? PTR_NULL : new Pointer(pRetParent)});

    return pRetParent;
  }

  public Int32 getCount() throws ComException {
    Int32 pRetCount = new Int32();

    // Slot 11 writes the property count into a fresh Int32.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{pRetCount == null ? PTR_NULL : new Pointer(pRetCount)});

    return pRetCount;
  }

  public ItemImpl getItem(Variant Index) throws ComException {
    UserPropertyItem pRetUserProperty = new UserPropertyItem();

    // The Variant key comes first and the out-pointer last; a new UserPropertyItem is returned on
    // each call, even for the same key.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Index, pRetUserProperty == null ? PTR_NULL : new Pointer(pRetUserProperty)});

    return pRetUserProperty;
  }

  public ItemImpl addUserProperty(BStr Name, PropertyType Type, Variant AddToFolderFields, Variant DisplayFormat) throws ComException {
    UserPropertyItem pRetUserProperty = new UserPropertyItem();

    // Five arguments in native order: the name by value (a null name sends a null pointer), the
    // PropertyType value, the two Variants, and finally the out-pointer that receives the new
    // property; reordering them breaks the call.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name), Type, AddToFolderFields, DisplayFormat, pRetUserProperty == null ? PTR_NULL : new Pointer(pRetUserProperty)});

    return pRetUserProperty;
  }

  public ItemImpl addCustomUserProperty(BStr Name, Variant Custom) throws ComException {
    UserPropertyItem pRetUserProperty = new UserPropertyItem();

    // A shorter form at slot 14, where only the name and one Variant come before the out-pointer.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name), Custom, pRetUserProperty == null ? PTR_NULL : new Pointer(pRetUserProperty)});

    return pRetUserProperty;
  }

  public void removeItem(Int32 Index) throws ComException {
    // Index goes by value as an Int32, unlike getItem, which takes a Variant; nothing is returned,
    // so the removed entry is not handed back.
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Index});
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    return new UserPropertyCollection(this);
  }
}
