/*
 * Wraps a COM dispatch interface as a PropertyAccessor. The four common getters use vtable slots 7
 * to 10, the formula, name, type and display-format reads use 11 to 14, and recalculate uses 15.
 * Each read allocates an empty holder, passes the native call a pointer to it and returns that
 * holder once the callee has written into it. The class keeps no instance fields of its own, so
 * every value comes fresh from the COM object on each call.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.api.Session;

public class Field2 extends IDispatchImpl implements PropertyAccessor {

  public static final String INTERFACE_IDENTIFIER = "{0006305C-0000-0000-C000-000000000046}";
  /**
   * Static and shared, so every Field2 reports the same IID object from getIID.
   */
  private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates an unbound wrapper, the same kind of empty holder that the getters below fill through
   * a pointer.
   */
  public Field2() {
    super();
  }

  protected Field2(IUnknownImpl fragment) throws ComException {
    super(fragment);
  }

  public Field2(IUnknown parentInterface) throws ComException {
    super(parentInterface);
  }
  
  public Field2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }
  
   
  /**
   * pUnkOuter is the outer unknown used for COM aggregation, and dwClsContext chooses where the
   * object is created.
   */
  public Field2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication ppapp = new OutlookApplication();

    // Passing the holder by Pointer gives the callee an address to write through. Returning that
    // same holder hands the caller whatever value the call stored in it.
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

    // The result is a plain IDispatchImpl, because this interface does not fix the parent's
    // concrete type. Only IDispatch members are available on it.
    invokeStandardVirtualMethod(
        10,
        (byte) 2,
        new Parameter[]{
            ppParent == null ? PTR_NULL : new Pointer(ppParent)
        });
    return ppParent;
  }

  public BStr getFormula() throws ComException {
    BStr Formula = new BStr();

    invokeStandardVirtualMethod(
        11,
        (byte) 2,
        new Parameter[]{
            Formula == null ? PTR_NULL : new Pointer(Formula)
        });
    return Formula;
  }

  public BStr getName() throws ComException {
    BStr Name = new BStr();

    invokeStandardVirtualMethod(
        12,
        (byte) 2,
        new Parameter[]{
            Name == null ? PTR_NULL : new Pointer(Name)
        });
    return Name;
  }

  /**
   * The PropertyType and the raw Int32 from the next method hold whatever code the callee wrote.
   * Nothing here checks those codes against a range.
   */
  public PropertyType getType() throws ComException {
    PropertyType ptDataType = new PropertyType();

    invokeStandardVirtualMethod(
        13,
        (byte) 2,
        new Parameter[]{
            ptDataType == null ? PTR_NULL : new Pointer(ptDataType)
        });
    return ptDataType;
  }

  public Int32 getDisplayFormat() throws ComException {
    Int32 pColumnFormat = new Int32();

    invokeStandardVirtualMethod(
        14,
        (byte) 2,
        new Parameter[]{
            pColumnFormat == null ? PTR_NULL : new Pointer(pColumnFormat)
        });
    return pColumnFormat;
  }

  /**
   * Slot 15 takes no parameters, so recalculate gives no result beyond finishing or throwing
   * ComException.
   */
  public void recalculate() throws ComException {
    invokeStandardVirtualMethod(
        15,
        (byte) 2,
        new Parameter[]{
        });
  }

  public IID getIID() {
    return interfaceIid;
  }

  /**
   * Wraps this instance in a new Field2 instead of copying fields.
   */
  public Object clone() {
    return new Field2(this);
  }
}
