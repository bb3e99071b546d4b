/*
 * Wraps one COM interface so Java code can call it through the DocumentFacade type. Each method
 * forwards to invokeStandardVirtualMethod with a fixed virtual-table slot, the same byte 2 as its
 * second argument, and a parameter array. String and interface inputs are wrapped in Const, or
 * replaced by PTR_NULL when they are null. Outputs are fresh holders passed by Pointer, so the
 * native method fills them before they are returned. The slots used here run without gaps from 7
 * to 31, just after the seven slots that IUnknown (three) and IDispatch (four) occupy.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DocumentFacade;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; every call goes through the interface's virtual table slot given as the first argument.
 */
public class ApplicationDispatch3 extends IDispatchImpl implements DocumentFacade {
  /**
   * Public constant computed once when the class is initialized, so callers can read it without
   * creating a wrapper.
   */
  public static final String identifier = StringDecryptor.decrypt("");


  @Override
  public void setSource(IUnknown iUnknown) throws ComException {
    // The interface goes in as a read-only input through Const, and a null argument reaches the
    // native method as a null pointer. Slot 17 is also the one setSources calls, so the same
    // native entry receives either a single pointer or an array.
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
      ((iUnknown == null) ? PTR_NULL : (Parameter)new Const((Parameter)iUnknown))
    });
  }


  @Override
  public void clearAll() throws ComException {
    // Takes no arguments and returns nothing, so its only observable result is the native effect
    // of slot 30 or a ComException, which the signature declares.
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[0]);
  }


  @Override
  public BStr getKey() throws ComException {
    // The BStr starts empty and its address is passed as the only argument. Slot 11 writes the
    // string into it, so the object returned below is the one that carries the result.
    BStr result = new BStr();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IDispatch getFirst() throws ComException {
    // The holder is a plain IDispatchImpl, so callers get a generic dispatch wrapper and must cast
    // or query it themselves to reach a typed interface.
    IDispatchImpl result = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  /**
   * Hands the class id and context to the base-class constructor, so a new COM object is created
   * rather than an existing pointer being wrapped.
   */
  public ApplicationDispatch3(CLSID clsid, ClsCtx ctx) throws ComException {
    super(clsid, ctx);
  }


  @Override
  public IDispatch getFolder() throws ComException {
    IDispatchImpl result = new IDispatchImpl();
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Int32 getSize() throws ComException {
    Int32 result = new Int32();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public BStr formatDate(Date date, Int32 int32, Variant variant) throws ComException {
    BStr result = new BStr();
    // The three inputs go in declaration order and the output pointer goes last, so slot 25 sees
    // (date, int32, variant, out string). Reordering the array changes which native argument
    // receives each value.
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
      date, int32, variant, ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Variant getColumn(Int32 int32) throws ComException {
    Variant result = new Variant();
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
      int32, ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void setLabel(BStr bStr) throws ComException {
    // Same pattern as setName and setTitle: one read-only string, null mapped to a null pointer.
    // Only the slot number (20, 22, 12) tells them apart.
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr))
    });
  }


  @Override
  public BStr getTitle() throws ComException {
    BStr result = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  public ApplicationDispatch3(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx ctx) throws ComException {
    super(clsid, iUnknownImpl, ctx);
  }


  @Override
  public void setValue(Variant variant, Variant variant1) throws ComException {
    // Both Variants are passed as they are, without Const, in the order slot 26 expects them.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
      variant, variant1
    });
  }


  @Override
  public void setItem(Int32 int32, Variant variant) throws ComException {
    // The Int32 comes first and the Variant second, so slot 29 receives the index before the
    // value.
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
      int32, variant
    });
  }


  @Override
  public void setOwner(Variant variant) throws ComException {
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
      variant
    });
  }


  public ApplicationDispatch3(IUnknown iUnknown) throws ComException {
    super(iUnknown);
  }


  @Override
  public void setName(BStr bStr) throws ComException {
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr))
    });
  }


  protected ApplicationDispatch3(IUnknownImpl iUnknownImpl) throws ComException {
    super(iUnknownImpl);
  }


  @Override
  public void close() throws ComException {
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[0]);
  }


  @Override
  public IDispatch getSiblings() throws ComException {
    IDispatchImpl result = new IDispatchImpl();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Object clone() {
    // Java picks the protected IUnknownImpl constructor here, because that overload is more
    // specific than the IUnknown one.
    return new ApplicationDispatch3(this);
  }


  @Override
  public BStr getLabel() throws ComException {
    BStr result = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  /**
   * Built once at class initialization and shared by every instance; getIID hands back this same
   * object.
   */
  private static final IID iid = IID.create(StringDecryptor.decrypt(""));


  public IID getIID() {
    return iid;
  }


  @Override
  public void setTitle(BStr bStr) throws ComException {
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr))
    });
  }


  public ApplicationDispatch3() {}


  @Override
  public BStr getAlias() throws ComException {
    BStr result = new BStr();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IDispatch getDefaultItem() throws ComException {
    IDispatchImpl result = new IDispatchImpl();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public IUnknown getOwnerUnknown() throws ComException {
    IUnknownImpl result = new IUnknownImpl();
    // The holder is an IUnknownImpl, so only IUnknown methods are available on the result until it
    // is queried for another interface.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public BStr getText() throws ComException {
    BStr result = new BStr();
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Int32 getFlags() throws ComException {
    Int32 result = new Int32();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public DocumentFacade getHeader() throws ComException {
    // The holder is this same class, so the returned object can use every method of this wrapper
    // as soon as slot 15 fills it.
    ApplicationDispatch3 result = new ApplicationDispatch3();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void refresh() throws ComException {
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[0]);
  }


  @Override
  public void setSources(IUnknown[] iUnknowns) throws ComException {
    // The IUnknown array is packed into a ComplexArray and passed read-only through Const, to the
    // same slot 17 that setSource uses.
    ComplexArray array = new ComplexArray((Parameter[])iUnknowns);
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
      ((array == null) ? PTR_NULL : (Parameter)new Const((Parameter)array))
    });
  }
}
