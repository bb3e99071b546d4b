/*
 * Wraps a COM interface pointer so Java code can read and change the properties of a document-like
 * object by calling native methods at fixed slot indices. Each method that returns a value, except
 * clone, works the same way: it allocates an empty library wrapper (BStr, VariantBool, Int32,
 * Date, an enumeration type or another dispatch wrapper), passes a Pointer to it as the
 * out-parameter, and returns that same wrapper once the native call has filled it. Setters pass
 * their arguments in order. String and range inputs go through Const, and a null string or range
 * becomes a null pointer. The interface identifier is built once in a static initializer and
 * reported through getIID.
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
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.ChartDispatch;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.ContainerDispatch;
import com.evnorex.ole.automation2.Control;
import com.evnorex.ole.automation2.DocumentDispatch5;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OptionEnumeration;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ShapeEnum;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorksheetDispatch;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper; each method calls one slot of the interface's virtual method table.
 */
public final class AutomationDispatch4 extends IDispatchImpl
  implements DocumentDispatch5
{
  /**
   * Computed once at class load by passing a literal through StringDecryptor.decrypt. Because it
   * is public and static, every instance and every outside caller shares this one value.
   */
  public static final String decodedText = StringDecryptor.decrypt("");
  /**
   * Shared by all instances. It is assigned only in the static initializer at the end of the
   * class, so it is set before any constructor or getIID call can run.
   */
  private static final IID interfaceId;

  /**
   * Slot 53 takes no inputs and writes no output, so an empty Parameter array is passed.
   */
  @Override
  public void close()
    throws ComException
  {
    invokeStandardVirtualMethod(53, (byte)2, new Parameter[0]);
  }

  /**
   * Uses the same no-argument form as close, but calls slot 50.
   */
  @Override
  public void update()
    throws ComException
  {
    invokeStandardVirtualMethod(50, (byte)2, new Parameter[0]);
  }

  /**
   * Also a no-argument call, on slot 54. Each index selects one fixed native method, so changing
   * it calls a different operation.
   */
  @Override
  public void refresh()
    throws ComException
  {
    invokeStandardVirtualMethod(54, (byte)2, new Parameter[0]);
  }

  /**
   * A no-argument call on slot 93.
   */
  @Override
  public void save()
    throws ComException
  {
    invokeStandardVirtualMethod(93, (byte)2, new Parameter[0]);
  }

  /**
   * A no-argument call on slot 90.
   */
  @Override
  public void clearAll()
    throws ComException
  {
    invokeStandardVirtualMethod(90, (byte)2, new Parameter[0]);
  }

  /**
   * Sends two inputs in order. First comes the name string, wrapped as a read-only Const, or
   * PTR_NULL when arg0 is null. Second comes the Variant, which is passed as is without a null
   * check.
   */
  @Override
  public void setProperty(BStr arg0, Variant arg1)
    throws ComException
  {
    invokeStandardVirtualMethod(55, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0), arg1 });
  }

  /**
   * The fresh IUnknownImpl is passed by Pointer so slot 30 can write an interface pointer into it.
   * The method returns that same object, which is filled only if the call completes without the
   * declared ComException.
   */
  @Override
  public IUnknown getUnknown()
    throws ComException
  {
    IUnknownImpl localIUnknownImpl = new IUnknownImpl();
    invokeStandardVirtualMethod(30, (byte)2, new Parameter[] { localIUnknownImpl == null ? PTR_NULL : new Pointer(localIUnknownImpl) });
    return (IUnknown)localIUnknownImpl;
  }

  /**
   * Makes no native call. It builds a new wrapper through the protected constructor, passing this
   * as the IUnknownImpl, so the superclass constructor sets up the copy from this wrapper.
   */
  @Override
  public Object clone()
  {
    return new AutomationDispatch4(this);
  }

  /**
   * Slot 10 fills a plain IDispatchImpl, so the result stays a generic IDispatch. Typed getters
   * such as getPanel fill a specific wrapper class instead.
   */
  @Override
  public IDispatch getApplication()
    throws ComException
  {
    IDispatchImpl localIDispatchImpl = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { localIDispatchImpl == null ? PTR_NULL : new Pointer(localIDispatchImpl) });
    return (IDispatch)localIDispatchImpl;
  }

  /**
   * A null name becomes PTR_NULL. Otherwise the BStr is wrapped in Const so that it is treated as
   * an input only, as in every BStr setter of this class.
   */
  @Override
  public void setName(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Like getApplication, it returns a generic IDispatchImpl, here filled by slot 49.
   */
  @Override
  public IDispatch getParentDispatch()
    throws ComException
  {
    IDispatchImpl localIDispatchImpl = new IDispatchImpl();
    invokeStandardVirtualMethod(49, (byte)2, new Parameter[] { localIDispatchImpl == null ? PTR_NULL : new Pointer(localIDispatchImpl) });
    return (IDispatch)localIDispatchImpl;
  }

  /**
   * Allocates a ComDispatchObject, lets slot 9 fill it and returns it as Document5. The cast runs
   * after the native call and throws ClassCastException if that class does not implement the
   * interface.
   */
  @Override
  public com.evnorex.ole.automation2.Document5 getPanel()
    throws ComException
  {
    ComDispatchObject localComDispatchObject = new ComDispatchObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { localComDispatchObject == null ? PTR_NULL : new Pointer(localComDispatchObject) });
    return (com.evnorex.ole.automation2.Document5)localComDispatchObject;
  }

  /**
   * Slot 7 fills a ContainerDispatchImpl, which callers see only as ContainerDispatch.
   */
  @Override
  public ContainerDispatch getProperties()
    throws ComException
  {
    ContainerDispatchImpl localContainerDispatchImpl = new ContainerDispatchImpl();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { localContainerDispatchImpl == null ? PTR_NULL : new Pointer(localContainerDispatchImpl) });
    return (ContainerDispatch)localContainerDispatchImpl;
  }

  /**
   * The object filled by slot 47 is a CollectionDispatchImpl, even though the declared result type
   * is ChartDispatch. The cast decides the type callers work with.
   */
  @Override
  public ChartDispatch getPage()
    throws ComException
  {
    CollectionDispatchImpl localCollectionDispatchImpl = new CollectionDispatchImpl();
    invokeStandardVirtualMethod(47, (byte)2, new Parameter[] { localCollectionDispatchImpl == null ? PTR_NULL : new Pointer(localCollectionDispatchImpl) });
    return (ChartDispatch)localCollectionDispatchImpl;
  }

  /**
   * Unlike the BStr setters, the value goes in directly, with no Const and no null check, so a
   * null arg0 is placed in the parameter array as it is. All enum, Date, VariantBool and Variant
   * setters here follow this form.
   */
  @Override
  public void setMultiSelect(VariantBool arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(46, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * The answer comes back in a VariantBool wrapper written by slot 45, not as a Java boolean, so
   * callers read the flag from the returned object.
   */
  @Override
  public VariantBool isDisplayed()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(45, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Writes the title through slot 44, while getTitle reads through slot 17. The getter and setter
   * indices are not neighbours, so each must be kept separately.
   */
  @Override
  public void setTitle(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(44, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Slot 43 writes the string into the fresh BStr returned here.
   */
  @Override
  public BStr getSubject()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(43, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Returns the Int32 wrapper filled by slot 42. The count is that wrapper's stored value, not the
   * object itself.
   */
  @Override
  public Int32 getCount()
    throws ComException
  {
    Int32 localInt32 = new Int32();
    invokeStandardVirtualMethod(42, (byte)2, new Parameter[] { localInt32 == null ? PTR_NULL : new Pointer(localInt32) });
    return localInt32;
  }

  /**
   * Forms a pair with setFilter: the getter reads slot 40 and the setter writes slot 41.
   */
  @Override
  public ItemKind getFilter()
    throws ComException
  {
    ItemKind localItemKind = new ItemKind();
    invokeStandardVirtualMethod(40, (byte)2, new Parameter[] { localItemKind == null ? PTR_NULL : new Pointer(localItemKind) });
    return localItemKind;
  }

  /**
   * Passes the ItemKind directly to slot 41, the write side of the pair with getFilter.
   */
  @Override
  public void setFilter(ItemKind arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(41, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Reads through slot 24, while setPath writes through slot 67.
   */
  @Override
  public BStr getPath()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Slot 77 fills a library Date wrapper, which is returned as is without conversion to a Java
   * date type.
   */
  @Override
  public Date getLastUsed()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(77, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Writes a string through slot 14, with the same null-to-PTR_NULL and Const handling as the
   * other BStr setters.
   */
  @Override
  public void setCaption(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Reads a Date through slot 23.
   */
  @Override
  public Date getEndDate()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Reads a BStr through slot 19.
   */
  @Override
  public BStr getFileName()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Reads a BStr through slot 13.
   */
  @Override
  public BStr getLabel()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Has both an input and an output. The VariantBool goes first and the out-pointer second, and
   * slot 87 fills the DispatchProxy2 that is returned as Control.
   */
  @Override
  public Control findFiltered(VariantBool arg0)
    throws ComException
  {
    DispatchProxy2 localDispatchProxy2 = new DispatchProxy2();
    invokeStandardVirtualMethod(87, (byte)2, new Parameter[] { arg0, localDispatchProxy2 == null ? PTR_NULL : new Pointer(localDispatchProxy2) });
    return (Control)localDispatchProxy2;
  }

  /**
   * Write side of the window pair: slot 69 receives the value, and getWindow reads slot 68.
   */
  @Override
  public void setWindow(OptionEnumeration arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(69, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * The range is cast to Parameter before Const wraps it, so a RangeDispatch3 that is not also a
   * Parameter throws ClassCastException. A null range becomes PTR_NULL. setItemArray sends an
   * array through this same slot 81.
   */
  @Override
  public void setItem(RangeDispatch3 arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(81, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const((Parameter)arg0) });
  }

  /**
   * Reads a flag through slot 83 into a fresh VariantBool.
   */
  @Override
  public VariantBool isChecked()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(83, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Writes through slot 67, the counterpart of getPath's slot 24.
   */
  @Override
  public void setPath(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(67, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Reads a ViewKind through slot 27. setDocumentInfo writes the next slot, 28.
   */
  @Override
  public ViewKind getDocumentInfo()
    throws ComException
  {
    ViewKind localViewKind = new ViewKind();
    invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { localViewKind == null ? PTR_NULL : new Pointer(localViewKind) });
    return localViewKind;
  }

  @Override
  public void setDocumentInfo(ViewKind arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Slot 26 fills a DocumentDispatch, which is returned through the IComSheet interface.
   */
  @Override
  public IComSheet getBorder()
    throws ComException
  {
    DocumentDispatch localDocumentDispatch = new DocumentDispatch();
    invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { localDocumentDispatch == null ? PTR_NULL : new Pointer(localDocumentDispatch) });
    return (IComSheet)localDocumentDispatch;
  }

  /**
   * Passes the AlignmentKind directly to slot 48.
   */
  @Override
  public void setStyleSettings(AlignmentKind arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(48, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Reads through slot 17, which is the counterpart of setTitle's slot 44.
   */
  @Override
  public BStr getTitle()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Passes the VariantBool directly to slot 76.
   */
  @Override
  public void setAutoSave(VariantBool arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(76, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Writes a string through slot 34.
   */
  @Override
  public void setFormat(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(34, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Sends one range input and one out-pointer to slot 52, which fills a generic IDispatchImpl.
   * addItems uses the same slot with an array in the first position, so both overloads reach one
   * native method.
   */
  @Override
  public IDispatch addItem(RangeDispatch3 arg0)
    throws ComException
  {
    IDispatchImpl localIDispatchImpl = new IDispatchImpl();
    invokeStandardVirtualMethod(52, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const((Parameter)arg0), localIDispatchImpl == null ? PTR_NULL : new Pointer(localIDispatchImpl) });
    return (IDispatch)localIDispatchImpl;
  }

  /**
   * Reads a Date through slot 58.
   */
  @Override
  public Date getLastModified()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(58, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Reads through slot 31. setComment writes the next slot, 32.
   */
  @Override
  public BStr getComment()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(31, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Slot 11 fills an ExplorerDispatchImpl, which callers see as Chart.
   */
  @Override
  public Chart getStyle()
    throws ComException
  {
    ExplorerDispatchImpl localExplorerDispatchImpl = new ExplorerDispatchImpl();
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { localExplorerDispatchImpl == null ? PTR_NULL : new Pointer(localExplorerDispatchImpl) });
    return (Chart)localExplorerDispatchImpl;
  }

  /**
   * Write side for slot 57. isHidden reads slot 35, a different index.
   */
  @Override
  public void setHidden(VariantBool arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(57, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Reads a BStr through slot 22.
   */
  @Override
  public BStr getAlias()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Reads a Date through slot 84.
   */
  @Override
  public Date getTimestamp()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(84, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Writes through slot 32, the counterpart of getComment's slot 31.
   */
  @Override
  public void setComment(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(32, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Reads a BStr through slot 33.
   */
  @Override
  public BStr getHyperlink()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(33, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * The Java array is cast to Parameter[] and packed into a ComplexArray, which is passed through
   * Const as the first parameter. The cast throws ClassCastException unless the array's runtime
   * type is a Parameter array.
   */
  @Override
  public IDispatch addItems(RangeDispatch3[] arg0)
    throws ComException
  {
    IDispatchImpl localIDispatchImpl = new IDispatchImpl();
    ComplexArray localComplexArray = new ComplexArray((Parameter[])arg0);
    invokeStandardVirtualMethod(52, (byte)2, new Parameter[] { localComplexArray == null ? PTR_NULL : new Const(localComplexArray), localIDispatchImpl == null ? PTR_NULL : new Pointer(localIDispatchImpl) });
    return (IDispatch)localIDispatchImpl;
  }

  /**
   * Reads a flag through slot 70.
   */
  @Override
  public VariantBool isDirty()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(70, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Reads through slot 39. setLocked writes slot 61.
   */
  @Override
  public VariantBool isLocked()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(39, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Writes a string through slot 20.
   */
  @Override
  public void setDescription(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Writes a string through slot 18.
   */
  @Override
  public void setTag(BStr arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { arg0 == null ? PTR_NULL : new Const(arg0) });
  }

  /**
   * Reads a Date through slot 72.
   */
  @Override
  public Date getDueDate()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(72, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Reads a flag through slot 75.
   */
  @Override
  public VariantBool isEmpty()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(75, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Slot 80 fills an AutomationDocumentImpl, which is returned as RangeDispatch3. setItem and
   * setItemArray write through slot 81.
   */
  @Override
  public RangeDispatch3 getItem()
    throws ComException
  {
    AutomationDocumentImpl localAutomationDocumentImpl = new AutomationDocumentImpl();
    invokeStandardVirtualMethod(80, (byte)2, new Parameter[] { localAutomationDocumentImpl == null ? PTR_NULL : new Pointer(localAutomationDocumentImpl) });
    return (RangeDispatch3)localAutomationDocumentImpl;
  }

  /**
   * Slot 91 fills a NodeListDispatch, which is returned through IItemCollection2.
   */
  @Override
  public IItemCollection2 getFolder()
    throws ComException
  {
    NodeListDispatch localNodeListDispatch = new NodeListDispatch();
    invokeStandardVirtualMethod(91, (byte)2, new Parameter[] { localNodeListDispatch == null ? PTR_NULL : new Pointer(localNodeListDispatch) });
    return (IItemCollection2)localNodeListDispatch;
  }

  /**
   * Returns a BStr read from slot 98. setValue instead writes a Variant to slot 51, so reading and
   * writing use different types.
   */
  @Override
  public BStr getValue()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(98, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Slot 12 fills an AppointmentImpl, which is returned as SheetDispatch2.
   */
  @Override
  public SheetDispatch2 getPreview()
    throws ComException
  {
    AppointmentImpl localAppointmentImpl = new AppointmentImpl();
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { localAppointmentImpl == null ? PTR_NULL : new Pointer(localAppointmentImpl) });
    return (SheetDispatch2)localAppointmentImpl;
  }

  /**
   * Passes the ComEnumG directly to slot 96. getCollection reads the neighbouring slot 95.
   */
  @Override
  public void setItems(ComEnumG arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(96, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Returns the OfficeConstants wrapper itself, filled by slot 8. No cast is needed because the
   * allocated type is the return type.
   */
  @Override
  public OfficeConstants getSheetCollection()
    throws ComException
  {
    OfficeConstants localOfficeConstants = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { localOfficeConstants == null ? PTR_NULL : new Pointer(localOfficeConstants) });
    return localOfficeConstants;
  }

  /**
   * Reads a Date through slot 29.
   */
  @Override
  public Date getCreatedDate()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Passes the Date directly to slot 59.
   */
  @Override
  public void setDateTime(Date arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(59, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Packs the array the same way addItems does, casting it to Parameter[] and wrapping it in
   * ComplexArray and then Const. It writes through slot 81, just like setItem.
   */
  @Override
  public void setItemArray(RangeDispatch3[] arg0)
    throws ComException
  {
    ComplexArray localComplexArray = new ComplexArray((Parameter[])arg0);
    invokeStandardVirtualMethod(81, (byte)2, new Parameter[] { localComplexArray == null ? PTR_NULL : new Const(localComplexArray) });
  }

  /**
   * Slot 89 fills a DocumentDispatch7. getOwnerId does the same on slot 88, so the two differ only
   * by index.
   */
  @Override
  public ApplicationDispatch2 getIdentifier()
    throws ComException
  {
    DocumentDispatch7 localDocumentDispatch7 = new DocumentDispatch7();
    invokeStandardVirtualMethod(89, (byte)2, new Parameter[] { localDocumentDispatch7 == null ? PTR_NULL : new Pointer(localDocumentDispatch7) });
    return (ApplicationDispatch2)localDocumentDispatch7;
  }

  /**
   * Reads a BStr through slot 66.
   */
  @Override
  public BStr getSignature()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(66, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Unlike clone, this calls native code. A new empty AutomationDispatch4 from the no-argument
   * constructor is filled by slot 86, so the result is a separate wrapper from this one.
   */
  @Override
  public DocumentDispatch5 duplicate()
    throws ComException
  {
    AutomationDispatch4 localAutomationDispatch4 = new AutomationDispatch4();
    invokeStandardVirtualMethod(86, (byte)2, new Parameter[] { localAutomationDispatch4 == null ? PTR_NULL : new Pointer(localAutomationDispatch4) });
    return localAutomationDispatch4;
  }

  /**
   * Slot 74 fills a ValueDispatchImpl returned as WorksheetDispatch. getSettings follows the same
   * pattern on slot 79.
   */
  @Override
  public WorksheetDispatch getOptions()
    throws ComException
  {
    ValueDispatchImpl localValueDispatchImpl = new ValueDispatchImpl();
    invokeStandardVirtualMethod(74, (byte)2, new Parameter[] { localValueDispatchImpl == null ? PTR_NULL : new Pointer(localValueDispatchImpl) });
    return (WorksheetDispatch)localValueDispatchImpl;
  }

  /**
   * Passes the VariantBool directly to slot 71.
   */
  @Override
  public void setEnabled(VariantBool arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(71, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Passes the Date directly to slot 78.
   */
  @Override
  public void setExpiry(Date arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(78, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Reads through slot 35, while setHidden writes slot 57.
   */
  @Override
  public VariantBool isHidden()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(35, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Returns the ComEnumG filled by slot 95. setItems writes slot 96.
   */
  @Override
  public ComEnumG getCollection()
    throws ComException
  {
    ComEnumG localComEnumG = new ComEnumG();
    invokeStandardVirtualMethod(95, (byte)2, new Parameter[] { localComEnumG == null ? PTR_NULL : new Pointer(localComEnumG) });
    return localComEnumG;
  }

  /**
   * Writes slot 36. isVisible reads slot 85, a different index.
   */
  @Override
  public void setVisible(VariantBool arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(36, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Reads a Date through slot 64.
   */
  @Override
  public Date getModifiedDate()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(64, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Passes the Variant as is to slot 51, with no null check.
   */
  @Override
  public void setValue(Variant arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(51, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Uses the same wrapper type and cast as getOptions, but on slot 79.
   */
  @Override
  public WorksheetDispatch getSettings()
    throws ComException
  {
    ValueDispatchImpl localValueDispatchImpl = new ValueDispatchImpl();
    invokeStandardVirtualMethod(79, (byte)2, new Parameter[] { localValueDispatchImpl == null ? PTR_NULL : new Pointer(localValueDispatchImpl) });
    return (WorksheetDispatch)localValueDispatchImpl;
  }

  /**
   * Reads a flag through slot 56.
   */
  @Override
  public VariantBool isSaved()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(56, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Reads a BStr through slot 82.
   */
  @Override
  public BStr getAuthor()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(82, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Counterpart of getIdentifier on slot 88, also returned as ApplicationDispatch2.
   */
  @Override
  public ApplicationDispatch2 getOwnerId()
    throws ComException
  {
    DocumentDispatch7 localDocumentDispatch7 = new DocumentDispatch7();
    invokeStandardVirtualMethod(88, (byte)2, new Parameter[] { localDocumentDispatch7 == null ? PTR_NULL : new Pointer(localDocumentDispatch7) });
    return (ApplicationDispatch2)localDocumentDispatch7;
  }

  /**
   * Reads through slot 15. setName writes slot 16.
   */
  @Override
  public BStr getName()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Read side of the window pair: slot 68 fills the OptionEnumeration returned here.
   */
  @Override
  public OptionEnumeration getWindow()
    throws ComException
  {
    OptionEnumeration localOptionEnumeration = new OptionEnumeration();
    invokeStandardVirtualMethod(68, (byte)2, new Parameter[] { localOptionEnumeration == null ? PTR_NULL : new Pointer(localOptionEnumeration) });
    return localOptionEnumeration;
  }

  /**
   * Returns a ListMode filled by slot 92, which needs no cast.
   */
  @Override
  public ListMode getRangeObject()
    throws ComException
  {
    ListMode localListMode = new ListMode();
    invokeStandardVirtualMethod(92, (byte)2, new Parameter[] { localListMode == null ? PTR_NULL : new Pointer(localListMode) });
    return localListMode;
  }

  /**
   * Slot 25 fills a BrowserPageProxy, which is returned through the Font2 interface.
   */
  @Override
  public com.evnorex.ole.automation2.Font2 getFontInfo()
    throws ComException
  {
    BrowserPageProxy localBrowserPageProxy = new BrowserPageProxy();
    invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { localBrowserPageProxy == null ? PTR_NULL : new Pointer(localBrowserPageProxy) });
    return (com.evnorex.ole.automation2.Font2)localBrowserPageProxy;
  }

  /**
   * Passes the Date directly to slot 65.
   */
  @Override
  public void setScheduledDate(Date arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(65, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Slot 94 fills a FrameDispatch3, which is returned as ShapeDispatch3.
   */
  @Override
  public ShapeDispatch3 getRowRange()
    throws ComException
  {
    FrameDispatch3 localFrameDispatch3 = new FrameDispatch3();
    invokeStandardVirtualMethod(94, (byte)2, new Parameter[] { localFrameDispatch3 == null ? PTR_NULL : new Pointer(localFrameDispatch3) });
    return (ShapeDispatch3)localFrameDispatch3;
  }

  /**
   * Passes the VariantBool directly to slot 61.
   */
  @Override
  public void setLocked(VariantBool arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(61, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Calls slot 105, the highest index used in this class. The filled Session is returned as
   * RangeDispatch5.
   */
  @Override
  public RangeDispatch5 getRowSet()
    throws ComException
  {
    Session localSession = new Session();
    invokeStandardVirtualMethod(105, (byte)2, new Parameter[] { localSession == null ? PTR_NULL : new Pointer(localSession) });
    return (RangeDispatch5)localSession;
  }

  /**
   * Read side of the range pair: slot 99 fills a ShapeEnum, and setRange writes slot 100.
   */
  @Override
  public ShapeEnum getRange()
    throws ComException
  {
    ShapeEnum localShapeEnum = new ShapeEnum();
    invokeStandardVirtualMethod(99, (byte)2, new Parameter[] { localShapeEnum == null ? PTR_NULL : new Pointer(localShapeEnum) });
    return localShapeEnum;
  }

  /**
   * Passes the ShapeEnum directly to slot 100.
   */
  @Override
  public void setRange(ShapeEnum arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(100, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Passes the Date directly to slot 63.
   */
  @Override
  public void setDeadline(Date arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(63, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Reads a Date through slot 62.
   */
  @Override
  public Date getStartDate()
    throws ComException
  {
    Date localDate = new Date();
    invokeStandardVirtualMethod(62, (byte)2, new Parameter[] { localDate == null ? PTR_NULL : new Pointer(localDate) });
    return localDate;
  }

  /**
   * Reads through slot 85, which is separate from setVisible's slot 36.
   */
  @Override
  public VariantBool isVisible()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(85, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Reads a flag through slot 101.
   */
  @Override
  public VariantBool isActive()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(101, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Reads a flag through slot 97.
   */
  @Override
  public VariantBool isReadOnly()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(97, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Passes the Date directly to slot 73.
   */
  @Override
  public void setTargetDate(Date arg0)
    throws ComException
  {
    invokeStandardVirtualMethod(73, (byte)2, new Parameter[] { arg0 });
  }

  /**
   * Slot 102 fills a DispatchItem, which is returned as Workbook.
   */
  @Override
  public Workbook getSelection()
    throws ComException
  {
    DispatchItem localDispatchItem = new DispatchItem();
    invokeStandardVirtualMethod(102, (byte)2, new Parameter[] { localDispatchItem == null ? PTR_NULL : new Pointer(localDispatchItem) });
    return (Workbook)localDispatchItem;
  }

  /**
   * Reads a BStr through slot 103.
   */
  @Override
  public BStr getUrl()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(103, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Reads a BStr through slot 21.
   */
  @Override
  public BStr getNote()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Reads a BStr through slot 104.
   */
  @Override
  public BStr getFullName()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(104, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Reads a flag through slot 60.
   */
  @Override
  public VariantBool isRequired()
    throws ComException
  {
    VariantBool localVariantBool = new VariantBool();
    invokeStandardVirtualMethod(60, (byte)2, new Parameter[] { localVariantBool == null ? PTR_NULL : new Pointer(localVariantBool) });
    return localVariantBool;
  }

  /**
   * Returns the Int32 wrapper filled by slot 37.
   */
  @Override
  public Int32 getNumber()
    throws ComException
  {
    Int32 localInt32 = new Int32();
    invokeStandardVirtualMethod(37, (byte)2, new Parameter[] { localInt32 == null ? PTR_NULL : new Pointer(localInt32) });
    return localInt32;
  }

  /**
   * Reads a BStr through slot 38.
   */
  @Override
  public BStr getText()
    throws ComException
  {
    BStr localBStr = new BStr();
    invokeStandardVirtualMethod(38, (byte)2, new Parameter[] { localBStr == null ? PTR_NULL : new Pointer(localBStr) });
    return localBStr;
  }

  /**
   * Only clone uses this constructor in this class. It hands an existing IUnknownImpl to the
   * superclass constructor.
   */
  protected AutomationDispatch4(IUnknownImpl paramIUnknownImpl)
    throws ComException
  {
    super(paramIUnknownImpl);
  }

  /**
   * Builds a wrapper not yet tied to any object. duplicate relies on this so that slot 86 can fill
   * it in place.
   */
  public AutomationDispatch4()
  {
  }

  /**
   * Returns the identifier built by the static initializer, the same object for every instance.
   */
  public IID getIID()
  {
    return interfaceId;
  }

  /**
   * Passes the class identifier and context to the superclass constructor to create a new object
   * of that class.
   */
  public AutomationDispatch4(CLSID paramCLSID, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramClsCtx);
  }

  /**
   * Like the previous constructor, but also hands an IUnknownImpl to the superclass alongside the
   * class and context.
   */
  public AutomationDispatch4(CLSID paramCLSID, IUnknownImpl paramIUnknownImpl, ClsCtx paramClsCtx)
    throws ComException
  {
    super(paramCLSID, paramIUnknownImpl, paramClsCtx);
  }

  /**
   * Wraps an existing IUnknown through the superclass constructor instead of creating a new
   * object.
   */
  public AutomationDispatch4(IUnknown paramIUnknown)
    throws ComException
  {
    super(paramIUnknown);
  }

  /**
   * Runs once when the class is loaded, building the IID from StringDecryptor.decrypt's result. If
   * IID.create throws here, class initialization fails and every later use of the class fails too.
   */
  static
  {
    IID localIID = IID.create(StringDecryptor.decrypt(""));
    interfaceId = localIID;
  }
}
