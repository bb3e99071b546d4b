package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemDispatch2;
import com.evnorex.ole.automation.LevelEnum;

public final class ItemAccessor extends ToggleControl implements ItemDispatch2
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected ItemAccessor(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public ItemAccessor(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public ItemAccessor(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public ItemAccessor(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public ItemAccessor() {
   }

   @Override
   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new ItemAccessor(this);
   }

   @Override
   public LevelEnum getItem() throws ComException {
      LevelEnum out = new LevelEnum();
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setLevel(LevelEnum value) throws ComException {
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{value});
   }
}
