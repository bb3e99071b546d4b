/*
 * Wraps a COM item collection and forwards each method to a fixed slot of the native interface
 * table. Getters return a new wrapper that the native side fills through a pointer out-parameter.
 * Setters pass their arguments directly, and both item setters target slot 8, one with a single
 * handle and one with an array packed into a ComplexArray.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.IItemCollection;

/**
 * Win32 dispatch implementation of the item collection interface.
 */
public final class ComItemList extends IDispatchImpl implements IItemCollection {
  public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");
  private static final IID INTERFACE_IID =  IID.create(unnamed.StringDecryptor.decrypt(""));

  public ComItemList() {

  }

  @Override
  public Object clone() {
    // The copy wraps the same underlying COM object through the protected constructor.
    return new ComItemList(this);
  }

  protected ComItemList(IUnknownImpl pdoc) throws ComException {
    super(pdoc);
  }

  public ComItemList(CLSID cid, ClsCtx flags) throws ComException {
    super(cid, flags);
  }

  public ComItemList(CLSID cid, IUnknownImpl pdoc, ClsCtx flags) throws ComException {
    super(cid, pdoc, flags);
  }

  public ComItemList(IUnknown pdoc) throws ComException {
    super(pdoc);
  }

  @Override
  public IDispatchHandle getItem() throws ComException {
    DispatchImplBase pRet = new DispatchImplBase();
    // Reads the item from slot 7 into a DispatchImplBase, which is returned as an IDispatchHandle.
    invokeStandardVirtualMethod(7,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setItems(IDispatchHandle[] flag) throws ComException {
    // The handles are packed into a single ComplexArray and sent as Const to slot 8, shared with
    // setItem.
    ComplexArray array = new ComplexArray((Parameter[]) flag);
    invokeStandardVirtualMethod(8,  (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array)});
  }

  @Override
  public void setItem(IDispatchHandle value) throws ComException {
    // A null handle is sent as a null pointer; otherwise the handle is cast to Parameter and
    // wrapped in Const.
    invokeStandardVirtualMethod(8,  (byte) 2, new Parameter[]{value == null ? PTR_NULL : new Const((Parameter) value)});
  }

  @Override
  public void setElementValue(ErrorCode value) throws ComException {
    // Passes the ErrorCode by value to slot 10; getCount reads the same type from slot 9.
    invokeStandardVirtualMethod(10,  (byte) 2, new Parameter[]{value});
  }

  public IID getIID() {
    return ComItemList.INTERFACE_IID;
  }

  @Override
  public ErrorCode getCount() throws ComException {
    ErrorCode newEntered = new ErrorCode();
    invokeStandardVirtualMethod(9,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }
}
