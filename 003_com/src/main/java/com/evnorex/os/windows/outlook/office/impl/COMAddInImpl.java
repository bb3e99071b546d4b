/*
 * Wraps one COM add-in object and turns each Java call into a call on a fixed vtable slot of the
 * wrapped pointer. Getters allocate an empty holder, pass a Pointer to it so the native method
 * writes the result there, and return that holder. Setters send the new value in, wrapping strings
 * and dispatch objects in Const.
 */
package com.evnorex.os.windows.outlook.office.impl;

import com.evnorex.personal.commandbar.Collection2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.os.windows.outlook.office.COMAddIn;

public class COMAddInImpl extends Collection2 implements COMAddIn
{
  public static final String INTERFACE_IDENTIFIER = "{000C033A-0000-0000-C000-000000000046}";
  /**
   * Built once from INTERFACE_IDENTIFIER when the class loads, and shared by every instance
   * through getIID.
   */
  private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Leaves the wrapper unbound; COMAddInsImpl.item creates instances this way and lets the native
   * call fill them through a Pointer.
   */
  public COMAddInImpl() {
  }

  protected COMAddInImpl(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public COMAddInImpl(IUnknown that) throws ComException {
    super(that);
  }

  public COMAddInImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public COMAddInImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public BStr getDescription()
    throws ComException
  {
    BStr RetValue = new BStr();
    // Slot 9 reads the description into RetValue through the Pointer. RetValue was just allocated,
    // so the Pointer branch is the one taken.
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public void setDescription(BStr RetValue) throws ComException {
    // Slot 10 is the setter paired with slot 9. A null argument is sent as a null pointer;
    // otherwise the string is wrapped in Const as an input value.
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : (Parameter)(Object)new Const(RetValue) });
  }

  public BStr getProgId() throws ComException
  {
    BStr RetValue = new BStr();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public BStr getGuid() throws ComException
  {
    BStr RetValue = new BStr();
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public VariantBool getConnect() throws ComException
  {
    VariantBool RetValue = new VariantBool();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public void setConnect(VariantBool RetValue) throws ComException {
    // Unlike the string setters, the VariantBool is passed directly with no null check.
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { RetValue });
  }

  public IDispatch getObject() throws ComException
  {
    IDispatchImpl RetValue = new IDispatchImpl();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });





    return RetValue;
  }

  public void setObject(IDispatch RetValue)
    throws ComException
  {
    // Uses the same slot 16 as the array overload. Null becomes a null pointer; otherwise the
    // argument is cast to Parameter, so it must be a Parameter at run time.
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : (Parameter)(Object)new Const((Parameter)RetValue) });
  }

  /**
   * Packs the array into a ComplexArray and sends it through slot 16, like the single-object
   * overload.
   */
  public void setObject(IDispatch[] RetValue) throws ComException
  {
    ComplexArray RetValueArray = new ComplexArray((Parameter[])RetValue);
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { (RetValueArray == null) ? PTR_NULL : (Parameter)(Object)new Const(RetValueArray) });
  }

  public IDispatch getParent() throws ComException
  {
    IDispatchImpl retval = new IDispatchImpl();
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { (retval == null) ? PTR_NULL : new Pointer(retval) });





    return retval;
  }

  public IID getIID()
  {
    return iid;
  }

  public Object clone()
  {
    // Builds a second wrapper from this instance through the constructor that takes an existing
    // interface.
    return new COMAddInImpl(this);
  }
}
