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
import com.evnorex.ole.automation2.ComEnumBorder;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.FillStyleEnum;
import com.evnorex.ole.automation2.ISessionHandle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PrintMode;
import com.evnorex.ole.automation2.RangeDispatch4;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Wrapper for {@link ISessionHandle}
 */
public final class ItemDispatchImpl extends IDispatchImpl implements ISessionHandle {

  public static final String CLASS_ID_TEXT = StringDecryptor.decrypt("");

  private static final IID IID_VALUE = IID.create(StringDecryptor.decrypt(""));

  @Override
  public void setName(BStr param) throws ComException {
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{param == null ? PTR_NULL : new Const(param)});
  }

  public ItemDispatchImpl(CLSID classID, ClsCtx classContext) throws ComException {
    super(classID, classContext);
  }

  @Override
  public ComEnumBorder getRange() throws ComException {
    ComEnumBorder iid = new ComEnumBorder();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public PrintMode getMode() throws ComException {
    PrintMode iid = new PrintMode();
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public BStr getName() throws ComException {
    BStr iid = new BStr();
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  protected ItemDispatchImpl(IUnknownImpl param) throws ComException {
    super(param);
  }

  @Override
  public VariantBool isReady() throws ComException {
    VariantBool iid = new VariantBool();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public RangeDispatch5 getPrinter() throws ComException {
    PrinterObject iid = new PrinterObject();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public BStr getTitle() throws ComException {
    BStr iid = new BStr();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public BStr getCaption() throws ComException {
    BStr iid = new BStr();
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public BStr getPath() throws ComException {
    BStr iid = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public void setRanges(RangeDispatch4[] param) throws ComException {
    ComplexArray parameterArray = new ComplexArray((Parameter[]) param);
    invokeStandardVirtualMethod(13, (byte) 2,
        new Parameter[]{parameterArray == null ? PTR_NULL : new Const(parameterArray)});
  }

  @Override
  public WorkbookDispatch2 getApplication() throws ComException {
    com.evnorex.automation.dispatch2.WorkbookDispatch2Impl iid = new com.evnorex.automation.dispatch2.WorkbookDispatch2Impl();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public BStr formatDate(Date param, Int32 param1, Variant param2) throws ComException {
    BStr iid = new BStr();
    invokeStandardVirtualMethod(29, (byte) 2,
        new Parameter[]{param, param1, param2, iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public IDispatch getParent() throws ComException {
    IDispatchImpl iid = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Int32 getIndex() throws ComException {
    Int32 iid = new Int32();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Document5 getSession() throws ComException {
    ItemList iid = new ItemList();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public void setRange(ComEnumBorder param) throws ComException {
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{param});
  }

  @Override
  public void setParagraph(RangeDispatch4 param) throws ComException {
    invokeStandardVirtualMethod(13, (byte) 2,
        new Parameter[]{param == null ? PTR_NULL : new Const((Parameter) param)});
  }

  public IID getIID() {
    return IID_VALUE;
  }

  @Override
  public OfficeConstants getConstants() throws ComException {
    OfficeConstants iid = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public FillStyleEnum getDocument() throws ComException {
    FillStyleEnum iid = new FillStyleEnum();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public RangeDispatch4 getItem() throws ComException {
    Paragraph iid = new Paragraph();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public void reset() throws ComException {
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{});
  }

  @Override
  public Int32 getCount() throws ComException {
    Int32 iid = new Int32();
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Object clone() {
    return new ItemDispatchImpl(this);
  }

  @Override
  public VariantBool isEnabled() throws ComException {
    VariantBool iid = new VariantBool();
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Date getDate() throws ComException {
    Date iid = new Date();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  public ItemDispatchImpl(IUnknown parameter) throws ComException {
    super(parameter);
  }

  public ItemDispatchImpl(CLSID classID, IUnknownImpl param, ClsCtx classContext) throws ComException {
    super(classID, param, classContext);
  }

  public ItemDispatchImpl() {
    super();
  }

  @Override
  public void setDate(Date param) throws ComException {
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{param});
  }

  @Override
  public void setIndex(Int32 param) throws ComException {
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{param});
  }
}
