package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ApplicationDispatchInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Session;

/**
 * Wrapper over a COM dispatch interface. Each method calls a fixed vtable slot, so the slot
 * numbers must follow the interface's declared order. Custom slots start at 7, after the three
 * IUnknown and four IDispatch slots (3 + 4 = 7).
 */
public class SessionInterfaceImpl extends IDispatchImpl implements ApplicationDispatchInterface {

  public static final String INTERFACE_IDENTIFIER = "{000630DC-0000-0000-C000-000000000046}";
  /**
   * Parsed once when the class loads and shared by every instance through getIID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public SessionInterfaceImpl() {
    super();
  }

  protected SessionInterfaceImpl(IUnknownImpl that) throws ComException {
    super(that);
  }

  public SessionInterfaceImpl(IUnknown that) throws ComException {
    super(that);
  }

  public SessionInterfaceImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public SessionInterfaceImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Application <BR>
   */
  public Application getApplication() throws ComException {
    // Getters use an out parameter: an empty wrapper is created and a pointer to it is passed, and
    // the callee fills it in place before the same object is returned. The wrapper was just
    // created, so it is never null here and the PTR_NULL branch is never taken.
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
    // The parent comes back as a plain IDispatch wrapper with no more specific type.
    IDispatchImpl pvarParent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2,
        new Parameter[] { (pvarParent == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarParent) }
        );
    return pvarParent;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> VariantBool <BR>
   */
  public VariantBool isEnabled() throws ComException {
    VariantBool pvarEnabled = new VariantBool();
    // Slots 11 and 12 are the getter and setter of one property. Adding a slot between them would
    // shift setEnabled and every later call.
    invokeStandardVirtualMethod(11, (byte) 2,
        new Parameter[] {
        (pvarEnabled == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarEnabled) }
        );
    return pvarEnabled;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> VariantBool <i>varEnable</i> <BR>
   */
  public void setEnabled(VariantBool varEnable) throws ComException {
    // Setters pass the value itself rather than a pointer, with no null guard.
    invokeStandardVirtualMethod(12, (byte) 2,
        new Parameter[] { varEnable }
        );
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> ConditionType <BR>
   */
  public ConditionType getConditionType() throws ComException {
    ConditionType pvarCondition = new ConditionType();
    invokeStandardVirtualMethod(13, (byte) 2,
        new Parameter[] {
        (pvarCondition == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarCondition) }
        );
    return pvarCondition;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>retval</b> Variant <BR>
   */
  public Variant getCategories() throws ComException {
    Variant pvarCategories = new Variant();
    // The categories come back as a generic Variant, so the caller must read whatever type the
    // callee stores in it.
    invokeStandardVirtualMethod(14, (byte) 2,
        new Parameter[] {
        (pvarCategories == null) ? ((Parameter) PTR_NULL) : new Pointer(pvarCategories) }
        );
    return pvarCategories;
  }

  /**
   * This method calls a virtual method of the interface with the following arguments:
   * <BR><b>in</b> Variant <i>varCategories</i> <BR>
   */
  public void setCategories(Variant varCategories) throws ComException {
    invokeStandardVirtualMethod(15, (byte) 2,
        new Parameter[] { varCategories }
        );
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * Builds a new wrapper from this one through the protected IUnknownImpl constructor, so the copy
   * reports the same interface id.
   */
  public Object clone() {
    return new SessionInterfaceImpl(this);
  }

}
