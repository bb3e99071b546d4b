/*
 * Wraps an application-level COM object under two Java interfaces at once, mapping every method to
 * a vtable slot from 7 to 35. Getters pass a pointer to a freshly built holder (Int32, BStr,
 * VariantBool, Variant, or a wrapper such as FolderImpl or ChEnumeration) and return it once the
 * native call has filled it. Setters and actions pass only their inputs and receive nothing.
 * getValueAt and setValueAt pair an Int32 index with a Variant at slots 16 and 17. The class
 * declares no instance fields, so all per-object state lives in the inherited IDispatchImpl
 * reference.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ChEnumeration;
import com.evnorex.ole.automation.DispatchApplicationInterface;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import unnamed.StringDecryptor;

/**
 * Each slot from 7 to 35 is used by exactly one method here, 29 in all. An edit that reuses a
 * number would make two Java methods call the same native one.
 */
public class ObjectDispatch2 extends IDispatchImpl implements DispatchApplicationInterface, com.evnorex.ole.automation.IObjectItem {
   public static final String progId = StringDecryptor.decrypt("");
   private static final IID interfaceId5;

   @Override
   public DispatchWorkbookInterface getWorkbook() throws ComException {
      FolderImpl result = new FolderImpl();
      // FolderImpl is the concrete object filled at slot 7, so the returned
      // DispatchWorkbookInterface is always a FolderImpl.
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Int32 getFlags() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Int32 getWidth() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public ChEnumeration getWorksheets() throws ComException {
      ChEnumeration result = new ChEnumeration();
      // The holder is a ChEnumeration from the automation package itself, not one of the dispatch
      // wrappers, and the native method fills it through the pointer.
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Int32 getState() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Object clone() {
      return new ObjectDispatch2(this);
   }

   @Override
   public BStr getPath() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public IID getIID() {
      return interfaceId5;
   }

   @Override
   public void setIndex(Int32 value) throws ComException {
      // Setters pass their Int32 by value and supply no out-parameter, so the native side's result
      // is not reported back.
      this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{value});
   }

   @Override
   public Int32 getLeft() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public ObjectDispatch2() {
   }

   @Override
   public Int32 getLevel() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void refresh2() throws ComException {
      // refresh2 uses slot 32 while refresh uses slot 15, so the two names reach different native
      // methods.
      this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[0]);
   }

   @Override
   public void setOptions(Int32 value) throws ComException {
      this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{value});
   }

   @Override
   public void setValueAt(Int32 index, Variant value) throws ComException {
      // The index comes first and the value second, making this the writing partner of getValueAt
      // one slot below.
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{index, value});
   }

   @Override
   public BStr getVersion() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void setDepth(Int32 value) throws ComException {
      this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{value});
   }

   @Override
   public void quit() throws ComException {
      // quit, close, closeWorkbook and dispose use slots 33, 34, 31 and 35 and send no arguments.
      this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[0]);
   }

   protected ObjectDispatch2(IUnknownImpl other) throws ComException {
      super(other);
   }

   public ObjectDispatch2(CLSID clsid, ClsCtx context) throws ComException {
      super(clsid, context);
   }

   @Override
   public Variant getValueAt(Int32 index) throws ComException {
      Variant result = new Variant();
      // The index is passed by value, and the Variant result comes back through the pointer placed
      // after it.
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{index, result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void close() throws ComException {
      this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[0]);
   }

   @Override
   public void setWidth(Int32 value) throws ComException {
      this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{value});
   }

   @Override
   public Int32 getZoom() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void setMargin(Int32 value) throws ComException {
      this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{value});
   }

   @Override
   public BStr getTop() throws ComException {
      BStr result = new BStr();
      // The value at slot 13 arrives as a BStr string, not an Int32 like the neighbouring position
      // getters.
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public BStr getCaption() throws ComException {
      BStr result = new BStr();
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void closeWorkbook() throws ComException {
      this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[0]);
   }

   @Override
   public void clear() throws ComException {
      this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[0]);
   }

   @Override
   public void dispose() throws ComException {
      this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[0]);
   }

   public ObjectDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
      super(clsid, outer, context);
   }

   @Override
   public void setCaption(BStr value) throws ComException {
      // A null caption is sent as PTR_NULL; otherwise the string is wrapped read-only in Const.
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{value == null ? PTR_NULL : new Const(value)});
   }

   @Override
   public VariantBool isVisible() throws ComException {
      VariantBool result = new VariantBool();
      // VariantBool holds an automation boolean, where true is stored as -1 and false as 0.
      // Callers should read it through the holder rather than comparing the raw number to 1.
      this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Int32 getHeight() throws ComException {
      Int32 result = new Int32();
      this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public void refresh() throws ComException {
      this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[0]);
   }

   public ObjectDispatch2(IUnknown other) throws ComException {
      super(other);
   }

   static {
      // Shared by all instances and returned by getIID.
      interfaceId5 = IID.create(StringDecryptor.decrypt(""));
   }
}
