package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.OpenFlagEnum;
import com.evnorex.ole.automation.WindowDispatch4;

public final class ShellVariantAccessor extends ComNumericBase implements WindowDispatch4
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected ShellVariantAccessor(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public ShellVariantAccessor(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public ShellVariantAccessor(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public ShellVariantAccessor(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public ShellVariantAccessor() {
   }

   @Override
   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new ShellVariantAccessor(this);
   }

   @Override
   public OpenFlagEnum getWindow() throws ComException {
      OpenFlagEnum out = new OpenFlagEnum();
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setWindow(OpenFlagEnum value) throws ComException {
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{value});
   }

   @Override
   public Int32 getHeight() throws ComException {
      Int32 out = new Int32();
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setHeight(Int32 value) throws ComException {
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{value});
   }

   @Override
   public Variant getValue() throws ComException {
      Variant out = new Variant();
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setValue(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{value});
   }
}
