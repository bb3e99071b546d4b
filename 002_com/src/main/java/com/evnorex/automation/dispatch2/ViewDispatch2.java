/*
 * Implements ApplicationInterface by forwarding to a COM object with IDispatchImpl's
 * invokeStandardVirtualMethod, using method indexes 7 to 12. Every method is a getter: it creates
 * an empty result wrapper, passes it behind a Pointer for the native call to fill, and returns it.
 * getCount and getItem together support indexed access, with getItem sending its Variant index
 * ahead of the output pointer.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.ApplicationInterface;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class ViewDispatch2 extends IDispatchImpl
    implements ApplicationInterface
{
  public ViewDispatch2(CLSID clsID, IUnknownImpl unkn, ClsCtx clsCtx) throws
      ComException {
    super(clsID, unkn, clsCtx);
  }

  public ViewDispatch2(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  /**
   * Attaches no COM object; an instance like this can be filled as an out-parameter.
   */
  public ViewDispatch2() {
  }

  /**
   * Returns a generic IDispatchImpl filled from index 10.
   */
  @Override
  public IDispatch getParent() throws
      ComException {
    final IDispatchImpl comObject_result = new IDispatchImpl();
    final int dispatchId = 10;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Reads an OfficeConstants value from index 8 into a fresh holder.
   */
  @Override
  public OfficeConstants getCollection() throws
      ComException {
    final OfficeConstants comObject_result = new OfficeConstants();
    final int dispatchId = 8;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Returns an Int32 filled from index 11; nothing here writes that index.
   */
  @Override
  public Int32 getCount() throws ComException {
    final Int32 comObject_result = new Int32();
    final int dispatchId = 11;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * For example, with a Variant holding 2, the array is [2, Pointer to an empty IDispatchImpl],
   * and the filled IDispatchImpl is returned; a failing call throws ComException and returns
   * nothing.
   */
  @Override
  public IDispatch getItem(final Variant
      index) throws
      ComException {
    final Variant comObject_index = index;
    final IDispatchImpl item = new IDispatchImpl();
    final int dispatchId = 12;

    // The input Variant must come before the output pointer to match the native argument order.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_index,
                                item == null ? PTR_NULL :
                                new Pointer(item)}
    );
    return item;
  }

  protected ViewDispatch2(IUnknownImpl iunknownimpl) throws ComException {
    super(iunknownimpl);
  }

  public IID getIID() {
    return interfaceId;
  }

  public ViewDispatch2(CLSID clsID, ClsCtx clsCtx) throws ComException {
    super(clsID, clsCtx);
  }

  /**
   * Although it is declared after getIID, it is set when the class is initialised, before any
   * instance method can run, so getIID never sees it unset.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        "")

  );

  /**
   * Calling new ViewDispatch2(this) resolves to the protected IUnknownImpl constructor, the more
   * specific overload, so the copy is built over this instance.
   */
  @Override
  public Object clone() {
    return new ViewDispatch2(this);
  }

  public static final String progId = StringDecryptor.decrypt("");

  /**
   * Fills a ComDispatchObject from index 9 and returns it typed as Document5.
   */
  @Override
  public Document5 getItemList() throws
      ComException {
    final ComDispatchObject comObject_result = new ComDispatchObject();
    final int dispatchId = 9;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Fills a ContainerDispatchImpl from index 7 and returns it as WorkbookDispatch2.
   */
  @Override
  public WorkbookDispatch2 getApplication() throws
      ComException {
    final ContainerDispatchImpl comObject_result = new
                                                   ContainerDispatchImpl();
    final int dispatchId = 7;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }
}
