/*
 * Wraps a COM interface for a window-like object, covering slots 7 to 17 with one method each.
 * Nine methods read state through a pointer to a fresh holder that the native call fills. Two
 * methods, setHeight at slot 14 and setVisible at slot 16, write state by passing their single
 * argument by value and return nothing. A getter can therefore read back what a setter sent only
 * through a separate call, since no value is cached on the Java side. Slots 7 to 10 share their
 * result types with Container2, Document2 and Session.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;

public final class Workbook2 extends com.jniwrapper.win32.automation.impl.IDispatchImpl
      implements com.evnorex.ole.automation2.WindowDispatch4 {
   public static final String progId = unnamed.StringDecryptor.decrypt("");
   /**
    * Shared by all instances and set only in the static block below.
    */
   private static final com.jniwrapper.win32.com.types.IID interfaceId;

   /**
    * Adopts the interface of an existing wrapper; final class, so protected access here reaches
    * only the package.
    */
   protected Workbook2(com.jniwrapper.win32.com.impl.IUnknownImpl unknown)
         throws com.jniwrapper.win32.com.ComException {
      super(unknown);
   }

   /**
    * Creates a new COM object of the given class and context, passing a parent wrapper to the
    * superclass.
    */
   public Workbook2(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl parent, com.jniwrapper.win32.com.types.ClsCtx clsCtx)
         throws com.jniwrapper.win32.com.ComException {
      super(classId, parent, clsCtx);
   }

   /**
    * Creates a new COM object with no parent wrapper.
    */
   public Workbook2(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx clsCtx)
         throws com.jniwrapper.win32.com.ComException {
      super(classId, clsCtx);
   }

   public Workbook2(com.jniwrapper.win32.com.IUnknown unknown) throws com.jniwrapper.win32.com.ComException {
      super(unknown);
   }

   /**
    * Unbound form, suited to being filled by a native call as an out-parameter.
    */
   public Workbook2() {
   }

   public com.jniwrapper.win32.com.types.IID getIID() {
      return interfaceId;
   }

   @Override
   public IDispatch getFrame() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.impl.IDispatchImpl local = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
      // Slot 10 returns a generic IDispatch held in a plain IDispatchImpl.
      this.invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.Document5 getDocument() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.ComDispatchObject local = new com.evnorex.automation.dispatch2.ComDispatchObject();
      this.invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public java.lang.Object clone() {
      // Wraps this object's interface again through a single-argument constructor instead of
      // creating a COM object.
      return new Workbook2(this);
   }

   @Override
   public com.evnorex.ole.automation2.WorkbookDispatch2 getWorkbook() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.ContainerDispatchImpl local = new com.evnorex.automation.dispatch2.ContainerDispatchImpl();
      this.invokeStandardVirtualMethod(7, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.OfficeConstants getConstants()
         throws com.jniwrapper.win32.com.ComException {
      com.evnorex.ole.automation2.OfficeConstants local = new com.evnorex.ole.automation2.OfficeConstants();
      this.invokeStandardVirtualMethod(8, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.ChartType2 getChartType() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.ole.automation2.ChartType2 local = new com.evnorex.ole.automation2.ChartType2();
      // ChartType2 is its own holder; the value written at slot 11 is read from that object.
      this.invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.BStr getCaption() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.BStr local = new com.jniwrapper.win32.automation.types.BStr();
      this.invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public void setHeight(com.jniwrapper.Int32 index) throws com.jniwrapper.win32.com.ComException {
      // The Int32 is passed by value, so the call carries no out-pointer and nothing is returned.
      this.invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[] {index});
   }

   @Override
   public com.jniwrapper.win32.automation.types.VariantBool isMaximized() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.VariantBool local = new com.jniwrapper.win32.automation.types.VariantBool();
      // The VariantBool result uses the COM convention of -1 for true and 0 for false.
      this.invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public void setVisible(com.jniwrapper.win32.automation.types.VariantBool setSaved)
         throws com.jniwrapper.win32.com.ComException {
      // The flag goes by value as a VariantBool, so a Java boolean must be converted to that
      // wrapper first.
      this.invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[] {setSaved});
   }

   @Override
   public com.evnorex.automation.dispatch2.ItemDispatch4 getShapeFormat()
         throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.ItemDispatch4Impl local = new com.evnorex.automation.dispatch2.ItemDispatch4Impl();
      // ItemDispatch4Impl is the concrete holder behind the ItemDispatch4 result type declared in
      // this package.
      this.invokeStandardVirtualMethod(17, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.Int32 getLeftPosition() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.Int32 local = new com.jniwrapper.Int32();
      // Slot 13 sits between getCaption at slot 12 and setHeight at slot 14; the source order here
      // has no effect on which native method is called.
      this.invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   static {
      // Runs once at class load and gives interfaceId its only value.
      interfaceId = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
