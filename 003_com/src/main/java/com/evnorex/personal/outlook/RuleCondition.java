/*
 * Wraps a COM dispatch interface as an AddressProperty. The common getters use vtable slots 7 to
 * 10, the Enabled property is read on 11 and set on 12, the condition type is read on 13 and
 * recipients on 14. Each getter allocates a result holder, hands the native call a pointer to fill
 * it and then returns it. The setter passes its VariantBool as a plain value. Java keeps no
 * per-instance state beyond what IDispatchImpl holds.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AddressProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.Session;

public class RuleCondition extends IDispatchImpl implements AddressProperty {

  public static final String INTERFACE_IDENTIFIER = "{000630DE-0000-0000-C000-000000000046}";
  /**
   * Parsed once for the whole class, so getIID always returns this same IID instance.
   */
  private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Produces an unbound wrapper, like those the getters create and pass as out-parameters.
   */
  public RuleCondition() {
    super();
  }

  protected RuleCondition(IUnknownImpl fragment) throws ComException {
    super(fragment);
  }

  public RuleCondition(IUnknown parentInterface) throws ComException {
    super(parentInterface);
  }
  
  public RuleCondition(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }
  
   
  /**
   * pUnkOuter is the outer controlling unknown used when the object is created inside a COM
   * aggregate.
   */
  public RuleCondition(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication ppapp = new OutlookApplication();

    // Slot 7 follows the seven IUnknown and IDispatch methods, so this interface's own members are
    // numbered from here.
    invokeStandardVirtualMethod(
        7,
        (byte) 2,
        new Parameter[]{
            ppapp == null ? PTR_NULL : new Pointer(ppapp)
        });
    return ppapp;
  }

  public ClassProperty getSettings() throws ComException {
    ClassProperty pSetting = new ClassProperty();

    invokeStandardVirtualMethod(
        8,
        (byte) 2,
        new Parameter[]{
            pSetting == null ? PTR_NULL : new Pointer(pSetting)
        });
    return pSetting;
  }

  public Session getSession() throws ComException {
    SessionObject ppSession = new SessionObject();

    invokeStandardVirtualMethod(
        9,
        (byte) 2,
        new Parameter[]{
            ppSession == null ? PTR_NULL : new Pointer(ppSession)
        });
    return ppSession;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl ppParent = new IDispatchImpl();

    invokeStandardVirtualMethod(
        10,
        (byte) 2,
        new Parameter[]{
            ppParent == null ? PTR_NULL : new Pointer(ppParent)
        });
    return ppParent;
  }

  public VariantBool getEnabled() throws ComException {
    VariantBool Enabled = new VariantBool();

    invokeStandardVirtualMethod(
        11,
        (byte) 2,
        new Parameter[]{
            Enabled == null ? PTR_NULL : new Pointer(Enabled)
        });
    return Enabled;
  }

  /**
   * The setter uses slot 12, right after the getter's slot 11. Its argument is passed as a value
   * for the callee to read, not through a Pointer.
   */
  public void setEnabled(VariantBool Enabled) throws ComException {
    invokeStandardVirtualMethod(
        12,
        (byte) 2,
        new Parameter[]{
            Enabled
        });
  }

  public ConditionType getConditionType() throws ComException {
    // The local variable shadows the ConditionType type. Below this line the simple name means the
    // variable.
    ConditionType ConditionType = new ConditionType();

    invokeStandardVirtualMethod(
        13,
        (byte) 2,
        new Parameter[]{
            ConditionType == null ? PTR_NULL : new Pointer(ConditionType)
        });
    return ConditionType;
  }

  public Recipients getRecipients() throws ComException {
    // Recipients are returned as a RecipientCollectionImpl that the native call fills at slot 14.
    RecipientCollectionImpl ppRecipients = new RecipientCollectionImpl();

    invokeStandardVirtualMethod(
        14,
        (byte) 2,
        new Parameter[]{
            ppRecipients == null ? PTR_NULL : new Pointer(ppRecipients)
        });
    return ppRecipients;
  }

  public IID getIID() {
    return interfaceIid;
  }

  /**
   * Builds the copy by wrapping this instance, with no field-by-field duplication.
   */
  public Object clone() {
    return new RuleCondition(this);
  }
}
