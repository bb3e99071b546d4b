/*
 * Wraps a dispatch interface whose own methods occupy slots 7 to 31, reached through
 * invokeStandardVirtualMethod. Reads create an empty holder, pass a Pointer to it and return it
 * once the native call has written the value. BStr, interface and array arguments travel inside a
 * Const, with a null argument turned into PTR_NULL. Other setter arguments are passed as given.
 * Each write sits one slot after a read of the same type, even where the Java names differ: for
 * example, getStyle reads a StyleEnum at 9 and setHandle writes one at 10.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.DocumentDispatch6;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.wrappers.StyleEnum;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls the interface methods by their vtable index.
 */
public final class ComDispatchDocument
  extends IDispatchImpl
  implements DocumentDispatch6
{
  public static final String PROGID = StringDecryptor.decrypt("");
  /**
   * Static interface id for getIID, set once in the static initializer.
   */
  private static final IID DISPATCH_IID;
  
  /**
   * A null title becomes PTR_NULL, so slot 8 receives a null pointer instead of Java failing on a
   * Const built from null.
   */
  @Override
  public void setTitle(BStr paramBStr)
    throws ComException
  {
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { paramBStr == null ? PTR_NULL : new Const(paramBStr) });
  }
  
  /**
   * Slot 7 writes a BStr into the new holder. This is the read paired with setTitle at slot 8.
   */
  @Override
  public BStr getTitle()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });return localBStr;
  }
  
  /**
   * Reads a UInt32Param from slot 20. setEnd writes the same type at 21.
   */
  @Override
  public UInt32Param getEnd()
    throws ComException
  {
    UInt32Param localUInt32Param = new UInt32Param();
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { localUInt32Param == null ? PTR_NULL : new Pointer(localUInt32Param) });return localUInt32Param;
  }
  
  /**
   * Slot 19 fills a DispatchImplFinal returned as IDispatchAlt. No method in this class writes
   * slot 19's type back.
   */
  @Override
  public IDispatchAlt getAlternate()
    throws ComException
  {
    DispatchImplFinal localDispatchImplFinal = new DispatchImplFinal();
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { localDispatchImplFinal == null ? PTR_NULL : new Pointer(localDispatchImplFinal) });return localDispatchImplFinal;
  }
  
  /**
   * Reads an ErrorCode from slot 24. Its matching write at slot 25 is setFlags.
   */
  @Override
  public ErrorCode getSelection()
    throws ComException
  {
    ErrorCode localErrorCode = new ErrorCode();
    invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { localErrorCode == null ? PTR_NULL : new Pointer(localErrorCode) });return localErrorCode;
  }
  
  /**
   * Reads a StyleEnum from slot 9. Its matching write at slot 10 is setHandle.
   */
  @Override
  public StyleEnum getStyle()
    throws ComException
  {
    StyleEnum localStyleEnum = new StyleEnum();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { localStyleEnum == null ? PTR_NULL : new Pointer(localStyleEnum) });return localStyleEnum;
  }
  
  /**
   * Creation from class id and context is left entirely to IDispatchImpl.
   */
  public ComDispatchDocument(CLSID paramCLSID, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramClsCtx);
  }
  
  /**
   * Slot 22 fills a DispatchImplBase returned as IDispatchHandle. Both setHandles and setLink
   * write to slot 23, the next slot.
   */
  @Override
  public IDispatchHandle getPageSetup()
    throws ComException
  {
    DispatchImplBase localDispatchImplBase = new DispatchImplBase();
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { localDispatchImplBase == null ? PTR_NULL : new Pointer(localDispatchImplBase) });return localDispatchImplBase;
  }
  
  /**
   * Reads a UInt32Param from slot 11, paired with setStart at 12.
   */
  @Override
  public UInt32Param getStart()
    throws ComException
  {
    UInt32Param localUInt32Param = new UInt32Param();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { localUInt32Param == null ? PTR_NULL : new Pointer(localUInt32Param) });return localUInt32Param;
  }
  
  /**
   * Reads a Variant from slot 28, paired with setValue at 29.
   */
  @Override
  public Variant getValue()
    throws ComException
  {
    Variant localVariant = new Variant();
    invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { localVariant == null ? PTR_NULL : new Pointer(localVariant) });return localVariant;
  }
  
  /**
   * Reads a VariantBool from slot 30. The next slot, 31, is written by setEnabled.
   */
  @Override
  public VariantBool isModified()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });return localVariantBool;
  }
  
  /**
   * Passes the StyleEnum directly to slot 10, the slot after getStyle's read.
   */
  @Override
  public void setHandle(StyleEnum paramStyleEnum)
    throws ComException
  {
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { paramStyleEnum });
  }
  
  /**
   * Reads a VariantBool from slot 17, paired with setVisible at 18.
   */
  @Override
  public VariantBool isVisible()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });return localVariantBool;
  }
  
  /**
   * Sends the BStr as a Const to slot 16, after getName's read at 15. A null label becomes
   * PTR_NULL.
   */
  @Override
  public void setLabel(BStr paramBStr)
    throws ComException
  {
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { paramBStr == null ? PTR_NULL : new Const(paramBStr) });
  }
  
  /**
   * The Variant is placed in the argument array as given, with no null mapping, and sent to slot
   * 29.
   */
  @Override
  public void setValue(Variant paramVariant)
    throws ComException
  {
    invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { paramVariant });
  }
  
  public ComDispatchDocument(CLSID paramCLSID, IUnknownImpl paramIUnknownImpl, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramIUnknownImpl, paramClsCtx);
  }
  
  /**
   * Sends the FlagEnum to slot 14, right after getFlags reads the same type at 13.
   */
  @Override
  public void setString(FlagEnum paramFlagEnum)
    throws ComException
  {
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { paramFlagEnum });
  }
  
  /**
   * Reads a BStr from slot 15. The write for that slot pair is setLabel.
   */
  @Override
  public BStr getName()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });return localBStr;
  }
  
  /**
   * Sends the VariantBool to slot 31, the slot after isModified's read.
   */
  @Override
  public void setEnabled(VariantBool paramVariantBool)
    throws ComException
  {
    invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { paramVariantBool });
  }
  
  /**
   * Sends the VariantBool to slot 18, after isVisible's read at 17.
   */
  @Override
  public void setVisible(VariantBool paramVariantBool)
    throws ComException
  {
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { paramVariantBool });
  }
  
  /**
   * Reads a VariantBool from slot 26, paired with setLocked at 27.
   */
  @Override
  public VariantBool getLocked()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });return localVariantBool;
  }
  
  public ComDispatchDocument(IUnknown paramIUnknown)
    throws ComException
  {
    super(paramIUnknown);
  }
  
  /**
   * Package-only in practice, since the class is final.
   */
  protected ComDispatchDocument(IUnknownImpl paramIUnknownImpl)
    throws ComException
  {
    super(paramIUnknownImpl);
  }
  
  /**
   * Reads a FlagEnum from slot 13. setString writes it back at 14.
   */
  @Override
  public FlagEnum getFlags()
    throws ComException
  {
    FlagEnum localFlagEnum = new FlagEnum();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { localFlagEnum == null ? PTR_NULL : new Pointer(localFlagEnum) });return localFlagEnum;
  }
  
  /**
   * Sends the UInt32Param directly to slot 12, after getStart's read.
   */
  @Override
  public void setStart(UInt32Param paramUInt32Param)
    throws ComException
  {
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { paramUInt32Param });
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
   * Sends the ErrorCode to slot 25, the slot after getSelection.
   */
  @Override
  public void setFlags(ErrorCode paramErrorCode)
    throws ComException
  {
    invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { paramErrorCode });
  }
  
  /**
   * Sends the UInt32Param to slot 21, after getEnd's read at 20.
   */
  @Override
  public void setEnd(UInt32Param paramUInt32Param)
    throws ComException
  {
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { paramUInt32Param });
  }
  
  /**
   * Casts the handle array to Parameter[], wraps it in a ComplexArray and sends it as a Const to
   * slot 23. The cast throws ClassCastException unless the array's runtime component type extends
   * Parameter.
   */
  @Override
  public void setHandles(IDispatchHandle[] paramArrayOfIDispatchHandle)
    throws ComException
  {
    ComplexArray localComplexArray = new ComplexArray((Parameter[])paramArrayOfIDispatchHandle);
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { localComplexArray == null ? PTR_NULL : new Const(localComplexArray) });
  }
  
  /**
   * Unbound wrapper of the kind getters use as out-parameter holders.
   */
  public ComDispatchDocument() {}
  
  /**
   * Sends the VariantBool to slot 27, after getLocked's read.
   */
  @Override
  public void setLocked(VariantBool paramVariantBool)
    throws ComException
  {
    invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { paramVariantBool });
  }
  
  /**
   * Casts the single handle to Parameter, wraps it in a Const and sends it to slot 23, the slot
   * setHandles also uses. A null handle becomes PTR_NULL.
   */
  @Override
  public void setLink(IDispatchHandle paramIDispatchHandle)
    throws ComException
  {
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { paramIDispatchHandle == null ? PTR_NULL : new Const((Parameter)paramIDispatchHandle) });
  }
  
  /**
   * Copies through a constructor. What the copy shares with this instance is decided by
   * IDispatchImpl.
   */
  @Override
  public Object clone()
  {
    return new ComDispatchDocument(this);
  }
}
