/*
 * Wraps a COM interface derived from IDispatch as an ExcelDispatch, and each wrapper method calls
 * one native method by index through invokeStandardVirtualMethod. A getter builds an empty Java
 * holder (a BStr, VariantBool, Int32, Date, enum type or another wrapper class), passes a Pointer
 * to it so the native call can write the result into it, and returns that holder. A setter passes
 * enums, booleans and Variants as they are, and wraps BStr and interface inputs in Const, with a
 * null input replaced by PTR_NULL. The class has no instance fields, so its methods can be called
 * in any order.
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
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation.CollectionDispatch;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.ExcelDispatch;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.NodeDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class DocumentDispatch12 extends IDispatchImpl implements ExcelDispatch
   {
   /**
    * Computed once when the class loads, by passing a literal to StringDecryptor.decrypt; it is
    * public so other code can read it.
    */
   public static final String classId = unnamed.StringDecryptor.decrypt("");

   /**
    * Built once at class load by IID.create from decrypted text, and shared by every instance
    * through getIID.
    */
   private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

   /**
    * Returns the static interfaceId, so every instance of this wrapper reports the same IID.
    */
   public IID getIID()
      {
      return interfaceId;
      }

   // Wraps the specified COM object in the wrapper class.
   public DocumentDispatch12(IUnknown pUnk) throws ComException  {super(pUnk);}

   // Obtains a running instance of the specified CoClass
   // or create its new instance.
   public DocumentDispatch12(CLSID clsid, ClsCtx clsCtx) throws ComException {super(clsid, clsCtx);}

   // -- Wrapper Methods --
   @Override
   public IDispatch getShell() throws ComException
      {
      // A fresh holder that is not yet attached to anything; the Pointer below lets the native
      // method at index 10 store the returned interface in it. Indices in this class start at 7,
      // right after the seven methods that every IDispatch interface inherits from IUnknown and
      // IDispatch.
      IDispatchImpl pRval=new IDispatchImpl();
      // pRval was constructed on the line above, so the null test always picks new Pointer(pRval);
      // a ComException from the call propagates and pRval is not returned.
      invokeStandardVirtualMethod(
         10,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Reads the listener into a new ComEnumG through index 60; setListener writes it through the
    * next index, 61.
    */
   @Override
   public ComEnumG getListener() throws ComException
      {
      ComEnumG pRval=new ComEnumG();
      invokeStandardVirtualMethod(
         60,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The value goes in directly rather than behind a Pointer, and there is no null check, so a
    * null pRval is placed in the parameter array as is.
    */
   @Override
   public void setListener(ComEnumG pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         61,
         (byte)2,
         new Parameter[] { pRval });
      }
   /**
    * Same out-pointer pattern with a ViewKind holder at index 27; setViewKind writes through index
    * 28.
    */
   @Override
   public ViewKind getViewKind() throws ComException
      {
      ViewKind pRval=new ViewKind();
      invokeStandardVirtualMethod(
         27,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public void setViewKind(ViewKind pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         28,
         (byte)2,
         new Parameter[] { pRval });
      }
   /**
    * The declared NodeDispatch result is backed by a DocumentDispatch instance, which is the
    * concrete wrapper the native call fills; callers see only the interface.
    */
   @Override
   public NodeDispatch getNode() throws ComException
      {
      DocumentDispatch pRval=new DocumentDispatch();
      invokeStandardVirtualMethod(
         26,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * CollectionDispatchImpl comes from the automation impl package and is written out in full
    * because no import covers it; it is the concrete type behind the CollectionDispatch result.
    */
   @Override
   public CollectionDispatch getFrame() throws ComException
      {
      com.evnorex.ole.automation.impl.CollectionDispatchImpl pRval=new com.evnorex.ole.automation.impl.CollectionDispatchImpl();
      invokeStandardVirtualMethod(
         47,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Takes no input and returns nothing, so the parameter array is empty and the index 50 alone
    * selects the native method.
    */
   @Override
   public void quit() throws ComException
      {
      invokeStandardVirtualMethod(
         50,
         (byte)2,
         new Parameter[] {  });
      }
   @Override
   public void reset() throws ComException
      {
      invokeStandardVirtualMethod(
         58,
         (byte)2,
         new Parameter[] {  });
      }
   /**
    * Text results come back in a new BStr that the native call fills; the caller reads the string
    * from the returned holder.
    */
   @Override
   public BStr getBuild() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         17,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * A FrameDispatch3 is the object that actually receives the result declared as ShapeDispatch3.
    */
   @Override
   public ShapeDispatch3 getShapes() throws ComException
      {
      FrameDispatch3 pRval=new FrameDispatch3();
      invokeStandardVirtualMethod(
         59,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The Chart result is received into an ExplorerDispatchImpl.
    */
   @Override
   public Chart getLink() throws ComException
      {
      ExplorerDispatchImpl pRval=new ExplorerDispatchImpl();
      invokeStandardVirtualMethod(
         11,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The RangeDispatch5 result is received into a Session instance.
    */
   @Override
   public RangeDispatch5 getRangeObject() throws ComException
      {
      Session pRval=new Session();
      invokeStandardVirtualMethod(
         65,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getPrefix() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         22,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getSubtitle() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         33,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The SheetDispatch2 result is received into an AppointmentImpl.
    */
   @Override
   public SheetDispatch2 getSheetDispatch() throws ComException
      {
      AppointmentImpl pRval=new AppointmentImpl();
      invokeStandardVirtualMethod(
         12,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Index 7 is the lowest index this class uses; the WorkbookDispatch2 result is received into a
    * ContainerDispatchImpl.
    */
   @Override
   public WorkbookDispatch2 getWorkbookDispatch() throws ComException
      {
      ContainerDispatchImpl pRval=new ContainerDispatchImpl();
      invokeStandardVirtualMethod(
         7,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The Workbook result is received into a DispatchItem through index 64.
    */
   @Override
   public Workbook getWorkbook() throws ComException
      {
      DispatchItem pRval=new DispatchItem();
      invokeStandardVirtualMethod(
         64,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getLabel() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         15,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The string is wrapped in Const as an input-only argument, and a null BStr becomes PTR_NULL.
    * This setter uses index 14, while getLabel reads index 15.
    */
   @Override
   public void setLabel(BStr pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         14,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Const((Parameter)pRval) });
      }
   /**
    * Boolean results come back as a VariantBool holder rather than a Java boolean, so callers read
    * the value from the returned object.
    */
   @Override
   public VariantBool isFullScreen() throws ComException
      {
      VariantBool pRval=new VariantBool();
      invokeStandardVirtualMethod(
         45,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The VariantBool is passed by value with no Const wrapper and no null check, unlike the BStr
    * setters.
    */
   @Override
   public void setVisible(VariantBool pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         46,
         (byte)2,
         new Parameter[] { pRval });
      }
   /**
    * The IItemCollection2 result is received into a NodeListDispatch through index 56.
    */
   @Override
   public IItemCollection2 getItemCollection() throws ComException
      {
      NodeListDispatch pRval=new NodeListDispatch();
      invokeStandardVirtualMethod(
         56,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Same Const and PTR_NULL handling as setLabel, through index 16.
    */
   @Override
   public void setName(BStr pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         16,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Const((Parameter)pRval) });
      }
   @Override
   public ListMode getListMode() throws ComException
      {
      ListMode pRval=new ListMode();
      invokeStandardVirtualMethod(
         57,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The Font2 result is received into a BrowserPageProxy.
    */
   @Override
   public Font2 getForm() throws ComException
      {
      BrowserPageProxy pRval=new BrowserPageProxy();
      invokeStandardVirtualMethod(
         25,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The Document5 result is received into a ComDispatchObject through index 9;
    * ItemDispatch4.getDocument uses the same index and holder class.
    */
   @Override
   public Document5 getDocumentRef() throws ComException
      {
      ComDispatchObject pRval=new ComDispatchObject();
      invokeStandardVirtualMethod(
         9,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * OfficeConstants serves as both the declared type and the holder; index 8 is also the one
    * ItemDispatch4.getConstants calls.
    */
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
   public void setSubtitle(BStr pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         44,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Const((Parameter)pRval) });
      }
   @Override
   public BStr getLocation() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         19,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public VariantBool isAutomated() throws ComException
      {
      VariantBool pRval=new VariantBool();
      invokeStandardVirtualMethod(
         62,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getHeader() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         38,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Date results use a com.jniwrapper Date holder filled through a pointer; getEndDate reads
    * index 29 the same way.
    */
   @Override
   public Date getStartDate() throws ComException
      {
      Date pRval=new Date();
      invokeStandardVirtualMethod(
         23,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Returns an ItemKind holder filled through index 40; setItemKind writes through index 41.
    */
   @Override
   public ItemKind getRange() throws ComException
      {
      ItemKind pRval=new ItemKind();
      invokeStandardVirtualMethod(
         40,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public void setItemKind(ItemKind pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         41,
         (byte)2,
         new Parameter[] { pRval });
      }
   /**
    * Numeric results come back in an Int32 holder rather than a Java int.
    */
   @Override
   public Int32 getHeight() throws ComException
      {
      Int32 pRval=new Int32();
      invokeStandardVirtualMethod(
         42,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getTag() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         24,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public IDispatch getFormatting() throws ComException
      {
      IDispatchImpl pRval=new IDispatchImpl();
      invokeStandardVirtualMethod(
         49,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public VariantBool isInteractive() throws ComException
      {
      VariantBool pRval=new VariantBool();
      invokeStandardVirtualMethod(
         63,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public VariantBool isReadable() throws ComException
      {
      VariantBool pRval=new VariantBool();
      invokeStandardVirtualMethod(
         35,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public VariantBool isEnabled() throws ComException
      {
      VariantBool pRval=new VariantBool();
      invokeStandardVirtualMethod(
         39,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public void setEnabled(VariantBool pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         36,
         (byte)2,
         new Parameter[] { pRval });
      }
   /**
    * The Variant is passed directly, not wrapped in Const, so a null pRval goes into the array
    * unchanged.
    */
   @Override
   public void setData(Variant pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         51,
         (byte)2,
         new Parameter[] { pRval });
      }
   @Override
   public Date getEndDate() throws ComException
      {
      Date pRval=new Date();
      invokeStandardVirtualMethod(
         29,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getFooter() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         31,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public void setTitle(BStr pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         32,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Const((Parameter)pRval) });
      }
   /**
    * A plain IUnknownImpl holder receives the IUnknown result from index 30.
    */
   @Override
   public IUnknown getUnknown() throws ComException
      {
      IUnknownImpl pRval=new IUnknownImpl();
      invokeStandardVirtualMethod(
         30,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getDescription() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         43,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public BStr getCaption() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         13,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public void setPath(BStr pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         18,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Const((Parameter)pRval) });
      }
   @Override
   public BStr getTitle() throws ComException
      {
      BStr pRval=new BStr();
      invokeStandardVirtualMethod(
         21,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * The argument is named pStyle, but it is handled like every other BStr input here:
    * Const-wrapped, or PTR_NULL when it is null.
    */
   @Override
   public void setFormula(BStr pStyle) throws ComException
      {
      invokeStandardVirtualMethod(
         20,
         (byte)2,
         new Parameter[] { pStyle==null?PTR_NULL:new Const((Parameter)pStyle) });
      }
   @Override
   public void setNote(BStr pKey) throws ComException
      {
      invokeStandardVirtualMethod(
         34,
         (byte)2,
         new Parameter[] { pKey==null?PTR_NULL:new Const((Parameter)pKey) });
      }
   /**
    * The arguments are positional. The name comes first (Const-wrapped, or PTR_NULL when null),
    * then the Variant as is, and this order has to match the native method at index 55.
    */
   @Override
   public void setProperty(BStr pName, Variant pData) throws ComException
      {
      invokeStandardVirtualMethod(
         55,
         (byte)2,
         new Parameter[] { pName==null?PTR_NULL:new Const((Parameter)pName) , pData });
      }
   /**
    * No arguments and no result, like quit, reset and refreshAll; only the index 54 selects the
    * native method.
    */
   @Override
   public void clearAll() throws ComException
      {
      invokeStandardVirtualMethod(
         54,
         (byte)2,
         new Parameter[] {  });
      }
   /**
    * The input comes first and the out pointer last. For example, a call with a null pCategory
    * sends PTR_NULL followed by the Pointer to pRval.
    */
   @Override
   public IDispatch findRange(RangeDispatch3 pCategory) throws ComException
      {
      IDispatchImpl pRval=new IDispatchImpl();
      invokeStandardVirtualMethod(
         52,
         (byte)2,
         new Parameter[] { pCategory==null?PTR_NULL:new Const((Parameter)pCategory) , pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   /**
    * Packs the array into a ComplexArray and passes it, wrapped in Const, to index 52, the same
    * index findRange calls, followed by the Pointer to the result holder.
    */
   @Override
   public IDispatch findRanges(RangeDispatch3[] pCategory) throws ComException
      {
      IDispatchImpl pRval=new IDispatchImpl();
      ComplexArray cArr=new ComplexArray((Parameter[])pCategory);
      invokeStandardVirtualMethod(
         52,
         (byte)2,
         new Parameter[] { cArr==null?PTR_NULL:new Const((Parameter)cArr) , pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   @Override
   public void refreshAll() throws ComException
      {
      invokeStandardVirtualMethod(
         53,
         (byte)2,
         new Parameter[] {  });
      }
   /**
    * The AlignmentKind value goes in directly through index 48, with no null check.
    */
   @Override
   public void setAlignment(AlignmentKind pRval) throws ComException
      {
      invokeStandardVirtualMethod(
         48,
         (byte)2,
         new Parameter[] { pRval });
      }
   /**
    * Same Int32 out-pointer pattern as getHeight, through index 37.
    */
   @Override
   public Int32 getDepth() throws ComException
      {
      Int32 pRval=new Int32();
      invokeStandardVirtualMethod(
         37,
         (byte)2,
         new Parameter[] { pRval==null?PTR_NULL:new Pointer(pRval) });
      return pRval;
      }
   // -- End Wrapper Methods --

   protected DocumentDispatch12(IUnknownImpl pUnk) throws ComException
      {
      // Hands the IUnknownImpl to the matching IDispatchImpl constructor; the instance has no
      // fields of its own to set.
      super(pUnk);
      }

   // Obtains a running instance of the specified CoClass
   // or create its new instance.
   public DocumentDispatch12(CLSID clsid, IUnknownImpl pUnk, ClsCtx clsContexts) throws ComException
      {
      // All three arguments go to IDispatchImpl unchanged.
      super(clsid, pUnk, clsContexts);
      }

   /**
    * Makes the copy by passing this instance to a constructor of this class instead of calling
    * super.clone.
    */
   @Override
   public Object clone()
      {
      return new DocumentDispatch12(this);
      }
   /**
    * Leaves the wrapper unattached; the getters in this class build their holders of other wrapper
    * classes this way before a native call fills them.
    */
   public DocumentDispatch12()
      {
      }
   }
