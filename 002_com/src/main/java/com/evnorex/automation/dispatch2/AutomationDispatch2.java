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
import com.evnorex.platform.windows.ole.automation2.Appointment;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.platform.windows.ole.automation2.ContainerDispatch;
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

public final class AutomationDispatch2 extends IDispatchImpl implements IDocumentObject {
  public static final String progId = StringDecryptor.decrypt("");
  private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

  @Override
  public BStr getText() throws ComException {
    BStr ppRetVal = new BStr();
    invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
        ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public BStr getTitle() throws ComException {
    BStr ppRetVal = new BStr();
    invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{
        ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public Chart getChildResult() throws ComException {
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
  public void setText(BStr pValue) throws ComException {
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Const(pValue)
    });
  }

  @Override
  public Int32 getIndex() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setParam(WorksheetDispatch rhs) throws ComException {
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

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
  public BStr getName() throws ComException {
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
  public IItemCollection2 getRecordL() throws ComException {
    AddIns pValue = new AddIns();
    invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setArray(ComEnumG rhs) throws ComException {
    invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public ListMode getRecordB() throws ComException {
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
  public Date getDateC() throws ComException {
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
  public VariantBool getFlagN() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public ComEnumG getArrayIA() throws ComException {
    ComEnumG p = new ComEnumG();
    invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{
        p == null ? PTR_NULL : new Pointer(p)
    });
    return p;
  }

  @Override
  public void setNamedValue(BStr name, Variant val) throws ComException {
    invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
        name == null ? PTR_NULL : new Const(name), val
    });
  }

  @Override
  public VariantBool getFlagV() throws ComException {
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
  public void setDateE(Date rhs) throws ComException {
    invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setSafeArray(AlignmentKind rhs) throws ComException {
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void reset2() throws ComException {
    invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public void setFlagC(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Date getDateN() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public BStr getValueU() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IComSheet getConnection() throws ComException {
    DocumentDispatch pValue = new DocumentDispatch();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setFlagL(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setFlagG(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
        rhs
    });
  }

  protected AutomationDispatch2(IUnknownImpl iUnknown) throws ComException {
    super(iUnknown);
  }

  @Override
  public VariantBool getFlagD() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public void setItems(ISessionHandle[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  public AutomationDispatch2(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException {
    super(clsid, iUnknown, clsCtx);
  }

  @Override
  public VariantBool getFlagDd() throws ComException {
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
  public void setParams(final WorksheetDispatch[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  @Override
  public VariantBool getFlagM() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public void setVariantRecord(ViewKind rhs) throws ComException {
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Font2 getEnum() throws ComException {
    BrowserPageProxy pValue = new BrowserPageProxy();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void finish() throws ComException {
    invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public VariantBool getFlagS() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public BStr getSource() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setParamC(WorksheetDispatch rhs) throws ComException {
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

  @Override
  public BStr getExtra() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IDispatch getDispatchForItems(RangeDispatch3[] items) throws ComException {
    IDispatchImpl ppRetVal = new IDispatchImpl();
    ComplexArray comArray = new ComplexArray((Parameter[]) items);
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray), ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public void setItemsC(ISessionHandle[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  @Override
  public Date getDateW() throws ComException {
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
  public void setDateD(Date rhs) throws ComException {
    invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Date getDateL() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setTextC(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public void setTextG(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public IUnknown getUnknown() throws ComException {
    IUnknownImpl pp = new IUnknownImpl();
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
        pp == null ? PTR_NULL : new Pointer(pp)
    });
    return pp;
  }

  @Override
  public BStr getHint() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setDateRecord(ItemKind rhs) throws ComException {
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public RangeDispatch5 getReference() throws ComException {
    RangeDispatch5Impl pValue = new RangeDispatch5Impl();
    invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public BStr getCaption() throws ComException {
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
  public void setComponent(ViewType2 rhs) throws ComException {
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
  public Appointment getObject() throws ComException {
    AppointmentImpl pValue = new AppointmentImpl();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setParamsL(WorksheetDispatch[] rhs) throws ComException {
    ComplexArray comArray = new ComplexArray((Parameter[]) rhs);
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
        comArray == null ? PTR_NULL : new Const(comArray)
    });
  }

  @Override
  public void clear() throws ComException {
    invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{
    });
  }

  @Override
  public BStr getSuffix() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Session getProperty() throws ComException {
    CollectionDispatchImpl pValue = new CollectionDispatchImpl();
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Date getDateBA() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IDispatch getOwner() throws ComException {
    IDispatchImpl pp = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
        pp == null ? PTR_NULL : new Pointer(pp)
    });
    return pp;
  }

  @Override
  public void setFlagDD(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setFlagE(VariantBool rhs) throws ComException {
    invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public void setLabel(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public BStr getAlias() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setItem(ISessionHandle rhs) throws ComException {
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

  public AutomationDispatch2(IUnknown iUnknown) throws ComException {
    super(iUnknown);
  }

  @Override
  public void setDateC(Date rhs) throws ComException {
    invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public Date getDateA() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Int32 getVersion() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public IDispatch getDispatchForItem(RangeDispatch3 item) throws ComException {
    IDispatchImpl ppRetVal = new IDispatchImpl();
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
        item == null ? PTR_NULL : new Const((Parameter) item), ppRetVal == null ? PTR_NULL : new Pointer(ppRetVal)
    });
    return ppRetVal;
  }

  @Override
  public void setDateL(Date rhs) throws ComException {
    invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public VariantBool getFlagG() throws ComException {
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
  public void setVariantL(Variant rhs) throws ComException {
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
  public Date getDateP() throws ComException {
    Date pValue = new Date();
    invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setItemL(ISessionHandle rhs) throws ComException {
    invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const((Parameter) rhs)
    });
  }

  @Override
  public void setTextD(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public void setTextL(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public Variant getVariant() throws ComException {
    Variant pValue = new Variant();
    invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setTextK(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public ItemKind getRecordO() throws ComException {
    ItemKind pValue = new ItemKind();
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public Int32 getSize() throws ComException {
    Int32 pValue = new Int32();
    invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public VariantBool getFlagJ() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  public IID getIID() {
    return interfaceId;
  }

  @Override
  public ViewKind getVariantRecord() throws ComException {
    ViewKind pValue = new ViewKind();
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public VariantBool getFlagY() throws ComException {
    VariantBool pRetVal = new VariantBool();
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
        pRetVal == null ? PTR_NULL : new Pointer(pRetVal)
    });
    return pRetVal;
  }

  @Override
  public BStr getKey() throws ComException {
    BStr pValue = new BStr();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setTextL2(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public void setVariantC(Variant rhs) throws ComException {
    invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{
        rhs
    });
  }

  @Override
  public BStr getTag() throws ComException {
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

  public AutomationDispatch2(CLSID clsid, ClsCtx clsctx) throws ComException {
    super(clsid, clsctx);
  }

  @Override
  public Variant getVariantValue() throws ComException {
    Variant pValue = new Variant();
    invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
        pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }

  @Override
  public void setTextE(BStr rhs) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
        rhs == null ? PTR_NULL : new Const(rhs)
    });
  }

  @Override
  public ISessionHandle getItemByIndex(Int32 index) throws ComException {
    ItemDispatchImpl pValue = new ItemDispatchImpl();
    invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{
        index, pValue == null ? PTR_NULL : new Pointer(pValue)
    });
    return pValue;
  }
}
