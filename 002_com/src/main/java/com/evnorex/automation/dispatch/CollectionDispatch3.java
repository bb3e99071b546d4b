/*
 * Exposes a COM interface to Java by forwarding each method to a fixed slot in the wrapped
 * object's vtable through invokeStandardVirtualMethod. Each getter creates an empty wrapper or
 * value holder, passes a pointer to it as the last argument, and returns it after the native call
 * has filled it. setText and setValue work the same way but first send a Variant. The interface
 * identifier returned by getIID is set once in the static initializer and shared by all instances.
 */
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
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IRange2;
import com.evnorex.ole.automation.ObjectDispatch;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;

/**
 * The slots used here run from 7 to 17. A dual interface inherits three IUnknown methods (slots 0
 * to 2) and four IDispatch methods (slots 3 to 6), so 7 is the first slot the interface defines
 * itself.
 */
public final class CollectionDispatch3 extends IDispatchImpl implements IRange2 {
   public static final String progId;
   private static final IID interfaceId;

   public IID getIID() {
      return interfaceId;
   }

   @Override
   public IUnknown getParent() throws ComException {
      IUnknownImpl result = new IUnknownImpl();
      // The native method stores the parent object's interface into result through this pointer.
      // Slot 16 must match the native interface layout, or a different method runs with the same
      // arguments.
      this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Window2 getCells() throws ComException {
      DocumentDispatch2 result = new DocumentDispatch2();
      // getCells, getNext, getLastCell, getAddress, setText and setValue all fill
      // DocumentDispatch2 instances. The concrete class chosen here therefore decides which
      // wrapper sits behind the Window2 the caller receives.
      this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   /**
    * Used by clone to put the same COM object behind a second Java instance.
    */
   protected CollectionDispatch3(IUnknownImpl other) throws ComException {
      super(other);
   }

   @Override
   public Window2 getNext() throws ComException {
      DocumentDispatch2 result = new DocumentDispatch2();
      this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Int32 getIndex() throws ComException {
      Int32 result = new Int32();
      // The Int32 holder receives the value at slot 7, the lowest slot this class uses.
      this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public DispatchWorkbookInterface getColumns() throws ComException {
      FolderImpl result = new FolderImpl();
      // FolderImpl is the concrete class behind the returned DispatchWorkbookInterface.
      this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   /**
    * Creates the COM object for clsid in the given context, with outer passed as the aggregating
    * object.
    */
   public CollectionDispatch3(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
      super(clsid, outer, context);
   }

   @Override
   public ObjectDispatch getFormat() throws ComException {
      ItemCollection result = new ItemCollection();
      this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public CollectionDispatch3(CLSID clsid, ClsCtx context) throws ComException {
      super(clsid, context);
   }

   @Override
   public Window2 setText(Variant value) throws ComException {
      DocumentDispatch2 result = new DocumentDispatch2();
      // The Variant comes first and the out-pointer last, the order the native method reads its
      // two arguments. Swapping them would give it a pointer where it expects a value.
      this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{value, result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   /**
    * Leaves the wrapper with no object behind it; getters elsewhere build instances this way and
    * let a native call fill them.
    */
   public CollectionDispatch3() {
   }

   @Override
   public Window2 getLastCell() throws ComException {
      DocumentDispatch2 result = new DocumentDispatch2();
      this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Window2 setValue(Variant value) throws ComException {
      DocumentDispatch2 result = new DocumentDispatch2();
      this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{value, result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Window2 getAddress() throws ComException {
      DocumentDispatch2 result = new DocumentDispatch2();
      this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   public CollectionDispatch3(IUnknown other) throws ComException {
      super(other);
   }

   @Override
   public IUnknown getOwner() throws ComException {
      IUnknownImpl result = new IUnknownImpl();
      this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
      return result;
   }

   @Override
   public Object clone() {
      // The copy shares the COM object with this instance rather than creating a new one.
      return new CollectionDispatch3(this);
   }

   static {
      // Both constants are computed once when the class loads and are shared by every instance.
      progId = StringDecryptor.decrypt("");
      interfaceId = IID.create(StringDecryptor.decrypt(""));
   }
}
