/*
 * Wraps one COM interface as a Java object, forwarding each interface method to the native object
 * by its slot number through invokeStandardVirtualMethod inherited from IDispatchImpl. Getters
 * create an empty holder, hand the callee a Pointer to it as the out parameter, and return that
 * same holder once the call has filled it. Setters pass their argument wrapped in Const, passed as
 * is, or packed into a ComplexArray for arrays, and arguments wrapped in Const become PTR_NULL
 * when null. The class keeps no state of its own beyond the interface the base class holds, so the
 * Java side imposes no order on calls once a constructor has attached or created the native
 * object.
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
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.ContainerDispatch;
import com.evnorex.ole.automation2.Font2;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.IDocumentObject;
import com.evnorex.ole.automation2.IItemCollection2;
import com.evnorex.ole.automation2.ISessionHandle;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ListMode;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.ViewType2;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.WorksheetDispatch;
import unnamed.StringDecryptor;

/**
 * Every interface method is delegated by slot. The lowest slot used is 7 because slots 0 to 2
 * belong to IUnknown and 3 to 6 to IDispatch under the COM layout, and the highest used is 101
 * (isLocked).
 */
public final class AutomationDispatch2 extends IDispatchImpl implements IDocumentObject {
  /**
   * Public program identifier for the COM class, resolved through StringDecryptor once when the
   * class loads.
   */
  public static final String progId = StringDecryptor.decrypt("");
  /**
   * Built once at class load and returned by getIID, so every instance reports the same interface
   * identifier.
   */
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

  @Override
  public BStr getLinkAddress() throws ComException {
    BStr ppRetVal = new BStr();
    // The byte argument is 2 in every call in this class; only the slot number and the parameter
    // list differ from method to method.
    invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
        ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public BStr getHeader() throws ComException {
    BStr ppRetVal = new BStr();
    invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{
        ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public Chart getAppState() throws ComException {
    ExplorerDispatchImpl ppRetVal = new ExplorerDispatchImpl();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
        ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public IDispatch getDispatch() throws ComException {
    IDispatchImpl ppRetVal = new IDispatchImpl();
    invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
        ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public OfficeConstants getRecordA() throws ComException {
    OfficeConstants pValue = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setHeading(BStr pValue) throws ComException {
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Const(pValue)
    });
  }

  @Override
  public Int32 getIndexValue() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setWorksheetRef(WorksheetDispatch rhs) throws ComException {
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

  /**
   * Creates a wrapper not yet bound to a native object, the same form the getters here use when
   * they create empty holders for a call to fill.
   */
  public AutomationDispatch2() {
  }

  @Override
  public Int32 getCount() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public BStr getUpdatedText() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setDate(Date rhs) throws ComException {
    invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public IItemCollection2 getItemCollection() throws ComException {
    AddIns pValue = new AddIns();
    invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setEnumValue(ComEnumG rhs) throws ComException {
    invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public ListMode getListMode() throws ComException {
    ListMode pValue = new ListMode();
    invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Object clone() {
    return new AutomationDispatch2(this);
  }

  @Override
  public Date getPrintDate() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public BStr getDescription() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public VariantBool isEditable() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public ComEnumG getEnumValue() throws ComException {
    ComEnumG p = new ComEnumG();
    invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{
        p == null ? PTR_NULL : new Pointer(p)
    });
    return p;
  }

  @Override
  public void setProperty(BStr name, Variant val) throws ComException {
    invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
        name == null ? PTR_NULL : new Const(name), val
    });
  }

  @Override
  public VariantBool isLocked() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public BStr getLabel() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setLastModified(Date rhs) throws ComException {
    invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setAlignment(AlignmentKind rhs) throws ComException {
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void dispose() throws ComException {
    invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public void setSaved(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Date getDueDate() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public BStr getSummary() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IComSheet getWorksheet() throws ComException {
    DocumentDispatch pValue = new DocumentDispatch();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setEnabled(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setCompact(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
        rhs
    });
  }

  /**
   * Protected overload that takes the IUnknownImpl class rather than the IUnknown interface and
   * hands it straight to the base constructor.
   */
  protected AutomationDispatch2(IUnknownImpl iUnknown) throws ComException {
    super(iUnknown);
  }

  @Override
  public VariantBool isPrinted() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public void setFieldArray(ISessionHandle[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  /**
   * Creates an instance of the COM class clsid in the context clsCtx, passing iUnknown along to
   * the base constructor.
   */
  public AutomationDispatch2(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException {
    super(clsid, iUnknown, clsCtx);
  }

  @Override
  public VariantBool isRecursive() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public void setVariant(Variant rhs) throws ComException {
    invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setWorksheets(final WorksheetDispatch[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  @Override
  public VariantBool isChecked() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public void setView(ViewKind rhs) throws ComException {
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Font2 getFont() throws ComException {
    BrowserPageProxy pValue = new BrowserPageProxy();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void refresh() throws ComException {
    invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public VariantBool isLoaded() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public BStr getStatus() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setWorksheet(WorksheetDispatch rhs) throws ComException {
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

  @Override
  public BStr getNotes() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IDispatch getRangeItems(RangeDispatch3[] items) throws ComException {
    IDispatchImpl ppRetVal = new IDispatchImpl();
    ComplexArray comArray = new ComplexArray((Parameter[]) items);
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray), ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public void setFields(ISessionHandle[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  @Override
  public Date getEndDate() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public ShapeDispatch3 getResultX() throws ComException {
    FrameDispatch3 pValue = new FrameDispatch3();
    invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setStartDate(Date rhs) throws ComException {
    invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Date getLastModified() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setSubject(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public void setTitle(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public IUnknown getUnknownRef() throws ComException {
    IUnknownImpl pp = new IUnknownImpl();
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
        pp == null ? PTR_NULL : new Pointer(pp)
    });
    return pp;
  }

  @Override
  public BStr getUrl() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setItemKind(ItemKind rhs) throws ComException {
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public RangeDispatch5 getRangeInfo() throws ComException {
    RangeDispatch5Impl pValue = new RangeDispatch5Impl();
    invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public BStr getFilter() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setCaption(BStr pValue) throws ComException {
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Const(pValue)
    });
  }

  @Override
  public void setViewType(ViewType2 rhs) throws ComException {
    invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public ComDispatchObject getShell() throws ComException {
    ComDispatchObjectImpl pValue = new ComDispatchObjectImpl();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public SheetDispatch2 getObject() throws ComException {
    AppointmentImpl pValue = new AppointmentImpl();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setWorksheetList(WorksheetDispatch[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  @Override
  public void clearAll() throws ComException {
    invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public BStr getLinkText() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Session getProperty() throws ComException {
    com.evnorex.automation.dispatch2.Session pValue = new com.evnorex.automation.dispatch2.Session();
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Date getStartDate() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IDispatch getApplicationRef() throws ComException {
    IDispatchImpl pp = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
        pp == null ? PTR_NULL : new Pointer(pp)
    });
    return pp;
  }

  @Override
  public void setShown(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setVisible(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setFormat(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public BStr getComment() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setFieldHandle(ISessionHandle rhs) throws ComException {
    invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

  @Override
  public Workbook getWorkbook() throws ComException {
    DispatchItem pValue = new DispatchItem();
    invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  /**
   * Attaches to an object already held as an IUnknown by handing it to the base constructor.
   */
  public AutomationDispatch2(IUnknown iUnknown) throws ComException {
    super(iUnknown);
  }

  @Override
  public void setEndDate(Date rhs) throws ComException {
    invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Date getCreatedDate() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Int32 getPageCount() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IDispatch getRangeItem(RangeDispatch3 item) throws ComException {
    IDispatchImpl ppRetVal = new IDispatchImpl();
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
        item == null ? PTR_NULL : new Const((Parameter) item), ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public void setDueDate(Date rhs) throws ComException {
    invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public VariantBool isSelected() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public void reset() throws ComException {
    invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public void setValue(Variant rhs) throws ComException {
    invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public ContainerDispatch getInfo() throws ComException {
    ContainerDispatchImpl pValue = new ContainerDispatchImpl();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Date getModifiedDate() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setField(ISessionHandle rhs) throws ComException {
    invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

  @Override
  public void setBookmark(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public void setKeyword(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public Variant getAttributes() throws ComException {
    Variant pValue = new Variant();
    invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setPath(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public ItemKind getItemKind() throws ComException {
    ItemKind pValue = new ItemKind();
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Int32 getRevision() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public VariantBool isBold() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  /**
   * Returns the static IID. Along with clone, it is one of the members that make no native call
   * and declare no ComException.
   */
  public IID getIID() {
    return interfaceId;
  }

  @Override
  public ViewKind getView() throws ComException {
    ViewKind pValue = new ViewKind();
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public VariantBool isEnabled() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public BStr getTitleText() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setName(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public void setAttributes(Variant rhs) throws ComException {
    invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public BStr getAuthor() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void close() throws ComException {
    invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{
    });
  }

  /**
   * Creates an instance of clsid in context clsctx through the two-argument base constructor.
   */
  public AutomationDispatch2(CLSID clsid, ClsCtx clsctx) throws ComException {
    super(clsid, clsctx);
  }

  @Override
  public Variant getValue() throws ComException {
    Variant pValue = new Variant();
    invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setMask(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public ISessionHandle getFieldAt(Int32 index) throws ComException {
    ItemDispatchImpl pValue = new ItemDispatchImpl();
    invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{
        index, pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }
}
