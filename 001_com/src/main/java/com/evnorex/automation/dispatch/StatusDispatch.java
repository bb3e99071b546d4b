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
import com.evnorex.ole.automation.ControlDispatch;
import com.evnorex.ole.automation.FontDispatch;

public final class StatusDispatch extends IDispatchImpl implements ControlDispatch
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected StatusDispatch(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public StatusDispatch(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public StatusDispatch(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public StatusDispatch(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public StatusDispatch() {
   }

   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new StatusDispatch(this);
   }

   @Override
   public Int32 getCount() throws ComException {
      Int32 out = new Int32();
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public FontDispatch getItemAt(Int32 index) throws ComException {
      WindowDispatch out = new WindowDispatch();
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{index, out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void removeItem(Variant data) throws ComException {
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{data});
   }

   @Override
   public void addItem(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{value});
   }

   @Override
   public Int32 getIndexOf(Variant data) throws ComException {
      Int32 out = new Int32();
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{data, out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void insertItem(Variant data, Int32 state) throws ComException {
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{data, state});
   }
}
