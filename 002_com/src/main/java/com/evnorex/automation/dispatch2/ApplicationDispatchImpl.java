package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Pane4;
import com.evnorex.ole.automation2.Slide;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Wrapper for {@link Pane4}
 */
public final class ApplicationDispatchImpl extends IDispatchImpl implements Pane4 {

  public static final String CLASS_ID_TEXT = StringDecryptor.decrypt("");

  private static final IID IID_VALUE = IID.create(StringDecryptor.decrypt(""));

  @Override
  public WorkbookDispatch2 getApplication() throws ComException {
    com.evnorex.automation.dispatch2.WorkbookDispatch2Impl iid = new com.evnorex.automation.dispatch2.WorkbookDispatch2Impl();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  public ApplicationDispatchImpl(CLSID classID, ClsCtx classContext) throws ComException {
    super(classID, classContext);
  }

  public ApplicationDispatchImpl(IUnknown parameter) throws ComException {
    super(parameter);
  }

  public ApplicationDispatchImpl(CLSID classID, IUnknownImpl param, ClsCtx classContext) throws ComException {
    super(classID, param, classContext);
  }

  @Override
  public Int32 getCount() throws ComException {
    Int32 iid = new Int32();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public void setActive(Variant param) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{param});
  }

  @Override
  public OfficeConstants getCollection() throws ComException {
    OfficeConstants iid = new OfficeConstants();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  public ApplicationDispatchImpl() {
    super();
  }

  protected ApplicationDispatchImpl(IUnknownImpl param) throws ComException {
    super(param);
  }

  public IID getIID() {
    return IID_VALUE;
  }

  @Override
  public Object clone() {
    return new ApplicationDispatchImpl(this);
  }

  @Override
  public Document5 getItems() throws ComException {
    ItemList iid = new ItemList();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Slide addSlide(BStr param, Variant param1, Variant param2) throws ComException {
    ComBStrDispatch iid = new ComBStrDispatch();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{param == null ? PTR_NULL : new Const(param), param1,
        param2, iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public IDispatch getDispatch() throws ComException {
    IDispatchImpl iid = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }

  @Override
  public Slide getSlide(Variant param) throws ComException {
    ComBStrDispatch iid = new ComBStrDispatch();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{param, iid == null ? PTR_NULL : new Pointer(iid)});
    return iid;
  }
}
