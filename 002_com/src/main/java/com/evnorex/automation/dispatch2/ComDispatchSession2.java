/*
 * Wraps a dispatch interface that both exposes properties and performs calls, each reached by
 * vtable slot through invokeStandardVirtualMethod. Reads pass a Pointer to a fresh holder and
 * return it. For getItem, invokeNamed and executeWithArgs, the caller's inputs come first in the
 * argument array and the out holder comes last. A BStr name travels as a Const, with null becoming
 * PTR_NULL, while Variant arguments go in as given. run sends no arguments at all.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ScriptDispatch;
import com.evnorex.automation.dispatch2.ShapeProxy;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls the interface methods by their vtable index.
 */
public final class ComDispatchSession2
  extends IDispatchImpl
  implements ScriptDispatch
{
  public static final String PROGID = StringDecryptor.decrypt("");
  /**
   * Static interface id for getIID, assigned once at class initialization.
   */
  private static final IID DISPATCH_IID;
  
  /**
   * Creation or attachment is handled by IDispatchImpl from the three arguments.
   */
  public ComDispatchSession2(CLSID paramCLSID, IUnknownImpl paramIUnknownImpl, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramIUnknownImpl, paramClsCtx);
  }
  
  /**
   * Slot 10 result is exposed only as a plain IDispatchImpl.
   */
  @Override
  public IDispatch getParent()
    throws ComException
  {
    IDispatchImpl localIDispatch = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { localIDispatch == null ? PTR_NULL : new Pointer(localIDispatch) });return localIDispatch;
  }
  
  /**
   * Slot 9 fills a ComDispatchObject returned as Document5.
   */
  @Override
  public Document5 getPanel()
    throws ComException
  {
    ComDispatchObject localComDispatchObject = new ComDispatchObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { localComDispatchObject == null ? PTR_NULL : new Pointer(localComDispatchObject) });return localComDispatchObject;
  }
  
  /**
   * Slot 11 writes a 32-bit integer into the Int32 holder.
   */
  @Override
  public Int32 getCount()
    throws ComException
  {
    Int32 localInt32 = new Int32();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { localInt32 == null ? PTR_NULL : new Pointer(localInt32) });return localInt32;
  }
  
  /**
   * Slot 16 receives four arguments in this order: the name as a Const or PTR_NULL, the two
   * Variants unchanged, then a Pointer to the ShapeProxyImpl that receives the result.
   */
  @Override
  public ShapeProxy executeWithArgs(BStr paramBStr, Variant paramVariant1, Variant paramVariant2)
    throws ComException
  {
    ShapeProxyImpl localShapeProxyImpl = new ShapeProxyImpl();
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { paramBStr == null ? PTR_NULL : new Const(paramBStr), paramVariant1, paramVariant2, localShapeProxyImpl == null ? PTR_NULL : new Pointer(localShapeProxyImpl) });return localShapeProxyImpl;
  }
  
  /**
   * An empty Parameter array, so slot 15 gets no arguments. Only a ComException reports failure.
   */
  @Override
  public void run()
    throws ComException
  {
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
  }
  
  /**
   * Slot 7 fills a ContainerDispatchImpl returned as WorkbookDispatch2.
   */
  @Override
  public WorkbookDispatch2 getSheet()
    throws ComException
  {
    ContainerDispatchImpl localContainerDispatchImpl = new ContainerDispatchImpl();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { localContainerDispatchImpl == null ? PTR_NULL : new Pointer(localContainerDispatchImpl) });return localContainerDispatchImpl;
  }
  
  /**
   * Slot 13 takes the name as a Const, or PTR_NULL when null, then the Variant, then the out
   * pointer for the ShapeProxyImpl.
   */
  @Override
  public ShapeProxy invokeNamed(BStr paramBStr, Variant paramVariant)
    throws ComException
  {
    ShapeProxyImpl localShapeProxyImpl = new ShapeProxyImpl();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { paramBStr == null ? PTR_NULL : new Const(paramBStr), paramVariant, localShapeProxyImpl == null ? PTR_NULL : new Pointer(localShapeProxyImpl) });return localShapeProxyImpl;
  }
  
  /**
   * Slot 8 fills an OfficeConstants holder.
   */
  @Override
  public OfficeConstants getApplication()
    throws ComException
  {
    OfficeConstants localOfficeConstants = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { localOfficeConstants == null ? PTR_NULL : new Pointer(localOfficeConstants) });return localOfficeConstants;
  }
  
  /**
   * The Variant key goes first and the result holder's pointer second, both sent to slot 12.
   */
  @Override
  public ShapeProxy getItem(Variant paramVariant)
    throws ComException
  {
    ShapeProxyImpl localShapeProxyImpl = new ShapeProxyImpl();
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { paramVariant, localShapeProxyImpl == null ? PTR_NULL : new Pointer(localShapeProxyImpl) });return localShapeProxyImpl;
  }
  
  static
  {
    // Uses the fully qualified form of the same imported IID type, built once at class
    // initialization.
    DISPATCH_IID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
  }
  
  public IID getIID()
  {
    return DISPATCH_IID;
  }
  
  /**
   * The Variant goes to slot 14 as given, with no null mapping.
   */
  @Override
  public void setValue(Variant paramVariant)
    throws ComException
  {
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { paramVariant });
  }
  
  public ComDispatchSession2(IUnknown paramIUnknown)
    throws ComException
  {
    super(paramIUnknown);
  }
  
  public ComDispatchSession2(CLSID paramCLSID, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramClsCtx);
  }
  
  /**
   * Package-only in practice, since the class is final.
   */
  protected ComDispatchSession2(IUnknownImpl paramIUnknownImpl)
    throws ComException
  {
    super(paramIUnknownImpl);
  }
  
  /**
   * Unbound wrapper of the kind getters create as holders.
   */
  public ComDispatchSession2() {}
  
  /**
   * Copies through a constructor. What the copy shares with this instance is decided by
   * IDispatchImpl.
   */
  @Override
  public Object clone()
  {
    return new ComDispatchSession2(this);
  }
}
