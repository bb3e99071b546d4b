package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.PropertyDispatch2;

public final class VariantValueAccessor extends VariantValueBase implements PropertyDispatch2
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected VariantValueAccessor(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public VariantValueAccessor(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public VariantValueAccessor(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public VariantValueAccessor(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public VariantValueAccessor() {
   }

   @Override
   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new VariantValueAccessor(this);
   }

   @Override
   public Variant getValue() throws ComException {
      Variant out = new Variant();
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setValue(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{value});
   }
}
