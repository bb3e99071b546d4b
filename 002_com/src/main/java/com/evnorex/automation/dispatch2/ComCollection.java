/*
 * Wraps a COM column list so that each Java method calls a fixed slot of the native interface
 * table through invokeStandardVirtualMethod. Getters pass a pointer to a new result wrapper for
 * the native side to fill, and setters pass their values directly. The single-item and array
 * setters both target slot 10, and the array form first packs its handles into a ComplexArray.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.IColumnList;

/**
 * Win32 dispatch implementation of the column list interface.
 */
public final class ComCollection extends IDispatchImpl implements IColumnList {
  public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");
  /**
   * Interface id built once when the class loads and returned by getIID.
   */
  private static final IID INTERFACE_IID =  IID.create(unnamed.StringDecryptor.decrypt(""));

  public ComCollection() {

  }

  @Override
  public Object clone() {
    // The copy wraps the same underlying COM object through the protected constructor.
    return new ComCollection(this);
  }

  protected ComCollection(IUnknownImpl pdoc) throws ComException {
    super(pdoc);
  }

  public ComCollection(CLSID cid, ClsCtx flags) throws ComException {
    super(cid, flags);
  }

  public ComCollection(CLSID cid, IUnknownImpl pdoc, ClsCtx flags) throws ComException {
    super(cid, pdoc, flags);
  }

  public ComCollection(IUnknown pdoc) throws ComException {
    super(pdoc);
  }

  @Override
  public IDispatchHandle getItem() throws ComException {
    DispatchImplBase pRet = new DispatchImplBase();
    // The item is filled into a DispatchImplBase and returned as an IDispatchHandle.
    invokeStandardVirtualMethod(9,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setVisible(VariantBool value) throws ComException {
    invokeStandardVirtualMethod(8,  (byte) 2, new Parameter[]{value});
  }

  @Override
  public com.evnorex.ole.automation2.ErrorCode getColumns() throws ComException {
    ErrorCode newEntered = new ErrorCode();
    // Reads an ErrorCode from slot 11; setElement writes the same type through slot 12.
    invokeStandardVirtualMethod(11,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  public IID getIID() {
    return ComCollection.INTERFACE_IID;
  }

  @Override
  public com.jniwrapper.Int32 getIndex() throws ComException {
    com.jniwrapper.Int32 newEntered = new com.jniwrapper.Int32();
    // getIndex reads slot 13 and getCount reads slot 14, each into a new Int32.
    invokeStandardVirtualMethod(13,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public VariantBool isVisible() throws ComException {
    VariantBool pRet = new VariantBool();
    invokeStandardVirtualMethod(7,  (byte) 2, new Parameter[]{pRet == null ? PTR_NULL : new Pointer(pRet)});
    return pRet;
  }

  @Override
  public void setItem(IDispatchHandle newEntered) throws ComException {
    // The handle is cast to Parameter so it can be wrapped in Const; a null handle is sent as a
    // null pointer.
    invokeStandardVirtualMethod(10,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Const((Parameter) newEntered)});
  }

  @Override
  public void setItems(IDispatchHandle[] item) throws ComException {
    // Packs the handles into one ComplexArray and passes it as Const to slot 10, the slot setItem
    // also uses.
    ComplexArray array = new ComplexArray((Parameter[]) item);
    invokeStandardVirtualMethod(10,  (byte) 2, new Parameter[]{array == null ? PTR_NULL : new Const(array)});
  }

  @Override
  public com.jniwrapper.Int32 getCount() throws ComException {
    com.jniwrapper.Int32 newEntered = new com.jniwrapper.Int32();
    invokeStandardVirtualMethod(14,  (byte) 2, new Parameter[]{newEntered == null ? PTR_NULL : new Pointer(newEntered)});
    return newEntered;
  }

  @Override
  public void setElement(ErrorCode newEntered) throws ComException {
    invokeStandardVirtualMethod(12,  (byte) 2, new Parameter[]{newEntered});
  }
}
