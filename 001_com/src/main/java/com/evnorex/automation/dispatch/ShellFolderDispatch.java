package com.evnorex.automation.dispatch;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.AddinDispatch;
import com.evnorex.ole.automation.IDispatchDocument;
import com.evnorex.ole.automation.RecipientDispatch;

public final class ShellFolderDispatch extends IDispatchImpl implements AddinDispatch
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected ShellFolderDispatch(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public ShellFolderDispatch(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public ShellFolderDispatch(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public ShellFolderDispatch(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public ShellFolderDispatch() {
   }

   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new ShellFolderDispatch(this);
   }

   @Override
   public IDispatch getSource() throws ComException {
      IDispatchImpl out = new IDispatchImpl();
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public Int32 getCount2() throws ComException {
      Int32 out = new Int32();
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public IDispatch getParent() throws ComException {
      IDispatchImpl out = new IDispatchImpl();
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public IDispatch getDefaultDispatch() throws ComException {
      IDispatchImpl out = new IDispatchImpl();
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public IDispatchDocument getApplication() throws ComException {
      com.evnorex.ole.automation.impl.IDispatchDocumentImpl out = new com.evnorex.ole.automation.impl.IDispatchDocumentImpl();
      this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public Int32 getCount() throws ComException {
      Int32 out = new Int32();
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public IUnknown getNativeUnknown() throws ComException {
      IUnknownImpl out = new IUnknownImpl();
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RecipientDispatch findRecipient(BStr method, Variant arguments, Variant result) throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{method == null?PTR_NULL:new Const(method), arguments, result, out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RecipientDispatch getRecipient() throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RecipientDispatch getSelectedRecipient() throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RecipientDispatch getFirstRecipient() throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RecipientDispatch getLastRecipient() throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setOption(Variant item, Variant value) throws ComException {
      this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{item, value});
   }

   @Override
   public RecipientDispatch getRecipientByVariant(Variant item) throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{item, out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RecipientDispatch getRecipientByIndex(Variant item) throws ComException {
      OObject out = new OObject();
      this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{item, out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public IUnknown getUnknown() throws ComException {
      IUnknownImpl out = new IUnknownImpl();
      this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }
}
