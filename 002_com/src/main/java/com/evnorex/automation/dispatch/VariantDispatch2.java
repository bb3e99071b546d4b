/*
 * Wraps a cell-collection COM interface whose methods fill slots 7 to 12. getItem and setItem each
 * have two overloads that Java chooses by parameter type. getItem(Variant) reads an Int32 at slot
 * 11, while getItem(Int32) returns a DocumentObject wrapper at slot 7. setItem(Variant, Int32)
 * uses slot 12 and setItem(Variant) slot 10, so picking the wrong overload calls a different
 * native method.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchCellInterface;
import com.evnorex.ole.automation.IRange;
import unnamed.StringDecryptor;

public final class VariantDispatch2 extends IDispatchImpl implements DispatchCellInterface {
   public static final String progId;
   private static final IID interfaceId;

   protected VariantDispatch2(IUnknownImpl other) throws ComException {
      super(other);
   }

   @Override
   public void setItem(Variant key, Int32 value) throws ComException {
      // The key is sent first and the Int32 second, both by value.
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{key, value});
   }

   @Override
   public Int32 getItem(Variant key) throws ComException {
      Int32 result = new Int32();
      // The Variant key goes in first and the Int32 answer comes back through the pointer after
      // it.
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{key, result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public VariantDispatch2(IUnknown other) throws ComException {
      super(other);
   }

   @Override
   public IRange getItem(Int32 index) throws ComException {
      DocumentObject result = new DocumentObject();
      // DocumentObject is the concrete class behind the returned IRange.
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{index, result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public VariantDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
      super(clsid, outer, context);
   }

   @Override
   public void setItem(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{value});
   }

   @Override
   public Object clone() {
      return new VariantDispatch2(this);
   }

   public IID getIID() {
      return interfaceId;
   }

   @Override
   public void setValue(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{value});
   }

   @Override
   public Int32 getValue() throws ComException {
      Int32 result = new Int32();
      // The value at slot 8 comes back as an Int32, though setValue at slot 9 sends a Variant.
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public VariantDispatch2(CLSID clsid, ClsCtx context) throws ComException {
      super(clsid, context);
   }

   public VariantDispatch2() {
   }

   static {
      // Computed once at class load; getIID returns interfaceId to every caller.
      progId = StringDecryptor.decrypt("");
      interfaceId = IID.create(StringDecryptor.decrypt(""));
   }
}
