/*
 * Wraps a COM interface derived from IDispatch as a ShapeDispatch2, with each method calling a
 * native method by index through invokeStandardVirtualMethod. A getter allocates a new holder,
 * passes a Pointer to it as the last argument and returns it. Inputs come first: BStr and
 * Collection inputs are wrapped in Const, or replaced by PTR_NULL when null, while Variant and
 * enum keys are passed as they are. The three font lookups differ only in their key and index (13
 * by name, 12 by Variant, 15 by style), and each one returns a CollectionImpl behind the
 * Collection type.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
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
import com.evnorex.ole.automation2.BorderStyleEnumeration;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Collection;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ShapeDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public class ItemDispatch4 extends IDispatchImpl implements ShapeDispatch2
   {
   /**
    * Computed once at class load by StringDecryptor.decrypt and public so other code can read it.
    */
   public static final String classId = unnamed.StringDecryptor.decrypt("");

   /**
    * Built once at class load and shared by every instance through getIID.
    */
   private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

   public IID getIID()
      {
      return interfaceId;
      }

   // Wraps the specified COM object in the wrapper class.
   public ItemDispatch4(IUnknown pUnk) throws ComException  {super(pUnk);}

   // Obtains a running instance of the specified CoClass
   // or create its new instance.
   public ItemDispatch4(CLSID clsid, ClsCtx clsCtx) throws ComException {super(clsid, clsCtx);}

   // -- Wrapper Methods --
   @Override
   public IDispatch getParent() throws ComException
      {
      // Index 10 fills a fresh IDispatchImpl; the null test always picks new Pointer(pRval),
      // because pRval was just constructed.
      IDispatchImpl pRval=new IDispatchImpl();
      invokeStandardVirtualMethod(
         10,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public Document5 getDocument() throws ComException
      {
      ComDispatchObject pRval=new ComDispatchObject();
      invokeStandardVirtualMethod(
         9,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public OfficeConstants getConstants() throws ComException
      {
      OfficeConstants pRval=new OfficeConstants();
      invokeStandardVirtualMethod(
         8,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public WorkbookDispatch2 getWorkbook() throws ComException
      {
      ContainerDispatchImpl pRval=new ContainerDispatchImpl();
      invokeStandardVirtualMethod(
         7,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The count comes back in an Int32 holder through index 11.
    */
   @Override
   public Int32 getCount() throws ComException
      {
      Int32 pRval=new Int32();
      invokeStandardVirtualMethod(
         11,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The name goes first, Const-wrapped or PTR_NULL when null, and the Pointer to the new
    * CollectionImpl goes last.
    */
   @Override
   public Collection getFontByName(BStr pName) throws ComException
      {
      CollectionImpl pRval=new CollectionImpl();
      invokeStandardVirtualMethod(
         13,
         (byte)2,
         new Parameter[] { pName==null?PTR_NULL:new Const((Parameter)pName) , pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * A single Collection is passed as a Const input through index 14, or as PTR_NULL when pCtl is
    * null.
    */
   @Override
   public void setFont(Collection pCtl) throws ComException
      {
      invokeStandardVirtualMethod(
         14,
         (byte)2,
         new Parameter[] { pCtl==null?PTR_NULL:new Const((Parameter)pCtl) });
      }
   /**
    * The Variant key goes in directly with no null check, followed by the out pointer.
    */
   @Override
   public Collection getFontAt(Variant pData) throws ComException
      {
      CollectionImpl pRval=new CollectionImpl();
      invokeStandardVirtualMethod(
         12,
         (byte)2,
         new Parameter[] { pData, pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Packs the array into a ComplexArray and passes it, wrapped in Const, through index 14, the
    * same index setFont calls.
    */
   @Override
   public void setFonts(Collection[] pCtl) throws ComException
      {
      ComplexArray cArr=new ComplexArray((Parameter[])pCtl);
      invokeStandardVirtualMethod(
         14,
         (byte)2,
         new Parameter[] { cArr==null?PTR_NULL:new Const((Parameter)cArr) });
      }
   /**
    * The BorderStyleEnumeration key is passed by value at index 15, ahead of the out pointer.
    */
   @Override
   public Collection getFontByStyle(BorderStyleEnumeration pKey) throws ComException
      {
      CollectionImpl pRval=new CollectionImpl();
      invokeStandardVirtualMethod(
         15,
         (byte)2,
         new Parameter[] { pKey , pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   // -- End Wrapper Methods --

   protected ItemDispatch4(IUnknownImpl pUnk) throws ComException
      {
      super(pUnk);
      }

   // Obtains a running instance of the specified CoClass
   // or create its new instance.
   public ItemDispatch4(CLSID clsid, IUnknownImpl pUnk, ClsCtx clsContexts) throws ComException
      {
      super(clsid, pUnk, clsContexts);
      }

   /**
    * Makes the copy by passing this instance to a constructor of this class instead of calling
    * super.clone.
    */
   @Override
   public Object clone()
      {
      return new ItemDispatch4(this);
      }
   /**
    * Leaves the wrapper unattached, the same form in which the getters here create holders of
    * other wrapper classes.
    */
   public ItemDispatch4()
      {
      }
   }
