/*
 * Wraps a native dispatch interface so Java code can call its members by vtable slot, from 7
 * through 29. Each slot method except getItem takes no input. It allocates a fresh holder of the
 * concrete type it returns and passes a pointer to it through invokeStandardVirtualMethod, so the
 * native side writes the result into it. It then hands that holder back. getItem first passes an
 * Int32 index by value and then the out pointer. getIID reports the static IID built from
 * INTERFACE_IDENTIFIER.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionCollectionApi;
import com.evnorex.personal.outlook.api.Actions2;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ApplicationHolder;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Rule2;
import com.evnorex.personal.outlook.api.RuleAction;
import com.evnorex.personal.outlook.api.RuleInterface;
import com.evnorex.personal.outlook.api.SendRuleAction;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.SimpleRuleAction;

// Members are called by vtable slot; slot 7 is the first one after the IUnknown and IDispatch methods.
public class MailItemDispatch5 extends IDispatchImpl implements ActionCollectionApi {
  /**
   * GUID string parsed once into interfaceId, so changing it changes the IID that every instance
   * reports.
   */
  public static final String INTERFACE_IDENTIFIER = "{000630CE-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Runs only the superclass's no-argument constructor. The other constructors pass an existing
   * native instance, or a class ID and context, up to IDispatchImpl.
   */
  public MailItemDispatch5() {
  }


  /**
   * Protected, so only this package and subclasses can wrap an IUnknownImpl directly; the public
   * overload below accepts any IUnknown.
   */
  protected MailItemDispatch5(IUnknownImpl nativeInstance) throws ComException {
    super(nativeInstance);
  }

  public MailItemDispatch5(IUnknown nativeInstance) throws ComException {
    super(nativeInstance);
  }

  public MailItemDispatch5(CLSID clsid, ClsCtx inprocServer) throws ComException {
    super(clsid, inprocServer);
  }

  /**
   * Same as the two-argument form but also passes pUnkOuter, the outer object used when the new
   * instance is created inside an aggregate.
   */
  public MailItemDispatch5(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx clsctx) throws ComException {
    super(clsid, pUnkOuter, clsctx);
  }


  /**
   * The slot 7 result lands in a new OutlookApplication, returned typed as Application. Every call
   * allocates a new holder, so two calls never return the same object. If
   * invokeStandardVirtualMethod throws ComException, no holder is returned.
   */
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

  /**
   * A plain IDispatchImpl holder, so the parent comes back as a generic dispatch wrapper exposing
   * only IDispatch members.
   */
  public IDispatch getParent() throws ComException {
    IDispatchImpl param = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * The count arrives in an Int32 written through the pointer; the holder object is returned, not
   * a Java int.
   */
  public Int32 getCount() throws ComException {
    Int32 param = new Int32();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * The index goes first and by value, the out pointer second; swapping them would hand the native
   * side the wrong argument at each position. The result is an ApplicationDispatch returned as
   * SimpleRuleAction, the same holder type slots 14 to 19 and 29 use.
   */
  public SimpleRuleAction getItem(Int32 paramUINT) throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
        paramUINT,
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Slots 13 and 20 both fill a RuleObject returned as RuleInterface.
   */
  public RuleInterface copyToFolder() throws ComException {
    RuleObject param = new RuleObject();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction deletePermanently() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction delete() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction showDesktopAlert() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction notifyDelivery() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction notifyRead() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction stop() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public RuleInterface moveToFolder() throws ComException {
    RuleObject param = new RuleObject();
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Slots 21 to 24 all fill a SendRuleActionDispatch returned as SendRuleAction; only the slot
   * number differs between them.
   */
  public SendRuleAction cc() throws ComException {
    SendRuleActionDispatch param = new SendRuleActionDispatch();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SendRuleAction forward() throws ComException {
    SendRuleActionDispatch param = new SendRuleActionDispatch();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SendRuleAction forwardAsAttachment() throws ComException {
    SendRuleActionDispatch param = new SendRuleActionDispatch();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SendRuleAction redirect() throws ComException {
    SendRuleActionDispatch param = new SendRuleActionDispatch();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Slots 25 to 28 each use a different holder: MailItem6 here, then ApplicationDispatch2,
   * RuleDispatch and RuleActionWrapper.
   */
  public Actions2 assignToCategory() throws ComException {
    MailItem6 param = new MailItem6();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public ApplicationHolder playSound() throws ComException {
    ApplicationDispatch2 param = new ApplicationDispatch2();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public Rule2 markAsTask() throws ComException {
    RuleDispatch param = new RuleDispatch();
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public RuleAction newItemAlert() throws ComException {
    RuleActionWrapper param = new RuleActionWrapper();
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  public SimpleRuleAction clearCategories() throws ComException {
    ApplicationDispatch param = new ApplicationDispatch();
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
        param == null ? PTR_NULL : new Pointer(param)
    });

    return param;
  }

  /**
   * Returns the shared static IID, so every instance reports the same identifier however it was
   * constructed.
   */
  public IID getIID() {
    return interfaceId;
  }

  /**
   * Builds a new MailItemDispatch5 from this instance, so a clone keeps this class's slot methods
   * and IID instead of being a plain IDispatchImpl.
   */
  @Override
  public Object clone() {
    return new MailItemDispatch5(this);
  }
}
