package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ShapeInfo;

public final class ShellStringAccessor extends com.evnorex.ole.automation.impl.DocumentInterfaceImpl implements ShapeInfo
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected ShellStringAccessor(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public ShellStringAccessor(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public ShellStringAccessor(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public ShellStringAccessor(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public ShellStringAccessor() {
   }

   @Override
   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new ShellStringAccessor(this);
   }

   @Override
   public BStr getTitle2() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getCaption() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getStyleName() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getSubject() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getType() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getOwnerName() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getTitle() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getName4() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getLabel() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getTitle4() throws ComException {
      return getString(24);
   }

   @Override
   public BStr getKeywords() throws ComException {
      return getString(19);
   }

   @Override
   public BStr getLink() throws ComException {
      return getString(20);
   }

   @Override
   public void attach(IDispatch item) throws ComException {
      this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
   }

   @Override
   public void saveAs(BStr path, Variant type) throws ComException {
      this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{path, type});
   }

   @Override
   public BStr getVersion() throws ComException {
      return getString(23);
   }

   private BStr getString(int slot) throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(slot, (byte)2, new Parameter[]{new Pointer(out)});
      return out;
   }

   @Override
   public BStr getText() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getText4() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getTooltip() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getFormat() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getPath() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getAltText() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getSource() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }
}
