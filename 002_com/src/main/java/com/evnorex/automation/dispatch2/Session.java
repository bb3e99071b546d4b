/*
 * Binds a COM interface that mixes reads with calls that send arguments to the native side. Each
 * method builds its argument array in the native order: inputs first, then, where the method
 * returns a value, a pointer to a freshly made holder that the call fills. Inputs are marshalled
 * in four ways. A BStr is wrapped in Const, or replaced by PTR_NULL when null. A Variant or Date
 * is passed as it is, and one Variant goes through a const pointer. A Variant array is packed into
 * a PrimitiveArray. Slots 7 to 10 return the same holder types as in the other wrappers here.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;

public final class Session extends com.jniwrapper.win32.automation.impl.IDispatchImpl
      implements com.evnorex.ole.automation2.RangeDispatch5 {
   public static final String progId = unnamed.StringDecryptor.decrypt("");
   /**
    * Shared by all instances and set only in the static block at the end.
    */
   private static final com.jniwrapper.win32.com.types.IID interfaceId;

   protected Session(com.jniwrapper.win32.com.impl.IUnknownImpl unknown)
         throws com.jniwrapper.win32.com.ComException {
      super(unknown);
   }

   /**
    * Creates a new COM object of the given class in the given context, with a parent wrapper
    * handed to the superclass.
    */
   public Session(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl parent, com.jniwrapper.win32.com.types.ClsCtx clsCtx)
         throws com.jniwrapper.win32.com.ComException {
      super(classId, parent, clsCtx);
   }

   public Session(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx clsCtx)
         throws com.jniwrapper.win32.com.ComException {
      super(classId, clsCtx);
   }

   public Session(com.jniwrapper.win32.com.IUnknown unknown) throws com.jniwrapper.win32.com.ComException {
      super(unknown);
   }

   /**
    * Unbound form, used elsewhere in this package as the holder that a slot-20 call fills.
    */
   public Session() {
   }

   public com.jniwrapper.win32.com.types.IID getIID() {
      return interfaceId;
   }

   @Override
   public com.jniwrapper.win32.automation.types.Variant findRangeText(com.jniwrapper.win32.automation.types.BStr range)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.Variant local = new com.jniwrapper.win32.automation.types.Variant();
      // The cast through Object lets the Const wrapper sit in the Parameter array whatever its
      // declared type. A null string is sent as PTR_NULL, so the native side sees a null pointer
      // instead of an empty BStr.
      this.invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[] {range == null ? PTR_NULL : (com.jniwrapper.Parameter) (java.lang.Object) new com.jniwrapper.Const(range), local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public IDispatch getRangeOwner() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.impl.IDispatchImpl local = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
      // Slot 10 yields a generic IDispatch, so a plain IDispatchImpl is the holder.
      this.invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public void setRangeProperty(com.jniwrapper.win32.automation.types.BStr range, com.jniwrapper.win32.automation.types.Variant target)
         throws com.jniwrapper.win32.com.ComException {
      // Sends two inputs and has no out-pointer, so the call's only effect is on the native
      // object; target is passed by value.
      this.invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[] {range == null ? PTR_NULL : (com.jniwrapper.Parameter) (java.lang.Object) new com.jniwrapper.Const(range), target});
   }

   @Override
   public com.jniwrapper.win32.automation.types.Variant findRangeVariant(com.jniwrapper.win32.automation.types.Variant range)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.Variant local = new com.jniwrapper.win32.automation.types.Variant();
      // Unlike findRangeText, the key here is a Variant passed by value, so the callee receives
      // the Variant structure itself rather than a reference to it.
      this.invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[] {range, local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.Variant setRangeVariant(com.jniwrapper.win32.automation.types.Variant range)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.Variant local = new com.jniwrapper.win32.automation.types.Variant();
      // The input Variant goes through Pointer.Const, so the callee receives its address, marked
      // read-only, rather than a copy. A null argument becomes PTR_NULL.
      this.invokeStandardVirtualMethod(20, (byte) 2, new com.jniwrapper.Parameter[] {range == null ? PTR_NULL : new com.jniwrapper.Pointer.Const(range), local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.com.types.Date setDateValue(com.jniwrapper.win32.com.types.Date dateValue)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.com.types.Date local = new com.jniwrapper.win32.com.types.Date();
      // The Date is passed by value, and a second Date holder receives the result from slot 15.
      this.invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[] {dateValue, local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.com.types.Date setRangeDate(com.jniwrapper.win32.com.types.Date dateValue)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.com.types.Date local = new com.jniwrapper.win32.com.types.Date();
      // Same argument shape as setDateValue but bound to slot 16, so the two reach different
      // native methods.
      this.invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[] {dateValue, local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.Variant setRangeName(com.jniwrapper.win32.automation.types.BStr rangeName)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.Variant local = new com.jniwrapper.win32.automation.types.Variant();
      // The name string follows the same null-to-PTR_NULL rule as the other BStr inputs.
      this.invokeStandardVirtualMethod(17, (byte) 2, new com.jniwrapper.Parameter[] {rangeName == null ? PTR_NULL : (com.jniwrapper.Parameter) (java.lang.Object) new com.jniwrapper.Const(rangeName), local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.BStr getRangeValue(com.jniwrapper.win32.automation.types.Variant rangeValue)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.BStr local = new com.jniwrapper.win32.automation.types.BStr();
      // Takes a Variant key and returns text, the reverse of findRangeText's string-in,
      // Variant-out shape.
      this.invokeStandardVirtualMethod(18, (byte) 2, new com.jniwrapper.Parameter[] {rangeValue, local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public void setRangeText(com.jniwrapper.win32.automation.types.BStr originalCellValue)
         throws com.jniwrapper.win32.com.ComException {
      // A single input and no holder, so nothing is read back from slot 19.
      this.invokeStandardVirtualMethod(19, (byte) 2, new com.jniwrapper.Parameter[] {originalCellValue == null ? PTR_NULL : (com.jniwrapper.Parameter) (java.lang.Object) new com.jniwrapper.Const(originalCellValue)});
   }

   @Override
   public com.jniwrapper.win32.automation.types.Variant setRangeValues(com.jniwrapper.win32.automation.types.Variant[] values)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.Variant local = new com.jniwrapper.win32.automation.types.Variant();
      // The Java array is copied into a PrimitiveArray so it can be laid out contiguously for the
      // native call. local2 is always created here, so the array is always sent by const pointer.
      com.jniwrapper.PrimitiveArray local2 = new com.jniwrapper.PrimitiveArray(values);
      this.invokeStandardVirtualMethod(20, (byte) 2, new com.jniwrapper.Parameter[] {local2 == null ? PTR_NULL : new com.jniwrapper.Pointer.Const(local2), local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.OfficeConstants getStartPosition()
         throws com.jniwrapper.win32.com.ComException {
      com.evnorex.ole.automation2.OfficeConstants local = new com.evnorex.ole.automation2.OfficeConstants();
      // Slot 8 returns an OfficeConstants, the same type that getConstants returns at slot 8 in
      // the other wrappers.
      this.invokeStandardVirtualMethod(8, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.Variant setVariantPair(com.jniwrapper.win32.automation.types.Variant originalVariant, com.jniwrapper.win32.automation.types.Variant variant1)
         throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.Variant local = new com.jniwrapper.win32.automation.types.Variant();
      // Both Variants go by value in parameter order, and the holder pointer comes last.
      this.invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[] {originalVariant, variant1, local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public java.lang.Object clone() {
      // Re-wraps this object's interface; no CLSID is involved.
      return new Session(this);
   }

   @Override
   public com.evnorex.ole.automation2.WorkbookDispatch2 getParentRange()
         throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.ContainerDispatchImpl local = new com.evnorex.automation.dispatch2.ContainerDispatchImpl();
      // Slot 7 fills a ContainerDispatchImpl, as in every wrapper of this package.
      this.invokeStandardVirtualMethod(7, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.Document5 getRangeCollection()
         throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.ComDispatchObject local = new com.evnorex.automation.dispatch2.ComDispatchObject();
      // Slot 9 fills a ComDispatchObject returned as Document5.
      this.invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   static {
      // Gives interfaceId its only value at class load.
      interfaceId = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
