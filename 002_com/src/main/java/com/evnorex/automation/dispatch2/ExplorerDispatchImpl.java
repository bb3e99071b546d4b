package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Task;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Wrapper for {@link Chart}
 */
public final class ExplorerDispatchImpl extends IDispatchImpl implements Chart {

  public static final String CLASS_ID_TEXT = StringDecryptor.decrypt("");

  private static final IID IID_VALUE = IID.create(StringDecryptor.decrypt(""));

  @Override
  public OfficeConstants getItems() throws ComException {
    OfficeConstants iid = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public IDispatch getDispatch() throws ComException {
    IDispatchImpl iid = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Document5 getItemList() throws ComException {
    ItemList iid = new ItemList();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  public IID getIID() {
    return IID_VALUE;
  }

  public ExplorerDispatchImpl(CLSID classID, IUnknownImpl param, ClsCtx classContext) throws ComException {
    super(classID, param, classContext);
  }

  @Override
  public Object clone() {
    return new ExplorerDispatchImpl(this);
  }

  @Override
  public Int32 getCount() throws ComException {
    Int32 iid = new Int32();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  public ExplorerDispatchImpl() {
    super();
  }

  @Override
  public Task getCurrentTask() throws ComException {
    DispatchElement iid = new DispatchElement();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  public ExplorerDispatchImpl(CLSID classID, ClsCtx context) throws ComException {
    super(classID, context);
  }

  @Override
  public WorkbookDispatch2 getApplication() throws ComException {
    com.evnorex.automation.dispatch2.WorkbookDispatch2Impl iid = new com.evnorex.automation.dispatch2.WorkbookDispatch2Impl();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Task getTask(Variant param) throws ComException {
    DispatchElement iid = new DispatchElement();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{param, iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public void setLevel(Int32 param) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{param});
  }

  public ExplorerDispatchImpl(IUnknown parameter) throws ComException {
    super(parameter);
  }

  protected ExplorerDispatchImpl(IUnknownImpl param) throws ComException {
    super(param);
  }
}
