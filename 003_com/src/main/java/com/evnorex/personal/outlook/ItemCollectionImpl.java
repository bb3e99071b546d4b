package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Item;
import com.evnorex.personal.outlook.api.Session;

/**
 * Every method in this wrapper is a getter, on slots 7 through 13, and none of them writes back.
 * Slots 7 to 10 (application, parameters, session, parent) have the same order and types as in
 * SessionInterfaceImpl.
 */
public class ItemCollectionImpl extends IDispatchImpl implements Item {

  public static final String INTERFACE_IDENTIFIER = "{00063089-0000-0000-C000-000000000046}";
  /**
   * Parsed once when the class loads and returned unchanged by getIID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public ItemCollectionImpl() {
    super();
  }

  protected ItemCollectionImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public ItemCollectionImpl(IUnknown that) throws ComException {
    super(that);
  }

  public ItemCollectionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public ItemCollectionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Application <BR>
   */
  public Application getApplication() throws ComException {
    ApplicationImpl pvarApplication = new ApplicationImpl();
    invokeStandardVirtualMethod(7, (byte) 2,
        new Parameter[] {
        (pvarApplication == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarApplication) }
        );
    return pvarApplication;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> ClassProperty <BR>
   */
  public ClassProperty getParameters() throws ComException {
    ClassProperty pvarParameters = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte) 2,
        new Parameter[] {
        (pvarParameters == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarParameters) }
        );
    return pvarParameters;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Session <BR>
   */
  public Session getSession() throws ComException {
    SessionImpl pvarSession = new SessionImpl();
    invokeStandardVirtualMethod(9, (byte) 2,
        new Parameter[] { (pvarSession == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarSession) }
        );
    return pvarSession;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> IDispatch <BR>
   */
  public IDispatch getParent() throws ComException {
    IDispatchImpl pvarParent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2,
        new Parameter[] { (pvarParent == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarParent) }
        );
    return pvarParent;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> BStr <BR>
   */
  public BStr getName() throws ComException {
    // The name arrives as a BStr that the callee fills in place. It is returned as is, without
    // conversion to a Java String.
    BStr pbstrName = new BStr();
    invokeStandardVirtualMethod(11, (byte) 2,
        new Parameter[] { (pbstrName == null) ? ((Parameter) PTR_NULL) : new Pointer(pbstrName) }
        );
    return pbstrName;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> ClassProperty <BR>
   */
  public ClassProperty getType() throws ComException {
    // The type uses the same ClassProperty wrapper as getParameters on slot 8, but it is a
    // separate slot.
    ClassProperty pvarType = new ClassProperty();
    invokeStandardVirtualMethod(12, (byte) 2,
        new Parameter[] { (pvarType == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarType) }
        );
    return pvarType;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> IDispatch <BR>
   */
  public IDispatch getItem() throws ComException {
    // The item comes back as a generic IDispatch wrapper. Resolving it to a concrete interface is
    // left to the caller.
    IDispatchImpl ppItem = new IDispatchImpl();
    invokeStandardVirtualMethod(13, (byte) 2,
        new Parameter[] { (ppItem == null) ? ((Parameter) PTR_NULL) : new Pointer(ppItem) }
        );
    return ppItem;
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * Builds a new wrapper from this one through the protected IUnknownImpl constructor. It keeps
   * the same fixed interface id.
   */
  public Object clone() {
    return new ItemCollectionImpl(this);
  }

}
