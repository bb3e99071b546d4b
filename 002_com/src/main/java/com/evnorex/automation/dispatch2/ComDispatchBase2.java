/*
 * Lets Java code call a dispatch object's own methods by fixed vtable slot, with every call going
 * through the inherited invokeStandardVirtualMethod. Each getter creates an empty Java holder,
 * passes a Pointer to it so the native method can write its result there, and returns that holder.
 * The single setter passes its value straight in. Slots begin at 7 because slots 0 to 6 hold the
 * IUnknown and IDispatch methods every dispatch interface inherits. The class adds no instance
 * fields, and no method here depends on another being called first.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PDispatch;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorksheetDispatch;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls the interface methods by their vtable index.
 */
public final class ComDispatchBase2
  extends IDispatchImpl
  implements PDispatch
{
  public static final String PROGID = StringDecryptor.decrypt("");
  /**
   * Interface id handed out by getIID. It is assigned once in the static initializer, so every
   * instance reports the same object.
   */
  private static final IID DISPATCH_IID;
  
  /**
   * Because the class is final, protected gives this constructor package-only visibility.
   */
  protected ComDispatchBase2(IUnknownImpl paramIUnknownImpl)
    throws ComException
  {
    super(paramIUnknownImpl);
  }
  
  /**
   * Slot 11 writes a VariantBool through the pointer into the new holder, which is then returned.
   * If the call fails, the ComException propagates and no holder is returned.
   */
  @Override
  public VariantBool isEnabled()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });return localVariantBool;
  }
  
  /**
   * Same out-parameter pattern on slot 13, filling a ValueEnumA holder.
   */
  @Override
  public ValueEnumA getSheets()
    throws ComException
  {
    ValueEnumA localValueEnumA = new ValueEnumA();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { localValueEnumA == null ? PTR_NULL : new Pointer(localValueEnumA) });return localValueEnumA;
  }
  
  /**
   * Slot 8 fills an OfficeConstants holder. The other wrappers in this package also read their
   * OfficeConstants result from slot 8.
   */
  @Override
  public OfficeConstants getCells()
    throws ComException
  {
    OfficeConstants localOfficeConstants = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { localOfficeConstants == null ? PTR_NULL : new Pointer(localOfficeConstants) });return localOfficeConstants;
  }
  
  /**
   * Hands class id, existing object and context unchanged to IDispatchImpl, which decides how the
   * COM object is obtained.
   */
  public ComDispatchBase2(CLSID paramCLSID, IUnknownImpl paramIUnknownImpl, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramIUnknownImpl, paramClsCtx);
  }
  
  public ComDispatchBase2(CLSID paramCLSID, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramClsCtx);
  }
  
  /**
   * Builds the copy through a constructor instead of Object.clone. What the copy shares with this
   * instance is decided by the IDispatchImpl constructor it reaches.
   */
  @Override
  public Object clone()
  {
    return new ComDispatchBase2(this);
  }
  
  public ComDispatchBase2(IUnknown paramIUnknown)
    throws ComException
  {
    super(paramIUnknown);
  }
  
  /**
   * The VariantBool is the only argument to slot 12, the slot right after isEnabled's read at 11
   * of the same type.
   */
  @Override
  public void setOpen(VariantBool paramVariantBool)
    throws ComException
  {
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { paramVariantBool });
  }
  
  static
  {
    // Runs once when the class initializes, after PROGID, so getIID never sees an unset field.
    DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));
  }
  
  public IID getIID()
  {
    return DISPATCH_IID;
  }
  
  /**
   * Slot 10 result comes back as a plain IDispatchImpl, so callers get only late-bound access to
   * it.
   */
  @Override
  public IDispatch getParentDispatch()
    throws ComException
  {
    IDispatchImpl localIDispatch = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { localIDispatch == null ? PTR_NULL : new Pointer(localIDispatch) });return localIDispatch;
  }
  
  /**
   * Leaves the wrapper unbound. Getters create empty holders like this for the native side to
   * fill.
   */
  public ComDispatchBase2() {}
  
  /**
   * The holder is a ContainerDispatchImpl returned as WorkbookDispatch2, so that class must keep
   * implementing the interface for this to compile.
   */
  @Override
  public WorkbookDispatch2 getTable()
    throws ComException
  {
    ContainerDispatchImpl localContainerDispatchImpl = new ContainerDispatchImpl();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { localContainerDispatchImpl == null ? PTR_NULL : new Pointer(localContainerDispatchImpl) });return localContainerDispatchImpl;
  }
  
  /**
   * Slot 14 fills a ValueDispatchImpl, which is returned under the WorksheetDispatch interface.
   */
  @Override
  public WorksheetDispatch getWorkbook()
    throws ComException
  {
    ValueDispatchImpl localValueDispatchImpl = new ValueDispatchImpl();
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { localValueDispatchImpl == null ? PTR_NULL : new Pointer(localValueDispatchImpl) });return localValueDispatchImpl;
  }
  
  /**
   * Slot 9 fills a ComDispatchObject, returned as Document5.
   */
  @Override
  public Document5 getFont()
    throws ComException
  {
    ComDispatchObject localComDispatchObject = new ComDispatchObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { localComDispatchObject == null ? PTR_NULL : new Pointer(localComDispatchObject) });return localComDispatchObject;
  }
}
