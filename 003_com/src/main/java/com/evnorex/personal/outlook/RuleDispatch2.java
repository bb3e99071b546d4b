/*
 * Wraps a native dispatch interface whose slots 7 through 15 read application, class, session and
 * parent values, an enabled flag, a condition type and a name. Two of those slots write the flag
 * and the name. Getters allocate a holder, pass a pointer to it so the native side fills it, and
 * return it. Setters pass their argument by value and return nothing. clone builds another
 * RuleDispatch2 from this one, keeping its slot methods and IID.
 */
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.MessageTextProperty;
import com.evnorex.personal.outlook.api.Session;

// Members are called by vtable slot; slot 7 is the first one after the IUnknown and IDispatch methods.
public class RuleDispatch2 extends IDispatchImpl implements MessageTextProperty {
  /**
   * Parsed once into the static interfaceId that getIID returns for every instance.
   */
  public static final String INTERFACE_IDENTIFIER = "{000630E0-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  public RuleDispatch2() {
  }


  protected RuleDispatch2(IUnknownImpl nativeInstance) throws ComException {
    super(nativeInstance);
  }

  public RuleDispatch2(IUnknown nativeInstance) throws ComException {
    super(nativeInstance);
  }

  public RuleDispatch2(CLSID clsid, ClsCtx inprocServer) throws ComException {
    super(clsid, inprocServer);
  }

  public RuleDispatch2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx clsctx) throws ComException {
    super(clsid, pUnkOuter, clsctx);
  }


  public Application getApplication() throws ComException {
    OutlookApplication param = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public ClassProperty getClassProperty() throws ComException {
    ClassProperty param = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public Session getSession() throws ComException {
    SessionObject param = new SessionObject();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl param = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Returns a VariantBool holder. Its writer, setEnabled, sits in the next slot, 12.
   */
  public VariantBool getEnabled() throws ComException {
    VariantBool param = new VariantBool();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Passes the VariantBool itself rather than a Pointer, as the by-value parameter of a property
   * setter; there is no holder to return.
   */
  public void setEnabled(VariantBool param) throws ComException {
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
        param
    });

  }

  /**
   * A ConditionType holder filled through the out pointer; none of these slots writes it back.
   */
  public ConditionType getConditionType() throws ComException {
    ConditionType param = new ConditionType();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * The name comes back as a general Variant, so callers should check the type it holds before
   * reading it as text.
   */
  public Variant getName() throws ComException {
    Variant param = new Variant();
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Slot 15 is the highest this wrapper calls; like setEnabled, it passes its Variant by value.
   */
  public void setName(Variant param) throws ComException {
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
        param
    });

  }


  public IID getIID() {
    return interfaceId;
  }

  /**
   * Constructs the clone from this instance, so it stays a RuleDispatch2 with the same IID.
   */
  @Override
  public Object clone() {
    return new RuleDispatch2(this);
  }
}
