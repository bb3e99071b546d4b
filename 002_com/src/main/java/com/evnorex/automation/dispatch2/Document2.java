/*
 * Gives Java access to a COM object that carries a caption, name, kind, size, visibility and
 * selection state, plus links to related objects. The fourteen getters together cover each vtable
 * slot from 7 to 20 exactly once. Source order does not matter; only the slot number binds a
 * method to its native counterpart. Results that are interfaces come back in concrete holder
 * classes of this package, while scalars come back in jniwrapper types such as Int32, BStr and
 * VariantBool. No method takes an input, so the wrapper only reads state.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * COM dispatch wrapper; each accessor invokes the given vtable slot and returns the out-parameter.
 */
public final class Document2 extends com.jniwrapper.win32.automation.impl.IDispatchImpl
      implements com.evnorex.ole.automation2.ChartObjectDispatch {
   public static final String progId = unnamed.StringDecryptor.decrypt("");
   /**
    * Shared by all instances and fixed once the static block below has run.
    */
   private static final com.jniwrapper.win32.com.types.IID interfaceId;

   /**
    * Adopts the interface of an existing wrapper; the class is final, so protected access here
    * reaches only the package.
    */
   protected Document2(com.jniwrapper.win32.com.impl.IUnknownImpl unknown)
         throws com.jniwrapper.win32.com.ComException {
      super(unknown);
   }

   /**
    * Creates a new COM object of the given class in the given context, with a parent wrapper
    * handed to the superclass.
    */
   public Document2(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl parent, com.jniwrapper.win32.com.types.ClsCtx clsCtx)
         throws com.jniwrapper.win32.com.ComException {
      super(classId, parent, clsCtx);
   }

   /**
    * Creates a new COM object with no parent wrapper.
    */
   public Document2(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx clsCtx)
         throws com.jniwrapper.win32.com.ComException {
      super(classId, clsCtx);
   }

   public Document2(com.jniwrapper.win32.com.IUnknown unknown) throws com.jniwrapper.win32.com.ComException {
      super(unknown);
   }

   /**
    * Unbound form, usable as an empty holder for a native call to fill.
    */
   public Document2() {
   }

   public com.jniwrapper.win32.com.types.IID getIID() {
      return interfaceId;
   }

   @Override
   public IDispatch getChart() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.impl.IDispatchImpl local = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
      // Slot 10 returns a generic IDispatch in every wrapper of this package, so a plain
      // IDispatchImpl is enough as the holder.
      this.invokeStandardVirtualMethod(10, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.Document5 getDocument() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.ComDispatchObject local = new com.evnorex.automation.dispatch2.ComDispatchObject();
      // Slots 7, 8 and 9 return the same three holder types here as in Container2, Session and
      // Workbook2.
      this.invokeStandardVirtualMethod(9, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public java.lang.Object clone() {
      // Re-wraps this object's interface through a single-argument constructor; no new COM object
      // is created from a CLSID.
      return new Document2(this);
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
   public com.jniwrapper.win32.automation.types.BStr getCaption() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.BStr local = new com.jniwrapper.win32.automation.types.BStr();
      // The BStr holder receives the native string; callers convert it to a Java String
      // themselves.
      this.invokeStandardVirtualMethod(15, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.ChartObjectKind getKind()
         throws com.jniwrapper.win32.com.ComException {
      com.evnorex.ole.automation2.ChartObjectKind local = new com.evnorex.ole.automation2.ChartObjectKind();
      // ChartObjectKind serves as its own holder, so the value written at slot 17 is read back
      // from that same object.
      this.invokeStandardVirtualMethod(17, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.VariantBool isVisible() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.VariantBool local = new com.jniwrapper.win32.automation.types.VariantBool();
      // A VariantBool uses the COM convention of -1 for true and 0 for false, so compare it
      // through its wrapper rather than as a raw number.
      this.invokeStandardVirtualMethod(14, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.Int32 getWidth() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.Int32 local = new com.jniwrapper.Int32();
      // Width at slot 13 and height at slot 18 both come back as 32-bit Int32 values.
      this.invokeStandardVirtualMethod(13, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.VariantBool isSelected() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.VariantBool local = new com.jniwrapper.win32.automation.types.VariantBool();
      this.invokeStandardVirtualMethod(19, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.Int32 getHeight() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.Int32 local = new com.jniwrapper.Int32();
      this.invokeStandardVirtualMethod(18, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.jniwrapper.win32.automation.types.BStr getName() throws com.jniwrapper.win32.com.ComException {
      com.jniwrapper.win32.automation.types.BStr local = new com.jniwrapper.win32.automation.types.BStr();
      this.invokeStandardVirtualMethod(12, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.IFieldAccess getFieldAccess() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.TableDispatch local = new com.evnorex.automation.dispatch2.TableDispatch();
      // The declared result type is IFieldAccess, and TableDispatch is the concrete holder that
      // receives it.
      this.invokeStandardVirtualMethod(11, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.RangeDispatch3 getItem() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.AutomationDocumentImpl local = new com.evnorex.automation.dispatch2.AutomationDocumentImpl();
      // Slot 16 fills an AutomationDocumentImpl, which is returned under the RangeDispatch3
      // interface.
      this.invokeStandardVirtualMethod(16, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   @Override
   public com.evnorex.ole.automation2.RangeDispatch5 getRange() throws com.jniwrapper.win32.com.ComException {
      com.evnorex.automation.dispatch2.Session local = new com.evnorex.automation.dispatch2.Session();
      // Slot 20 is the highest slot this wrapper calls; it fills a Session, the wrapper defined
      // alongside this one.
      this.invokeStandardVirtualMethod(20, (byte) 2, new com.jniwrapper.Parameter[] {local == null ? PTR_NULL : new com.jniwrapper.Pointer(local)});
      return local;
   }

   static {
      // Runs once at class load and gives interfaceId its only value.
      interfaceId = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
   }
}
