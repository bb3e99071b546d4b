/*
 * Wraps a COM interface whose methods occupy vtable slots 13 to 24, forwarding every call through
 * invokeStandardVirtualMethod as inherited via DispatchBase. String inputs are passed as read-only
 * Const values, and a null BStr is turned into a null pointer. Getters pass a pointer to a fresh
 * BStr or wrapper object for the native side to fill. Unlike the other wrappers here the class is
 * not final, so subclasses inherit this slot mapping.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Addin;
import com.evnorex.ole.automation.DocumentFacade;
import com.evnorex.ole.automation.IDocument;
import com.evnorex.ole.automation.IItem;
import unnamed.StringDecryptor;

public class ExtendedDispatch extends DispatchBase implements IItem {
   public static final String progId = StringDecryptor.decrypt("");
   private static final IID interfaceId4;

   @Override
   public void setProperty(BStr name, Variant value) throws ComException {
      // A null name becomes PTR_NULL instead of a Const, so the native method receives a null
      // string pointer. value is passed after it unchanged.
      this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{name == null ? PTR_NULL : new Const(name), value});
   }

   @Override
   public void activate() throws ComException {
      // Slot 15 takes no arguments and hands nothing back to Java.
      this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
   }

   @Override
   public void saveAs(BStr value) throws ComException {
      this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
   }

   public ExtendedDispatch(IUnknown other) throws ComException {
      super(other);
   }

   @Override
   public BStr getTitle() throws ComException {
      BStr result = new BStr();
      // The title string is written into the fresh BStr through the pointer, and that same object
      // is returned.
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void setValue(Variant value) throws ComException {
      this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{value});
   }

   protected ExtendedDispatch(IUnknownImpl other) throws ComException {
      super(other);
   }

   public ExtendedDispatch(CLSID clsid, ClsCtx context) throws ComException {
      super(clsid, context);
   }

   public ExtendedDispatch() {
   }

   public ExtendedDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
      super(clsid, outer, context);
   }

   @Override
   public IDocument getDocuments() throws ComException {
      // DispatchProxy is the concrete wrapper filled here, so the returned IDocument is backed by
      // that class.
      DispatchProxy result = new DispatchProxy();
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Object clone() {
      return new ExtendedDispatch(this);
   }

   @Override
   public BStr getName4() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void setStyle(BStr value) throws ComException {
      this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
   }

   @Override
   public IID getIID() {
      return interfaceId4;
   }

   @Override
   public void insertText(BStr text, Int32 position) throws ComException {
      // The text goes first and position second, as slot 19 expects. A null text still occupies
      // the first position as a null pointer.
      this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{text == null ? PTR_NULL : new Const(text), position});
   }

   @Override
   public Addin getPageSetup() throws ComException {
      CollectionDispatch2 result = new CollectionDispatch2();
      // CollectionDispatch2 is the class behind the returned Addin.
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void getProperty(BStr name) throws ComException {
      // Only the name is sent and no out-parameter is supplied, so nothing the native method
      // produces reaches the caller.
      this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{name == null ? PTR_NULL : new Const(name)});
   }

   @Override
   public DocumentFacade getStyles() throws ComException {
      ApplicationDispatch3 result = new ApplicationDispatch3();
      // ApplicationDispatch3 backs the returned DocumentFacade.
      this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   static {
      // Built once at class load; getIID returns this same object every time.
      interfaceId4 = IID.create(StringDecryptor.decrypt(""));
   }
}
