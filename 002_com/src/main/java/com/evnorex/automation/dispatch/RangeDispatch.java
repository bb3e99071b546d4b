/*
 * Wraps one COM interface behind the RangeFacade type, forwarding each call to
 * invokeStandardVirtualMethod with a fixed virtual-table slot from 7 to 21. Plain values such as
 * Date, Int32 and VariantBool go directly into the parameter array. Strings go through Const, with
 * null becoming PTR_NULL. Getters allocate an empty holder, pass its address, and return it once
 * the native call has filled it. Getter and setter pairs do not sit in neighbouring slots, so each
 * slot number has to be kept exactly as it is.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.CommandTarget;
import com.evnorex.ole.automation.RangeFacade;
import com.evnorex.ole.automation.ItemSet;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; every call goes through the interface's virtual table slot given as the first argument.
 */
public class RangeDispatch extends IDispatchImpl implements RangeFacade {
  /**
   * Public constant computed once when the class is initialized.
   */
  public static final String identifier = StringDecryptor.decrypt("");


  @Override
  public void setDateValue(Date date) throws ComException {
    // The Date is passed by value as the single argument to slot 13, while its getter,
    // getDateValue, uses slot 12.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
      date
    });
  }


  @Override
  public VariantBool isEnabled() throws ComException {
    // VariantBool holder filled through its address by slot 20. The matching setter, setEnabled,
    // uses slot 15, so the two are not adjacent.
    VariantBool result = new VariantBool();
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public Date getDateValue() throws ComException {
    Date result = new Date();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  /**
   * Empty wrapper with no interface yet. Getters on other wrappers create instances like this and
   * let the native call fill them.
   */
  public RangeDispatch() {}


  @Override
  public BStr getName() throws ComException {
    BStr result = new BStr();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  protected RangeDispatch(IUnknownImpl iUnknownImpl) throws ComException {
    super(iUnknownImpl);
  }


  @Override
  public CommandTarget getChild() throws ComException {
    // An ObjectDispatchProxy holder receives the interface pointer from slot 18 and is returned as
    // a CommandTarget.
    ObjectDispatchProxy result = new ObjectDispatchProxy();
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public BStr getCaption() throws ComException {
    BStr result = new BStr();
    // Slot 7 is the first slot after the seven IUnknown and IDispatch methods, and it is the
    // lowest slot this class calls.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void setAlias(BStr bStr) throws ComException {
    // A null alias reaches slot 8 as a null pointer; any other value is passed read-only through
    // Const.
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
      ((bStr == null) ? PTR_NULL : (Parameter)new Const((Parameter)bStr))
    });
  }


  @Override
  public Date getDate() throws ComException {
    Date result = new Date();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  /**
   * Creates the object through the base class, using the given class id, outer unknown and
   * context.
   */
  public RangeDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx ctx) throws ComException {
    super(clsid, iUnknownImpl, ctx);
  }


  @Override
  public Int32 getRowCount() throws ComException {
    Int32 result = new Int32();
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void setEnabled(VariantBool variantBool) throws ComException {
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
      variantBool
    });
  }


  public RangeDispatch(IUnknown iUnknown) throws ComException {
    super(iUnknown);
  }


  @Override
  public ItemSet getTable() throws ComException {
    // A SlotDispatch holder receives the pointer from slot 19 and is handed back as an ItemSet.
    SlotDispatch result = new SlotDispatch();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  /**
   * Shared by every instance and returned by getIID.
   */
  private static final IID iid = IID.create(StringDecryptor.decrypt(""));


  public IID getIID() {
    return iid;
  }


  @Override
  public void setLevel(Int32 int32) throws ComException {
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
      int32
    });
  }


  @Override
  public void setVisible(VariantBool variantBool) throws ComException {
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
      variantBool
    });
  }


  @Override
  public Object clone() {
    // Java resolves new RangeDispatch(this) to the protected IUnknownImpl constructor, the most
    // specific match.
    return new RangeDispatch(this);
  }


  @Override
  public VariantBool isVisible() throws ComException {
    VariantBool result = new VariantBool();
    // The visibility getter is slot 14, while setVisible is slot 21, so their order does not
    // follow a getter-then-setter layout.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
      ((result == null) ? PTR_NULL : new Pointer(result))
    });
    return result;
  }


  @Override
  public void setDate(Date date) throws ComException {
    // Slot 11 takes the Date by value, and getDate reads it back through slot 10.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
      date
    });
  }


  public RangeDispatch(CLSID clsid, ClsCtx ctx) throws ComException {
    super(clsid, ctx);
  }
}
