/*
 * Wraps a window-like COM interface whose eleven methods fill slots 7 to 17, each slot used once.
 * Getters fill a BStr, ShapeType or Int32 holder through a pointer and return it. Setters send a
 * Const string, an Int32 or a ShapeType by value. Getter and setter pairs are not adjacent
 * (getName is slot 16 but setName is 12; getCaption is 11 but setCaption is 17), so a slot must
 * come from the native interface layout and cannot be inferred from its neighbour.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWindow;
import com.evnorex.ole.automation.ShapeType;
import unnamed.StringDecryptor;

public final class StringDispatch2 extends IDispatchImpl implements IWindow {
   public static final String progId = StringDecryptor.decrypt("");
   private static final IID interfaceId;

   @Override
   public BStr getName() throws ComException {
      BStr result = new BStr();
      // The name string is written into result through the pointer at slot 16.
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void setWidth(Int32 value) throws ComException {
      // The width travels by value with no out-parameter.
      this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{value});
   }

   @Override
   public void activate() throws ComException {
      this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
   }

   @Override
   public void setView(ShapeType value) throws ComException {
      // The ShapeType is sent by value here, while getView at slot 9 receives one through a
      // pointer.
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{value});
   }

   public StringDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
      super(clsid, outer, context);
   }

   @Override
   public BStr getCaption() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public StringDispatch2(CLSID clsid, ClsCtx context) throws ComException {
      super(clsid, context);
   }

   @Override
   public BStr getPath() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public StringDispatch2() {
   }

   protected StringDispatch2(IUnknownImpl other) throws ComException {
      super(other);
   }

   @Override
   public void setName(BStr value) throws ComException {
      // A null name is sent as PTR_NULL rather than wrapped in Const.
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
   }

   public StringDispatch2(IUnknown other) throws ComException {
      super(other);
   }

   @Override
   public void setCaption(BStr value) throws ComException {
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
   }

   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      // Builds a second wrapper over the same COM object.
      return new StringDispatch2(this);
   }

   @Override
   public void open(BStr value) throws ComException {
      // The string argument is wrapped read-only in Const; a null becomes a null pointer.
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
   }

   @Override
   public ShapeType getView() throws ComException {
      ShapeType result = new ShapeType();
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Int32 getCount() throws ComException {
      Int32 result = new Int32();
      // The count is returned inside an Int32 holder, not as a Java int.
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   static {
      // Uses the same IID class as the imports, written with its full name.
      interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
   }
}
