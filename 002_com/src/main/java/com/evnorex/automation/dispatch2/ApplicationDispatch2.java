/*
 * Implements the Application interface by forwarding each call to a COM automation object through
 * invokeStandardVirtualMethod, which IDispatchImpl supplies. Each method picks a fixed method
 * index and builds a Parameter array. Getters allocate an empty result holder, pass it behind a
 * Pointer so the native call can write into it, and return that holder. Setters pass their
 * arguments in order, with strings, arrays and interface references wrapped in Const and a null
 * reference sent as PTR_NULL. Apart from the static interface id, the only state is the COM
 * reference that the base class keeps, so the shown code imposes no call order.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.Application;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.PageFormat2;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.ole.automation2.SortOrderEnum;
import unnamed.StringDecryptor;

public final class ApplicationDispatch2 extends IDispatchImpl
    implements Application
{
  /**
   * Created once, when the class is initialised, and returned by getIID, so every instance reports
   * the same interface id.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(
                                                        "")

  );

  /**
   * Hands the class id and activation context to the IDispatchImpl constructor; a ComException
   * from there propagates to the caller.
   */
  public ApplicationDispatch2(CLSID clsID, ClsCtx clsCtx) throws
      ComException {
    super(clsID, clsCtx);
  }

  /**
   * Like the two-argument form, but also passes an IUnknownImpl on to the base constructor.
   */
  public ApplicationDispatch2(CLSID clsID, IUnknownImpl unkn,
                              ClsCtx clsCtx) throws ComException {
    super(clsID, unkn, clsCtx);
  }

  /**
   * Wraps an interface reference the caller already holds, rather than taking a class id.
   */
  public ApplicationDispatch2(IUnknown iunknown) throws ComException {
    super(iunknown);
  }

  /**
   * Attaches no COM object, which leaves an empty instance of the kind that can be filled as an
   * out-parameter through a Pointer.
   */
  public ApplicationDispatch2() {
  }

  /**
   * Calling new ApplicationDispatch2(this) selects the protected IUnknownImpl constructor, because
   * Java prefers that overload over the IUnknown one as the more specific type, so the copy is
   * built over this same instance.
   */
  @Override
  public Object clone() {
    return new ApplicationDispatch2(this);
  }

  /**
   * Takes two inputs and returns nothing: the string goes behind Const, or PTR_NULL when null, and
   * the Variant goes as it is, in that order.
   */
  @Override
  public void command(final BStr value1, final Variant value2) throws
      ComException {
    final BStr comObject_value1 = value1;
    final Variant comObject_value2 = value2;
    final int dispatchId = 43;

    // The order of the Parameter array must match the native method's argument order, so the BStr
    // has to stay ahead of the Variant.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
        comObject_value1 == null ? PTR_NULL : new Const(comObject_value1),
        comObject_value2
            }
    );
  }

  /**
   * Sends the handles as one ComplexArray wrapped in Const.
   */
  @Override
  public void setItems(final IDispatchHandle[] dispatchHandleArray) throws
      ComException {
    // The array is cast to Parameter[], so each element must also be a Parameter at runtime or the
    // cast throws ClassCastException.
    final ComplexArray comObject_dispatchHandleArray = new ComplexArray(
        (Parameter[]) dispatchHandleArray);

    final int dispatchId = 21;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_dispatchHandleArray == null ?
                                PTR_NULL :
                                new Const(comObject_dispatchHandleArray)}
    );
  }

  /**
   * Passes the ErrorCode value directly, with no Const or Pointer wrapper, at index 23, the slot
   * after getSettings's 22, which uses the same type.
   */
  @Override
  public void setSettings(final ErrorCode errorCode) throws ComException {
    final ErrorCode comObject_errorCode = errorCode;
    final int dispatchId = 23;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_errorCode}
    );
  }

  /**
   * The returned object is always the fresh DispatchImplBase created here, filled by the native
   * call through the Pointer; if the call throws, nothing is returned.
   */
  @Override
  public IDispatchHandle getItem() throws
      ComException {
    final DispatchImplBase comObject_result = new DispatchImplBase();
    final int dispatchId = 20;

    // Wrapping the holder in a Pointer lets the native side write its output into it, and this
    // pattern repeats in every getter of this class.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Uses index 19, next to getWindows's 18, with the same PageFormat2 type.
   */
  @Override
  public void setColumns(final PageFormat2 pageFormat2) throws ComException {
    final PageFormat2 comObject_pageFormat2 = pageFormat2;
    final int dispatchId = 19;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_pageFormat2}
    );
  }

  /**
   * A null item is sent as PTR_NULL; otherwise the handle is cast to Parameter and wrapped in
   * Const.
   */
  @Override
  public void setItem(final IDispatchHandle item) throws ComException {
    final IDispatchHandle comObject_item = item;
    final int dispatchId = 21;

    // The cast requires that the IDispatchHandle implementation is also a Parameter, and any other
    // implementation fails here with ClassCastException.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_item == null ? PTR_NULL :
                                new Const((Parameter) comObject_item)}
    );
  }

  /**
   * Reads a SortOrderEnum from index 24; setMenu writes the same type at index 25.
   */
  @Override
  public SortOrderEnum getOptions() throws
      ComException {
    final SortOrderEnum comObject_result = new SortOrderEnum();
    final int dispatchId = 24;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Reads a PageFormat2 from index 18 into a fresh holder.
   */
  @Override
  public PageFormat2 getWindows() throws
      ComException {
    final PageFormat2 comObject_result = new PageFormat2();
    final int dispatchId = 18;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Returns a new BStr that the native call fills through the Pointer; setName writes a BStr at
   * the next index, 27.
   */
  @Override
  public BStr getTitle() throws
      ComException {
    final BStr comObject_result = new BStr();
    final int dispatchId = 26;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Sends PTR_NULL for a null string, so null is passed across as a null pointer rather than
   * raising an exception in Java.
   */
  @Override
  public void setName(final BStr str) throws ComException {
    final BStr comObject_str = str;
    final int dispatchId = 27;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_str == null ? PTR_NULL :
                                new Const(comObject_str)}
    );
  }

  /**
   * Writes a VariantBool at index 17, one after isVisible's 16.
   */
  @Override
  public void setVisible(final VariantBool value) throws ComException {
    final VariantBool comObject_value = value;
    final int dispatchId = 17;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_value}
    );
  }

  /**
   * Passes the enum value straight into the array at index 25.
   */
  @Override
  public void setMenu(final SortOrderEnum sortOrderEnum) throws ComException {
    final SortOrderEnum comObject_sortOrderEnum = sortOrderEnum;
    final int dispatchId = 25;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_sortOrderEnum}
    );
  }

  /**
   * Reads the ErrorCode that setSettings writes one index later.
   */
  @Override
  public ErrorCode getSettings() throws
      ComException {
    final ErrorCode comObject_result = new ErrorCode();
    final int dispatchId = 22;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Writes PositionEnum2 at index 29, paired by type with getOptionsList at 28.
   */
  @Override
  public void setOptions(final PositionEnum2 positionEnum) throws ComException {
    final PositionEnum2 comObject_positionEnum = positionEnum;
    final int dispatchId = 29;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_positionEnum}
    );
  }

  /**
   * Fills a new VariantBool from index 16.
   */
  @Override
  public VariantBool isVisible() throws
      ComException {
    final VariantBool comObject_result = new VariantBool();
    final int dispatchId = 16;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Reads PositionEnum2 from index 28.
   */
  @Override
  public PositionEnum2 getOptionsList() throws
      ComException {
    final PositionEnum2 comObject_result = new PositionEnum2();
    final int dispatchId = 28;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Returns an Int32 read from index 30; setLevel writes an Int32 at 31.
   */
  @Override
  public Int32 getCountValue() throws ComException {
    final Int32 comObject_result = new Int32();
    final int dispatchId = 30;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Passes the Int32 as is, so a null argument becomes a null element in the array rather than
   * PTR_NULL.
   */
  @Override
  public void setLevel(final Int32 int32) throws ComException {
    final Int32 comObject_int32 = int32;
    final int dispatchId = 31;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_int32}
    );
  }

  /**
   * Reads a Variant from index 32 into a fresh holder; setValue writes one at 33.
   */
  @Override
  public Variant getValue() throws ComException {
    final Variant comObject_result = new Variant();
    final int dispatchId = 32;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * The Variant goes directly into the array, without Const.
   */
  @Override
  public void setValue(final Variant variant) throws ComException {
    final Variant comObject_variant = variant;
    final int dispatchId = 33;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_variant}
    );
  }

  /**
   * Reads an Int32 from index 34; setIndex writes the same type at 35.
   */
  @Override
  public Int32 getId() throws ComException {
    final Int32 comObject_result = new Int32();
    final int dispatchId = 34;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Writes an Int32 at index 35.
   */
  @Override
  public void setIndex(final Int32 int32) throws ComException {
    final Int32 comObject_int32 = int32;
    final int dispatchId = 35;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_int32}
    );
  }

  /**
   * Reads an Int32 from index 36; nothing in this class writes that index.
   */
  @Override
  public Int32 getCount() throws ComException {
    final Int32 comObject_result = new Int32();
    final int dispatchId = 36;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Sends an index and a string, in that order, at index 38, the slot after getStringAt, which
   * takes the same Int32 index.
   */
  @Override
  public void setText(final Int32 int1, final BStr str) throws ComException {
    final Int32 comObject_int1 = int1;
    final BStr comObject_str = str;
    final int dispatchId = 38;

    // The Int32 comes first and the BStr second, and swapping them would misalign the native
    // arguments.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_int1,
                                comObject_str == null ? PTR_NULL :
                                new Const(comObject_str)}
    );
  }

  /**
   * Mixes one input with one output: for example, with an Int32 holding 3, the array is [3,
   * Pointer to an empty BStr], and after the call that BStr holds what the native side wrote.
   */
  @Override
  public BStr getStringAt(final Int32 index) throws ComException {
    final Int32 comObject_index = index;
    final BStr comObject_result = new BStr();
    final int dispatchId = 37;

    // The input index must come before the output pointer, matching the native signature.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_index,
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Follows the same input-then-output shape as getStringAt, returning a VariantBool filled for
   * the given Int32 at index 39.
   */
  @Override
  public VariantBool isSet(final Int32 int1) throws ComException {
    final Int32 comObject_int1 = int1;
    final VariantBool comObject_result = new VariantBool();
    final int dispatchId = 39;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_int1,
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Writes a VariantBool at index 12, the slot after isEnabled's 11.
   */
  @Override
  public void setEnabled(final VariantBool value) throws ComException {
    final VariantBool comObject_value = value;
    final int dispatchId = 12;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_value}
    );
  }

  /**
   * Sends an Int32 and then a VariantBool at index 40, the slot after isSet, which takes the same
   * Int32.
   */
  @Override
  public void setFlag(final Int32 int1, final VariantBool value) throws
      ComException {
    final Int32 comObject_int1 = int1;
    final VariantBool comObject_value = value;
    final int dispatchId = 40;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_int1,
                                comObject_value}
    );
  }

  /**
   * Takes no arguments and returns nothing, so an empty Parameter array is passed.
   */
  @Override
  public void reset() throws ComException {
    final int dispatchId = 41;

    // An empty array, rather than null, is what signals that there are no arguments.
    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {

    }
    );
  }

  /**
   * Reads a VariantBool from index 11 into a fresh holder.
   */
  @Override
  public VariantBool isEnabled() throws
      ComException {
    final VariantBool comObject_result = new VariantBool();
    final int dispatchId = 11;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Like reset, this is a call with no arguments, here at index 42.
   */
  @Override
  public void close() throws ComException {
    final int dispatchId = 42;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {

    }
    );
  }

  /**
   * Wraps an existing IUnknownImpl; clone reaches this constructor through overload resolution.
   */
  protected ApplicationDispatch2(IUnknownImpl iunknownimpl) throws
      ComException {
    super(iunknownimpl);
  }

  /**
   * Returns the shared static id, the same for all instances.
   */
  public IID getIID() {
    return interfaceId;
  }

  /**
   * Fills a new DispatchImplFinal through the Pointer and returns it as IDispatchAlt.
   */
  @Override
  public IDispatchAlt getAltDispatch() throws ComException {
    final DispatchImplFinal dispatchHandle = new DispatchImplFinal();
    final int dispatchId = 13;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                dispatchHandle == null ? PTR_NULL :
                                new Pointer(dispatchHandle)}
    );
    return dispatchHandle;
  }

  /**
   * Writes an Int32 at index 44, which has no matching getter here.
   */
  @Override
  public void setIndexValue(final Int32 int32) throws ComException {
    final Int32 comObject_int32 = int32;
    final int dispatchId = 44;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_int32}
    );
  }

  /**
   * A public static constant, set once when the class is initialised.
   */
  public static final String progId = StringDecryptor.decrypt("");

  /**
   * Reads a UInt32Param from index 14; setOption2 writes the same type at 15.
   */
  @Override
  public UInt32Param getDocument() throws
      ComException {
    final UInt32Param comObject_result = new UInt32Param();
    final int dispatchId = 14;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Reads a UInt32Param from index 9; setOption writes the same type at 10.
   */
  @Override
  public UInt32Param getActiveDocument() throws
      ComException {
    final UInt32Param comObject_result = new UInt32Param();
    final int dispatchId = 9;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Passes the UInt32Param directly, at index 10.
   */
  @Override
  public void setOption(final UInt32Param uint32Param) throws
      ComException {
    final UInt32Param comObject_uint32Param = uint32Param;
    final int dispatchId = 10;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_uint32Param}
    );
  }

  /**
   * Reads AlignmentEnum4 from index 7, the lowest index this class uses.
   */
  @Override
  public AlignmentEnum4 getRules() throws
      ComException {
    final AlignmentEnum4 comObject_result = new AlignmentEnum4();
    final int dispatchId = 7;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_result == null ? PTR_NULL :
                                new Pointer(comObject_result)}
    );

    return comObject_result;
  }

  /**
   * Writes AlignmentEnum4 at index 8, paired by type with getRules at 7.
   */
  @Override
  public void setRule(final AlignmentEnum4 alignmentEnum) throws
      ComException {
    final AlignmentEnum4 comObject_alignmentEnum = alignmentEnum;
    final int dispatchId = 8;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_alignmentEnum}
    );
  }

  /**
   * Writes a UInt32Param at index 15, after getDocument's 14.
   */
  @Override
  public void setOption2(final UInt32Param uint32Param) throws
      ComException {
    final UInt32Param comObject_uint32Param = uint32Param;
    final int dispatchId = 15;

    invokeStandardVirtualMethod(dispatchId, (byte) 2, new Parameter[] {
                                comObject_uint32Param}
    );
  }

}
