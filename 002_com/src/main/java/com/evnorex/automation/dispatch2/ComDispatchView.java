/*
 * Wraps a dispatch interface with own methods at slots 7 to 15, called by slot number through
 * invokeStandardVirtualMethod. Reads hand a Pointer to a new holder to the native method and
 * return it. Writes pass their value directly, with no null mapping. Two reads have a write in the
 * very next slot with the same type: isActive at 11 with setActive at 12, and getState at 14 with
 * setValue at 15. The other reads, at 7 to 10 and 13, have no matching write here.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.WindowDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls the interface methods by their vtable index.
 */
public final class ComDispatchView
  extends IDispatchImpl
  implements WindowDispatch3
{
  public static final String PROGID = StringDecryptor.decrypt("");
  /**
   * Static interface id for getIID, set once in the static initializer.
   */
  private static final IID DISPATCH_IID;
  
  /**
   * Slot 10 result comes back as a plain IDispatchImpl, not a typed wrapper.
   */
  @Override
  public IDispatch getCaption()
    throws ComException
  {
    IDispatchImpl localIDispatch = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { localIDispatch == null ? PTR_NULL : new Pointer(localIDispatch) });return localIDispatch;
  }
  
  /**
   * Sends the VariantBool to slot 12, right after isActive reads the same type.
   */
  @Override
  public void setActive(VariantBool paramVariantBool)
    throws ComException
  {
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { paramVariantBool });
  }
  
  /**
   * Slot 8 fills an OfficeConstants holder.
   */
  @Override
  public OfficeConstants getView()
    throws ComException
  {
    OfficeConstants localOfficeConstants = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { localOfficeConstants == null ? PTR_NULL : new Pointer(localOfficeConstants) });return localOfficeConstants;
  }
  
  /**
   * Slot 7 fills a ContainerDispatchImpl returned as WorkbookDispatch2.
   */
  @Override
  public WorkbookDispatch2 getFrame()
    throws ComException
  {
    ContainerDispatchImpl localContainerDispatchImpl = new ContainerDispatchImpl();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { localContainerDispatchImpl == null ? PTR_NULL : new Pointer(localContainerDispatchImpl) });return localContainerDispatchImpl;
  }
  
  /**
   * Reads a VariantBool from slot 11. setActive writes the next slot.
   */
  @Override
  public VariantBool isActive()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });return localVariantBool;
  }
  
  /**
   * Creation or attachment is left to IDispatchImpl.
   */
  public ComDispatchView(CLSID paramCLSID, IUnknownImpl paramIUnknownImpl, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramIUnknownImpl, paramClsCtx);
  }
  
  /**
   * Slot 13 fills a ValueEnumA holder, and no write in this class targets that slot's type.
   */
  @Override
  public ValueEnumA getDocument()
    throws ComException
  {
    ValueEnumA localValueEnumA = new ValueEnumA();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { localValueEnumA == null ? PTR_NULL : new Pointer(localValueEnumA) });return localValueEnumA;
  }
  
  public ComDispatchView(IUnknown paramIUnknown)
    throws ComException
  {
    super(paramIUnknown);
  }
  
  /**
   * Unbound wrapper of the kind getters use as holders.
   */
  public ComDispatchView() {}
  
  /**
   * Copies through a constructor. What the copy shares with this instance is decided by
   * IDispatchImpl.
   */
  @Override
  public Object clone()
  {
    return new ComDispatchView(this);
  }
  
  /**
   * Slot 9 fills a ComDispatchObject returned as Document5.
   */
  @Override
  public Document5 getActivePane()
    throws ComException
  {
    ComDispatchObject localComDispatchObject = new ComDispatchObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { localComDispatchObject == null ? PTR_NULL : new Pointer(localComDispatchObject) });return localComDispatchObject;
  }
  
  static
  {
    // Runs once when the class initializes, so getIID always returns the same object.
    DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));
  }
  
  public IID getIID()
  {
    return DISPATCH_IID;
  }
  
  /**
   * Reads a Variant from slot 14. setValue writes the same type at 15.
   */
  @Override
  public Variant getState()
    throws ComException
  {
    Variant localVariant = new Variant();
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { localVariant == null ? PTR_NULL : new Pointer(localVariant) });return localVariant;
  }
  
  /**
   * Sends the Variant to slot 15 as given, one slot after getState.
   */
  @Override
  public void setValue(Variant paramVariant)
    throws ComException
  {
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { paramVariant });
  }
  
  public ComDispatchView(CLSID paramCLSID, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramClsCtx);
  }
  
  /**
   * Package-only in practice, since the class is final.
   */
  protected ComDispatchView(IUnknownImpl paramIUnknownImpl)
    throws ComException
  {
    super(paramIUnknownImpl);
  }
}
