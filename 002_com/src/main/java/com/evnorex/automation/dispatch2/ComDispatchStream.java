/*
 * Wraps a dispatch interface whose seven own methods, at slots 7 to 13, are all reads. Nothing in
 * this class writes back to the object. Each getter creates an empty holder, passes a Pointer to
 * it to invokeStandardVirtualMethod so the native method can store its result, and returns the
 * holder. Two pairs of slots share a result type: 8 and 13 both give OfficeConstants, and 10 and
 * 11 both give a plain IDispatchImpl. Callers therefore tell them apart only by the method they
 * call.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ViewDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls the interface methods by their vtable index.
 */
public final class ComDispatchStream
  extends IDispatchImpl
  implements ViewDispatch3
{
  public static final String PROGID = StringDecryptor.decrypt("");
  /**
   * Static interface id for getIID, set once at class initialization.
   */
  private static final IID DISPATCH_IID;
  
  /**
   * Slot 11 result is returned as a plain IDispatchImpl, the same type getRoot gets from slot 10.
   */
  @Override
  public IDispatch getChild()
    throws ComException
  {
    IDispatchImpl localIDispatch = new IDispatchImpl();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { localIDispatch == null ? PTR_NULL : new Pointer(localIDispatch) });return localIDispatch;
  }
  
  /**
   * Slot 7 fills a ContainerDispatchImpl returned as WorkbookDispatch2.
   */
  @Override
  public WorkbookDispatch2 getDocumentRef()
    throws ComException
  {
    ContainerDispatchImpl localContainerDispatchImpl = new ContainerDispatchImpl();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { localContainerDispatchImpl == null ? PTR_NULL : new Pointer(localContainerDispatchImpl) });return localContainerDispatchImpl;
  }
  
  /**
   * Slot 9 fills a ComDispatchObject returned as Document5.
   */
  @Override
  public Document5 getRangeRef()
    throws ComException
  {
    ComDispatchObject localComDispatchObject = new ComDispatchObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { localComDispatchObject == null ? PTR_NULL : new Pointer(localComDispatchObject) });return localComDispatchObject;
  }
  
  public ComDispatchStream(IUnknown paramIUnknown)
    throws ComException
  {
    super(paramIUnknown);
  }
  
  public ComDispatchStream(CLSID paramCLSID, IUnknownImpl paramIUnknownImpl, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramIUnknownImpl, paramClsCtx);
  }
  
  /**
   * Package-only in practice, since the class is final.
   */
  protected ComDispatchStream(IUnknownImpl paramIUnknownImpl)
    throws ComException
  {
    super(paramIUnknownImpl);
  }
  
  static
  {
    // Builds the interface id once when the class initializes.
    DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));
  }
  
  public IID getIID()
  {
    return DISPATCH_IID;
  }
  
  /**
   * Slot 12 writes a BStr into the new holder.
   */
  @Override
  public BStr getName()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });return localBStr;
  }
  
  public ComDispatchStream(CLSID paramCLSID, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramClsCtx);
  }
  
  /**
   * Unbound wrapper of the kind getters use as out-parameter holders.
   */
  public ComDispatchStream() {}
  
  /**
   * Slot 8 fills an OfficeConstants holder, the same type getOwner reads from 13.
   */
  @Override
  public OfficeConstants getCollection()
    throws ComException
  {
    OfficeConstants localOfficeConstants = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { localOfficeConstants == null ? PTR_NULL : new Pointer(localOfficeConstants) });return localOfficeConstants;
  }
  
  /**
   * Reads slot 13 into a new OfficeConstants holder.
   */
  @Override
  public OfficeConstants getOwner()
    throws ComException
  {
    OfficeConstants localOfficeConstants = new OfficeConstants();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { localOfficeConstants == null ? PTR_NULL : new Pointer(localOfficeConstants) });return localOfficeConstants;
  }
  
  /**
   * Copies through a constructor. What the copy shares with this instance is decided by
   * IDispatchImpl.
   */
  @Override
  public Object clone()
  {
    return new ComDispatchStream(this);
  }
  
  /**
   * Slot 10 result is exposed only through late-bound IDispatch.
   */
  @Override
  public IDispatch getRoot()
    throws ComException
  {
    IDispatchImpl localIDispatch = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { localIDispatch == null ? PTR_NULL : new Pointer(localIDispatch) });return localIDispatch;
  }
}
