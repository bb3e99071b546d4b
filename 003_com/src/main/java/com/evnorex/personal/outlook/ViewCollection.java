/*
 * Wraps a COM dispatch collection of views and implements both ViewsInterface and
 * ViewCollectionInterface. The common getters use vtable slots 7 to 10. Count, indexed lookup,
 * adding, removing and a raw IUnknown follow on slots 11 to 15. Lookups and additions return a
 * freshly allocated OutlookView2 that the native call fills through a pointer. Parameters are
 * placed in the array in the same order the native method takes its arguments, with any result
 * pointer last.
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.api.ViewsInterface;

public class ViewCollection extends IDispatchImpl implements ViewsInterface, com.evnorex.personal.outlook.api.ViewCollectionInterface {

  public static final String INTERFACE_IDENTIFIER = "{0006308D-0000-0000-C000-000000000046}";
  /**
   * Shared by every instance and returned unchanged by getIID.
   */
  private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * An unbound wrapper, the kind getters create to receive results through a pointer.
   */
  public ViewCollection() {
    super();
  }

  protected ViewCollection(IUnknownImpl fragment) throws ComException {
    super(fragment);
  }

  public ViewCollection(IUnknown parentInterface) throws ComException {
    super(parentInterface);
  }
  
  public ViewCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }
  
   
  /**
   * pUnkOuter is the controlling unknown for COM aggregation, and dwClsContext selects the
   * creation context.
   */
  public ViewCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication ppapp = new OutlookApplication();

    invokeStandardVirtualMethod(
        7,
        (byte) 2,
        new Parameter[]{
            ppapp == null ? PTR_NULL : new Pointer(ppapp)
        });
    return ppapp;
  }

  public ClassProperty getSettings() throws ComException {
    ClassProperty pSetting = new ClassProperty();

    invokeStandardVirtualMethod(
        8,
        (byte) 2,
        new Parameter[]{
            pSetting == null ? PTR_NULL : new Pointer(pSetting)
        });
    return pSetting;
  }

  public Session getSession() throws ComException {
    SessionObject ppSession = new SessionObject();

    invokeStandardVirtualMethod(
        9,
        (byte) 2,
        new Parameter[]{
            ppSession == null ? PTR_NULL : new Pointer(ppSession)
        });
    return ppSession;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl ppParent = new IDispatchImpl();

    invokeStandardVirtualMethod(
        10,
        (byte) 2,
        new Parameter[]{
            ppParent == null ? PTR_NULL : new Pointer(ppParent)
        });
    return ppParent;
  }

  /**
   * The count comes back in an Int32 holder. Callers read the value from that holder, which is
   * filled at slot 11.
   */
  public Int32 getCount() throws ComException {
    Int32 pn = new Int32();

    invokeStandardVirtualMethod(
        11,
        (byte) 2,
        new Parameter[]{
            pn == null ? PTR_NULL : new Pointer(pn)
        });
    return pn;
  }

  /**
   * Index goes by value as the first argument and the result pointer goes second. How the Variant
   * is interpreted is decided by the callee, and this code passes it through unchanged.
   */
  public View4 getItem(Variant Index) throws ComException {
    OutlookView2 ppView3 = new OutlookView2();

    invokeStandardVirtualMethod(
        12,
        (byte) 2,
        new Parameter[]{
            Index,
            ppView3 == null ? PTR_NULL : new Pointer(ppView3)
        });
    return ppView3;
  }

  /**
   * Name is wrapped in Const as an input-only argument, and a null Name is sent as PTR_NULL. Type
   * and SaveOption follow by value, and the pointer to the new view comes last, so a call with a
   * name sends four arguments.
   */
  public View4 addView(BStr Name, ViewType Type, SaveOption SaveOption) throws ComException {
    OutlookView2 ppView3 = new OutlookView2();

    invokeStandardVirtualMethod(
        13,
        (byte) 2,
        new Parameter[]{
            Name == null ? PTR_NULL : new Const(Name),
            Type,
            SaveOption,
            ppView3 == null ? PTR_NULL : new Pointer(ppView3)
        });
    return ppView3;
  }

  /**
   * Only Index is sent, and no result holder is passed. Success shows only in the call returning
   * without a ComException.
   */
  public void remove(Variant Index) throws ComException {
    invokeStandardVirtualMethod(
        14,
        (byte) 2,
        new Parameter[]{
            Index
        });
  }

  public IUnknown getUnknown() throws ComException {
    // Returns the raw IUnknown from slot 15 without querying it for any narrower interface.
    IUnknownImpl ppViews = new IUnknownImpl();

    invokeStandardVirtualMethod(
        15,
        (byte) 2,
        new Parameter[]{
            ppViews == null ? PTR_NULL : new Pointer(ppViews)
        });
    return ppViews;
  }

  public IID getIID() {
    return interfaceIid;
  }

  /**
   * Wraps this instance in a new ViewCollection rather than copying fields.
   */
  public Object clone() {
    return new ViewCollection(this);
  }
}
