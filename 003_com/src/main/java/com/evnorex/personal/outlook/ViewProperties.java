/*
 * Wraps a COM dispatch interface for view properties. It offers the common application, class,
 * session and parent accessors on slots 7 to 10, a schema name read from slot 11, and a descending
 * flag read from slot 12 and written through slot 13. Getters fill a fresh wrapper through a
 * pointer out-parameter and return it, while the setter passes its VariantBool directly. Callers
 * reach the class through the ItemsObject interface.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.ItemsObject;
import com.evnorex.personal.outlook.api.Session;

public class ViewProperties extends IDispatchImpl implements ItemsObject {
  public static final String INTERFACE_IDENTIFIER = "{0006309B-0000-0000-C000-000000000046}";
  /**
   * Parsed once for getIID; slots 7 to 13 assume this interface's vtable.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public ViewProperties() {
  }

  protected ViewProperties(IUnknownImpl that) throws ComException {
    super(that);
  }

  public ViewProperties(IUnknown that) throws ComException {
    super(that);
  }

  public ViewProperties(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public ViewProperties(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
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
    IDispatchImpl pRetParent = new IDispatchImpl();

    // The parent comes back as a plain IDispatchImpl, since no more specific type is fixed here.
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{pRetParent == null ? PTR_NULL : new Pointer(pRetParent)});

    return pRetParent;
  }

  public BStr getViewXMLSchemaName() throws ComException {
    BStr pRetViewSchemaName = new BStr();

    // Slot 11 fills a fresh BStr with the schema name; the wrapper is returned as is, so turning
    // it into a Java String is left to the caller.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{pRetViewSchemaName == null ? PTR_NULL : new Pointer(pRetViewSchemaName)});

    return pRetViewSchemaName;
  }

  public VariantBool isDescending() throws ComException {
    VariantBool pRetIsDescending = new VariantBool();

    // Returns the flag as a VariantBool, the COM boolean type, not a Java boolean.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{pRetIsDescending == null ? PTR_NULL : new Pointer(pRetIsDescending)});

    return pRetIsDescending;
  }

  public void setDescending(VariantBool IsDescending) throws ComException {
    // Passed by value, not through a pointer; slot 13 is the write half of the flag that slot 12
    // reads.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{IsDescending});
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Wraps the same native object in a new instance rather than copying its state.
    return new ViewProperties(this);
  }
}
