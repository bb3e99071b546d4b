/*
 * Wraps a COM collection of add-ins and forwards each method to a fixed vtable slot of the wrapped
 * pointer. Index lookups fill a fresh COMAddInImpl through a Pointer, so each call returns a new
 * Java wrapper, even for the same item. Count, enumerator and parent are read the same way into
 * Int32, IUnknownImpl and IDispatchImpl holders, while update and setAppModal only send a request.
 */
package com.evnorex.os.windows.outlook.office.impl;

import com.evnorex.personal.commandbar.Collection2;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.office.COMAddIn;
import com.evnorex.os.windows.outlook.office.COMAddIns;

public class COMAddInsImpl extends Collection2 implements COMAddIns
{
  public static final String INTERFACE_IDENTIFIER = "{000C0339-0000-0000-C000-000000000046}";
  private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

  public COMAddInsImpl() {
  }

  protected COMAddInsImpl(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public COMAddInsImpl(IUnknown that) throws ComException {
    super(that);
  }

  public COMAddInsImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public COMAddInsImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public COMAddIn item(Variant Index)
    throws ComException
  {
    COMAddInImpl RetValue = new COMAddInImpl();
    // Index goes in through Pointer.Const, so the native method gets the Variant's address, and
    // the matching add-in is written into RetValue. A null Index sends a null pointer.
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { (Index == null) ? PTR_NULL : new Pointer.Const(Index), (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public COMAddIn item(Variant[] Index) throws ComException
  {
    COMAddInImpl RetValue = new COMAddInImpl();
    // Packs the Variants into a PrimitiveArray and passes its address through the same slot 9, so
    // both overloads reach one native method.
    PrimitiveArray IndexArray = new PrimitiveArray(Index);
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { (IndexArray == null) ? PTR_NULL : new Pointer.Const(IndexArray), (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public Int32 getCount()
    throws ComException
  {
    Int32 RetValue = new Int32();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public IUnknown get_NewEnum() throws ComException
  {
    IUnknownImpl RetValue = new IUnknownImpl();
    // Slot 11 returns the enumerator as a bare IUnknownImpl; no other interface is queried here.
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { (RetValue == null) ? PTR_NULL : new Pointer(RetValue) });


    return RetValue;
  }

  public void update() throws ComException
  {
    // Slot 12 takes no arguments, so an empty array is passed rather than null.
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[0]);
  }

  public IDispatch getParent() throws ComException
  {
    IDispatchImpl ppidisp = new IDispatchImpl();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { (ppidisp == null) ? PTR_NULL : new Pointer(ppidisp) });





    return ppidisp;
  }

  public void setAppModal(VariantBool varfModal) throws ComException {
    // The VariantBool goes to slot 14 by value with no null check.
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { varfModal });
  }

  public IID getIID()
  {
    return iid;
  }

  public Object clone()
  {
    return new COMAddInsImpl(this);
  }
}
