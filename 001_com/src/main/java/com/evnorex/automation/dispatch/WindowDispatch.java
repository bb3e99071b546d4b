package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ApplicationInterface3;
import com.evnorex.ole.automation.FontDispatch;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.SheetInterface;
import com.evnorex.ole.automation.impl.ApplicationDispatchImpl;

public final class WindowDispatch extends ApplicationDispatchImpl implements FontDispatch
{
   public static final String interfaceName = unnamed.StringDecoder.decryptXorString("");
   private static final IID interfaceId = IID.create(unnamed.StringDecoder.decryptXorString(""));

   protected WindowDispatch(IUnknownImpl unknown) throws ComException {
      super(unknown);
   }

   public WindowDispatch(IUnknown unknown) throws ComException {
      super(unknown);
   }

   public WindowDispatch(CLSID clsid, ClsCtx clsctx) throws ComException {
      super(clsid, clsctx);
   }

   public WindowDispatch(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException {
      super(clsid, unknown, clsctx);
   }

   public WindowDispatch() {
   }

   @Override
   public IID getIID() {
      return interfaceId;
   }

   @Override
   public Object clone() {
      return new WindowDispatch(this);
   }

   @Override
   public ApplicationInterface3 getApplication() throws ComException {
      ApplicationInterface3Impl out = new ApplicationInterface3Impl();
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getStyleName() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public SheetInterface getSheet() throws ComException {
      ObjectHandleE out = new ObjectHandleE();
      this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public VariantBool isItalic() throws ComException {
      VariantBool out = new VariantBool();
      this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setBold(VariantBool value) throws ComException {
      this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{value});
   }

   @Override
   public VariantBool isBold() throws ComException {
      VariantBool out = new VariantBool();
      this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public BStr getFontName() throws ComException {
      BStr out = new BStr();
      this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public void setFontName(BStr value) throws ComException {
      this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{value == null?PTR_NULL:new Const(value)});
   }

   @Override
   public Profile getProfile(BStr value) throws ComException {
      ProfileImpl out = new ProfileImpl();
      this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{value == null?PTR_NULL:new Const(value), out == null?PTR_NULL:new Pointer(out)});
      return out;
   }

   @Override
   public RangeDispatch2 getRange() throws ComException {
      RangeDispatch2Impl out = new RangeDispatch2Impl();
      this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{out == null?PTR_NULL:new Pointer(out)});
      return out;
   }
}
