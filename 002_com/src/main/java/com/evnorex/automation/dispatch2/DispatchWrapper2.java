/*
 * A Java proxy for one COM dispatch interface. Each property accessor calls a fixed vtable slot on
 * the wrapped COM object through invokeStandardVirtualMethod. Getters allocate an empty value,
 * pass a Pointer to it so the native method can fill it in, and return that value. Setters pass
 * their argument as an input. Instances either wrap an existing interface pointer or create a new
 * COM object from a CLSID, and getIID supplies the interface identifier that the base class works
 * with.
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
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.ole.automation2.Range3;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import unnamed.StringDecryptor;

public final class DispatchWrapper2 extends IDispatchImpl implements Range3 {
   /**
    * Filled only by the static initializer from StringDecryptor, so it is set once when the class
    * loads.
    */
   public static final String PROG_ID;
   /**
    * Returned by getIID, and likewise assigned once in the static initializer.
    */
   private static final IID IID_DISPATCH;

   /**
    * Wraps an already obtained IUnknownImpl, and is also the route clone takes to build a second
    * wrapper from this one.
    */
   protected DispatchWrapper2(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   @Override
   public FlagEnum getFlags() throws ComException {
      // The native call writes the current flags into this object through the pointer, so a fresh
      // instance is needed on every call.
      FlagEnum result = new FlagEnum();
      // Slot 13 sits just after the setStart slot. Slots 0 to 6 belong to IUnknown and IDispatch,
      // so the custom slots in this class begin at 7.
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public IDispatchHandle getHandle() throws ComException {
      // DispatchImplBase acts as the out-slot for an interface pointer. It is returned typed as
      // IDispatchHandle.
      DispatchImplBase result = new DispatchImplBase();
      this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public BStr getText() throws ComException {
      BStr result = new BStr();
      // Slot 7 is the first slot past the seven IUnknown and IDispatch methods, which makes
      // getText the first custom member of the vtable.
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public UInt32Param getStart() throws ComException {
      UInt32Param result = new UInt32Param();
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public VariantBool isSelected() throws ComException {
      VariantBool result = new VariantBool();
      this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public void setErrorCode(ErrorCode value) throws ComException {
      // Simple values go to the native method as they are, and the call returns nothing.
      this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{value});
   }

   @Override
   public AlignmentEnum4 getFormat() throws ComException {
      AlignmentEnum4 result = new AlignmentEnum4();
      this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public Variant getValue() throws ComException {
      Variant result = new Variant();
      // The Variant is filled in by the COM side, so its type tag depends on the object rather
      // than on this code.
      this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public void setVisible(VariantBool value) throws ComException {
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{value});
   }

   @Override
   public VariantBool isVisible() throws ComException {
      VariantBool result = new VariantBool();
      this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public void setText(BStr value) throws ComException {
      // A null BStr becomes PTR_NULL. Any other value is wrapped in Const, which marks it as input
      // only, so it is not read back after the call.
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(Parameter)(value == null?PTR_NULL:new Const(value))});
   }

   @Override
   public ErrorCode getErrorCode() throws ComException {
      ErrorCode result = new ErrorCode();
      this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public void setStart(UInt32Param value) throws ComException {
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{value});
   }

   @Override
   public void setPosition(PositionEnum2 value) throws ComException {
      this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{value});
   }

   @Override
   public void setFlags(FlagEnum value) throws ComException {
      this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{value});
   }

   @Override
   public UInt32Param getEnd() throws ComException {
      UInt32Param result = new UInt32Param();
      this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public Object clone() {
      // Builds the copy through the single-argument constructor. The new wrapper therefore refers
      // to the same COM object instead of creating a new one.
      return new DispatchWrapper2(this);
   }

   @Override
   public void setName(BStr value) throws ComException {
      // Follows the same pattern as setText: PTR_NULL for null, otherwise a Const-wrapped string,
      // sent to slot 18, which comes after the getName slot 17.
      this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{(Parameter)(value == null?PTR_NULL:new Const(value))});
   }

   @Override
   public void setHandle(IDispatchHandle value) throws ComException {
      // The handle is cast to Parameter before being wrapped, so any implementation passed in must
      // also be a Parameter.
      this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{(Parameter)(value == null?PTR_NULL:new Const((Parameter)value))});
   }

   @Override
   public void setEnabled(VariantBool value) throws ComException {
      this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{value});
   }

   @Override
   public void setHandles(IDispatchHandle[] values) throws ComException {
      // Copies the handles into one native ComplexArray. The cast needs every element to be a
      // Parameter, and the whole array is then passed as a single Const input.
      ComplexArray array = new ComplexArray((Parameter[])values);
      this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{(Parameter)(array == null?PTR_NULL:new Const(array))});
   }

   @Override
   public void setValue(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{value});
   }

   @Override
   public VariantBool isLocked() throws ComException {
      VariantBool result = new VariantBool();
      // Slot 9 lies between setText (8) and setVisible (10), so the slot numbers do not follow the
      // order of the methods in this file.
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public void setSelected(VariantBool value) throws ComException {
      this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{value});
   }

   @Override
   public void setFormat(AlignmentEnum4 value) throws ComException {
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{value});
   }

   @Override
   public void setEnd(UInt32Param value) throws ComException {
      this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{value});
   }

   @Override
   public BStr getName() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public void setLocked(VariantBool value) throws ComException {
      this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{value});
   }

   @Override
   public IDispatchAlt getPosition() throws ComException {
      // The result is created as DispatchImplFinal but exposed only through the IDispatchAlt
      // interface.
      DispatchImplFinal result = new DispatchImplFinal();
      this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   @Override
   public PositionEnum2 getBorder() throws ComException {
      PositionEnum2 result = new PositionEnum2();
      this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   /**
    * Gives the base class the interface identifier set in the static initializer.
    */
   public IID getIID() {
      return IID_DISPATCH;
   }

   /**
    * Leaves the wrapper unattached to any COM object until the base class gives it one.
    */
   public DispatchWrapper2() {
   }

   public DispatchWrapper2(CLSID clsid, ClsCtx context) throws ComException {
      // Asks COM, through the base class, to create a new instance of the given class in the given
      // execution context.
      super(clsid, context);
   }

   public DispatchWrapper2(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
      // Same as the two-argument form, but passes an outer unknown for COM aggregation.
      super(clsid, outer, context);
   }

   @Override
   public VariantBool isEnabled() throws ComException {
      VariantBool result = new VariantBool();
      this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{result == null?PTR_NULL:new Pointer(result)});
      return result;
   }

   static {
      // Both constants come from StringDecryptor when the class is first initialized, before any
      // instance can call getIID.
      PROG_ID = StringDecryptor.decrypt("");
      IID_DISPATCH = IID.create(StringDecryptor.decrypt(""));
   }

   /**
    * Accepts any IUnknown, whereas the protected constructor takes an IUnknownImpl.
    */
   public DispatchWrapper2(IUnknown unknown) throws ComException {
      super(unknown);
   }
}
