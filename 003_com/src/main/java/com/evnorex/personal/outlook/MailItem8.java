/*
 * Binds a Java object to one native COM dispatch interface and exposes its properties and actions
 * as methods. Each method forwards to invokeStandardVirtualMethod with a fixed slot index,
 * numbered upward from 7 through 89 in declaration order. Getters allocate an empty wrapper, pass
 * a Pointer to it as an out-parameter, and return that same object once the native call has filled
 * it. Setters and actions pass their arguments straight through, wrapping string and interface
 * arguments in Const. copyToMany is the one method built from other methods here rather than from
 * its own slot call.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Borders;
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
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Item2;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.MailItemApi2;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.UserProperties2;

/**
 * COM dispatch wrapper for an Outlook item interface; each accessor calls a fixed vtable slot.
 */
public class MailItem8 extends IDispatchImpl implements MailItemApi2 {

  /**
   * Public string form of the interface identifier; interfaceId below is parsed from it once, at
   * class initialization, and getIID hands that parsed value out.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063022-0000-0000-C000-000000000046}";
  /**
   * Static and shared by every instance, so no IID is parsed or allocated per object or per getIID
   * call.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates a wrapper that is not yet bound to any native object, the same kind of empty wrapper
   * the getters below allocate before a call fills it.
   */
  public MailItem8() {
  }

  /**
   * Wraps an existing implementation object by handing it to the superclass constructor; the
   * public overload below accepts callers that hold only the IUnknown interface type.
   */
  protected MailItem8(final IUnknownImpl that) throws ComException {
    super(that);
  }


  public MailItem8(final IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates a new COM object for the given class ID in the given execution context and binds this
   * wrapper to it; a failed creation surfaces as ComException.
   */
  public MailItem8(final CLSID clsid, final ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Same as the previous constructor, but with unkOuter passed on as the controlling outer object
   * for COM aggregation.
   */
  public MailItem8(final CLSID clsid, final IUnknownImpl unkOuter, final ClsCtx dwClsContext) throws ComException {
    super(clsid, unkOuter, dwClsContext);
  }

  /**
   * Slot 7 writes into a fresh OutlookApplication through the Pointer out-parameter, and that same
   * object is returned, so every call yields a new wrapper rather than a cached one.
   */
  public Application getApplication() throws ComException {
    OutlookApplication ppApplication = new OutlookApplication();
    invokeStandardVirtualMethod(
        7,
        (byte) 2,
        new Parameter[]{ppApplication == null ? PTR_NULL : new Pointer(ppApplication)}
    );
    return ppApplication;
  }

  /**
   * Slot 8 fills a ClassProperty, which is both the allocated type and the declared return type
   * here; in getApplication an implementation class is returned under its interface type instead.
   */
  public ClassProperty getNamespace() throws ComException {
    ClassProperty ppNamespace = new ClassProperty();
    invokeStandardVirtualMethod(
        8,
        (byte) 2,
        new Parameter[]{ppNamespace == null ? PTR_NULL : new Pointer(ppNamespace)}
    );
    return ppNamespace;
  }

  /**
   * Slot 9 fills a fresh SessionObject, which is returned as a Session.
   */
  public Session getSession() throws ComException {
    SessionObject ppSession = new SessionObject();
    invokeStandardVirtualMethod(
        9,
        (byte) 2,
        new Parameter[]{ppSession == null ? PTR_NULL : new Pointer(ppSession)}
    );
    return ppSession;
  }

  /**
   * Slot 10 fills a plain IDispatchImpl, so the caller gets the parent only as an IDispatch, with
   * no more specific wrapper type.
   */
  public IDispatch getParent() throws ComException {
    IDispatchImpl ppParent = new IDispatchImpl();
    invokeStandardVirtualMethod(
        10,
        (byte) 2,
        new Parameter[]{ppParent == null ? PTR_NULL : new Pointer(ppParent)}
    );
    return ppParent;
  }

  /**
   * Slot 11 fills an OfficeCollection, which is returned as an Actions.
   */
  public Actions getActions() throws ComException {
    OfficeCollection ppActions = new OfficeCollection();
    invokeStandardVirtualMethod(
        11,
        (byte) 2,
        new Parameter[]{ppActions == null ? PTR_NULL : new Pointer(ppActions)}
    );
    return ppActions;
  }

  /**
   * Slot 12 fills an AttachmentCollection, which is returned as an Attachments.
   */
  public Attachments getAttachments() throws ComException {
    AttachmentCollection ppAttachments = new AttachmentCollection();
    invokeStandardVirtualMethod(
        12,
        (byte) 2,
        new Parameter[]{ppAttachments == null ? PTR_NULL : new Pointer(ppAttachments)}
    );
    return ppAttachments;
  }

  /**
   * The getter and setter for one string property take adjacent slots, 13 and 14 here. The getter
   * passes a Pointer so the callee can write the string, and the setter passes a Const so the
   * callee only reads it.
   */
  public BStr getBillingInformation() throws ComException {
    BStr lpbstrBilling = new BStr();
    invokeStandardVirtualMethod(
        13,
        (byte) 2,
        new Parameter[]{lpbstrBilling == null ? PTR_NULL : new Pointer(lpbstrBilling)}
    );
    return lpbstrBilling;
  }

  /**
   * A null argument is sent as PTR_NULL rather than raising a NullPointerException in Java; how a
   * null string is handled is left to the native side.
   */
  public void setBillingInformation(final BStr lpbstrBilling) throws ComException {
    invokeStandardVirtualMethod(
        14,
        (byte) 2,
        new Parameter[]{lpbstrBilling == null ? PTR_NULL : new Const(lpbstrBilling)}
    );
  }

  /**
   * The body string is read through slot 15 and written through slot 16.
   */
  public BStr getBody() throws ComException {
    BStr lpbstrBody = new BStr();
    invokeStandardVirtualMethod(
        15,
        (byte) 2,
        new Parameter[]{lpbstrBody == null ? PTR_NULL : new Pointer(lpbstrBody)}
    );
    return lpbstrBody;
  }

  public void setBody(final BStr lpbstrBody) throws ComException {
    invokeStandardVirtualMethod(
        16,
        (byte) 2,
        new Parameter[]{lpbstrBody == null ? PTR_NULL : new Const(lpbstrBody)}
    );
  }

  /**
   * The categories string uses slots 17 and 18, following the same Pointer-in-getter and
   * Const-in-setter pattern.
   */
  public BStr getCategories() throws ComException {
    BStr lpbstrCategories = new BStr();
    invokeStandardVirtualMethod(
        17,
        (byte) 2,
        new Parameter[]{lpbstrCategories == null ? PTR_NULL : new Pointer(lpbstrCategories)}
    );
    return lpbstrCategories;
  }

  public void setCategories(final BStr lpbstrCategories) throws ComException {
    invokeStandardVirtualMethod(
        18,
        (byte) 2,
        new Parameter[]{lpbstrCategories == null ? PTR_NULL : new Const(lpbstrCategories)}
    );
  }

  /**
   * The company string uses slots 19 and 20.
   */
  public BStr getCompanies() throws ComException {
    BStr lpbstrCompany = new BStr();
    invokeStandardVirtualMethod(
        19,
        (byte) 2,
        new Parameter[]{lpbstrCompany == null ? PTR_NULL : new Pointer(lpbstrCompany)}
    );
    return lpbstrCompany;
  }

  public void setCompanies(final BStr lpbstrCompany) throws ComException {
    invokeStandardVirtualMethod(
        20,
        (byte) 2,
        new Parameter[]{lpbstrCompany == null ? PTR_NULL : new Const(lpbstrCompany)}
    );
  }

  /**
   * This property is read-only: slot 21 has no matching setter, and the next slot, 22, is another
   * getter.
   */
  public BStr getConversationIndex() throws ComException {
    BStr lpbstrConversationIndex = new BStr();
    invokeStandardVirtualMethod(
        21,
        (byte) 2,
        new Parameter[]{lpbstrConversationIndex == null ? PTR_NULL : new Pointer(lpbstrConversationIndex)}
    );
    return lpbstrConversationIndex;
  }

  /**
   * Slot 22 fills a fresh BStr, which is returned without a setter counterpart.
   */
  public BStr getConversationTopic() throws ComException {
    BStr lpbstrConversationTopic = new BStr();
    invokeStandardVirtualMethod(
        22,
        (byte) 2,
        new Parameter[]{lpbstrConversationTopic == null ? PTR_NULL : new Pointer(lpbstrConversationTopic)}
    );
    return lpbstrConversationTopic;
  }

  /**
   * Slot 23 fills a com Date wrapper, and no conversion to java.util date types happens here.
   */
  public Date getCreationTime() throws ComException {
    Date ppdt = new Date();
    invokeStandardVirtualMethod(
        23,
        (byte) 2,
        new Parameter[]{ppdt == null ? PTR_NULL : new Pointer(ppdt)}
    );
    return ppdt;
  }

  /**
   * Slot 24 fills the entry ID string, which is read-only in this wrapper.
   */
  public BStr getEntryID() throws ComException {
    BStr lpbstrEntryID = new BStr();
    invokeStandardVirtualMethod(
        24,
        (byte) 2,
        new Parameter[]{lpbstrEntryID == null ? PTR_NULL : new Pointer(lpbstrEntryID)}
    );
    return lpbstrEntryID;
  }

  /**
   * Slot 25 fills a fresh OutlookFolder2, which is returned under the FormDescription2 interface
   * type.
   */
  public FormDescription2 getFormDescription() throws ComException {
    OutlookFolder2 ppFormDescription = new OutlookFolder2();
    invokeStandardVirtualMethod(
        25,
        (byte) 2,
        new Parameter[]{ppFormDescription == null ? PTR_NULL : new Pointer(ppFormDescription)}
    );
    return ppFormDescription;
  }

  /**
   * Slot 26 fills a WindowDispatch, which is returned as an Inspector.
   */
  public Inspector getInspector() throws ComException {
    WindowDispatch ppInspector = new WindowDispatch();
    invokeStandardVirtualMethod(
        26,
        (byte) 2,
        new Parameter[]{ppInspector == null ? PTR_NULL : new Pointer(ppInspector)}
    );
    return ppInspector;
  }

  /**
   * Importance is itself the value wrapper that slot 27 fills, so no separate interface object is
   * involved.
   */
  public Importance getImportance() throws ComException {
    Importance ppimp = new Importance();
    invokeStandardVirtualMethod(
        27,
        (byte) 2,
        new Parameter[]{ppimp == null ? PTR_NULL : new Pointer(ppimp)}
    );
    return ppimp;
  }

  /**
   * Unlike the string setters, value-type arguments such as Importance go into the parameter array
   * directly, with no Const wrapper and no null check.
   */
  public void setImportance(final Importance pimp) throws ComException {
    invokeStandardVirtualMethod(
        28,
        (byte) 2,
        new Parameter[]{pimp}
    );
  }

  /**
   * Slot 29 fills its own fresh Date, separate from the Date that getCreationTime fills.
   */
  public Date getLastModificationTime() throws ComException {
    Date ppdt = new Date();
    invokeStandardVirtualMethod(
        29,
        (byte) 2,
        new Parameter[]{ppdt == null ? PTR_NULL : new Pointer(ppdt)}
    );
    return ppdt;
  }

  /**
   * Slot 30 returns the underlying object as a bare IUnknownImpl, the least specific wrapper type
   * used in this class.
   */
  public IUnknown getMapiObject() throws ComException {
    IUnknownImpl ppMAPIOBJECT = new IUnknownImpl();
    invokeStandardVirtualMethod(
        30,
        (byte) 2,
        new Parameter[]{ppMAPIOBJECT == null ? PTR_NULL : new Pointer(ppMAPIOBJECT)}
    );
    return ppMAPIOBJECT;
  }

  /**
   * The message class string uses slots 31 and 32.
   */
  public BStr getMessageClass() throws ComException {
    BStr lpbstrMessageClass = new BStr();
    invokeStandardVirtualMethod(
        31,
        (byte) 2,
        new Parameter[]{lpbstrMessageClass == null ? PTR_NULL : new Pointer(lpbstrMessageClass)}
    );
    return lpbstrMessageClass;
  }

  public void setMessageClass(final BStr lpbstrMessageClass) throws ComException {
    invokeStandardVirtualMethod(
        32,
        (byte) 2,
        new Parameter[]{lpbstrMessageClass == null ? PTR_NULL : new Const(lpbstrMessageClass)}
    );
  }

  /**
   * The mileage string uses slots 33 and 34.
   */
  public BStr getMileage() throws ComException {
    BStr lpbstrMileage = new BStr();
    invokeStandardVirtualMethod(
        33,
        (byte) 2,
        new Parameter[]{lpbstrMileage == null ? PTR_NULL : new Pointer(lpbstrMileage)}
    );
    return lpbstrMileage;
  }

  public void setMileage(final BStr lpbstrMileage) throws ComException {
    invokeStandardVirtualMethod(
        34,
        (byte) 2,
        new Parameter[]{lpbstrMileage == null ? PTR_NULL : new Const(lpbstrMileage)}
    );
  }

  /**
   * Boolean properties use VariantBool in both directions: the getter passes a Pointer to an empty
   * value for slot 35 to fill, and the setter passes the caller's value for slot 36.
   */
  public VariantBool getNoAging() throws ComException {
    VariantBool plNoAging = new VariantBool();
    invokeStandardVirtualMethod(
        35,
        (byte) 2,
        new Parameter[]{plNoAging == null ? PTR_NULL : new Pointer(plNoAging)}
    );
    return plNoAging;
  }

  public void setNoAging(final VariantBool plNoAging) throws ComException {
    invokeStandardVirtualMethod(
        36,
        (byte) 2,
        new Parameter[]{plNoAging}
    );
  }

  /**
   * Slot 37 fills an Int32, so the result arrives as a 32-bit signed integer wrapper.
   */
  public Int32 getOutlookInternalVersion() throws ComException {
    Int32 plInternalVersion = new Int32();
    invokeStandardVirtualMethod(
        37,
        (byte) 2,
        new Parameter[]{plInternalVersion == null ? PTR_NULL : new Pointer(plInternalVersion)}
    );
    return plInternalVersion;
  }

  /**
   * Slot 38 fills a string, which is read-only in this wrapper.
   */
  public BStr getOutlookVersion() throws ComException {
    BStr lpbstrVersion = new BStr();
    invokeStandardVirtualMethod(
        38,
        (byte) 2,
        new Parameter[]{lpbstrVersion == null ? PTR_NULL : new Pointer(lpbstrVersion)}
    );
    return lpbstrVersion;
  }

  /**
   * isSaved has no setter here; the next slot, 40, belongs to the sensitivity getter.
   */
  public VariantBool isSaved() throws ComException {
    VariantBool pvarSaved = new VariantBool();
    invokeStandardVirtualMethod(
        39,
        (byte) 2,
        new Parameter[]{pvarSaved == null ? PTR_NULL : new Pointer(pvarSaved)}
    );
    return pvarSaved;
  }

  /**
   * Sensitivity is read through slot 40 into a fresh value wrapper and written through slot 41.
   */
  public Sensitivity getSensitivity() throws ComException {
    Sensitivity psens = new Sensitivity();
    invokeStandardVirtualMethod(
        40,
        (byte) 2,
        new Parameter[]{psens == null ? PTR_NULL : new Pointer(psens)}
    );
    return psens;
  }

  public void setSensitivity(final Sensitivity psens) throws ComException {
    invokeStandardVirtualMethod(
        41,
        (byte) 2,
        new Parameter[]{psens}
    );
  }

  /**
   * Slot 42 fills an Int32, which is read-only in this wrapper.
   */
  public Int32 getSize() throws ComException {
    Int32 plSize = new Int32();
    invokeStandardVirtualMethod(
        42,
        (byte) 2,
        new Parameter[]{plSize == null ? PTR_NULL : new Pointer(plSize)}
    );
    return plSize;
  }

  /**
   * The subject string uses slots 43 and 44.
   */
  public BStr getSubject() throws ComException {
    BStr lpbstrSubject = new BStr();
    invokeStandardVirtualMethod(
        43,
        (byte) 2,
        new Parameter[]{lpbstrSubject == null ? PTR_NULL : new Pointer(lpbstrSubject)}
    );
    return lpbstrSubject;
  }

  public void setSubject(final BStr lpbstrSubject) throws ComException {
    invokeStandardVirtualMethod(
        44,
        (byte) 2,
        new Parameter[]{lpbstrSubject == null ? PTR_NULL : new Const(lpbstrSubject)}
    );
  }

  /**
   * The unread flag is read through slot 45 and written through slot 46 as a VariantBool.
   */
  public VariantBool isUnRead() throws ComException {
    VariantBool pvarUnRead = new VariantBool();
    invokeStandardVirtualMethod(
        45,
        (byte) 2,
        new Parameter[]{pvarUnRead == null ? PTR_NULL : new Pointer(pvarUnRead)}
    );
    return pvarUnRead;
  }

  public void setUnRead(final VariantBool pvarUnRead) throws ComException {
    invokeStandardVirtualMethod(
        46,
        (byte) 2,
        new Parameter[]{pvarUnRead}
    );
  }

  /**
   * Slot 47 fills a UserPropertyCollection, which is returned as a UserProperties2.
   */
  public UserProperties2 getUserProperties() throws ComException {
    UserPropertyCollection ppProp = new UserPropertyCollection();
    invokeStandardVirtualMethod(
        47,
        (byte) 2,
        new Parameter[]{ppProp == null ? PTR_NULL : new Pointer(ppProp)}
    );
    return ppProp;
  }

  /**
   * Slot 48 receives the SaveMode value directly, and there is no out-parameter, so nothing comes
   * back to Java.
   */
  public void saveAs(final SaveMode saveMode) throws ComException {
    invokeStandardVirtualMethod(
        48,
        (byte) 2,
        new Parameter[]{saveMode}
    );
  }

  /**
   * Slot 49 fills a fresh IDispatchImpl, which is returned as a plain IDispatch.
   */
  public IDispatch getItem() throws ComException {
    IDispatchImpl ppitem = new IDispatchImpl();
    invokeStandardVirtualMethod(
        49,
        (byte) 2,
        new Parameter[]{ppitem == null ? PTR_NULL : new Pointer(ppitem)}
    );
    return ppitem;
  }

  /**
   * Slots 50, 53, 54, 78, 79 and 82 all take an empty parameter array, so they send no arguments
   * and return nothing to Java.
   */
  public void delete() throws ComException {
    invokeStandardVirtualMethod(
        50,
        (byte) 2,
        new Parameter[]{}
    );
  }

  /**
   * The Variant is placed into the parameter array as given, without a null check or a Const
   * wrapper.
   */
  public void display(final Variant modal) throws ComException {
    invokeStandardVirtualMethod(
        51,
        (byte) 2,
        new Parameter[]{modal}
    );
  }

  /**
   * The two parameters go in this order: the destination, cast to Parameter and wrapped in Const,
   * then a Pointer to the empty IDispatchImpl that slot 52 fills. The cast requires destFldr's
   * runtime class to be a Parameter, otherwise ClassCastException is thrown before the native
   * call; a null folder is sent as PTR_NULL.
   */
  public IDispatch copyTo(final Folder destFldr) throws ComException {
    IDispatchImpl item = new IDispatchImpl();
    invokeStandardVirtualMethod(
        52,
        (byte) 2,
        new Parameter[]{destFldr == null ? PTR_NULL : new Const((Parameter) destFldr), item == null ? PTR_NULL : new Pointer(item)}
    );
    return item;
  }

  /**
   * Copies the item into each folder in turn through copyTo and returns the copy made in the last
   * one.
   */
  public IDispatch copyToMany(final Folder[] destFldr) throws ComException {
    // The item starts as an unbound IDispatchImpl, and that unbound object is what comes back for
    // an empty array; a null array throws NullPointerException at the loop.
    IDispatch item = new IDispatchImpl();
    // Calls run in array order and stop at the first ComException. For {A, B, C} failing at B, the
    // copy already made in A stays in place and nothing is returned.
    for (final Folder folder : destFldr) {
      // Each iteration replaces item, so only the last folder's copy is kept. A duplicate folder
      // is simply copied into again, for example {A, A} calls copyTo twice for A.
      item = copyTo(folder);
    }
    return item;
  }

  public void move() throws ComException {
    invokeStandardVirtualMethod(
        53,
        (byte) 2,
        new Parameter[]{}
    );
  }

  public void forward() throws ComException {
    invokeStandardVirtualMethod(
        54,
        (byte) 2,
        new Parameter[]{}
    );
  }

  /**
   * The path comes first as a Const string, then the type Variant as given; this order has to
   * match the argument order slot 55 expects.
   */
  public void saveAsFile(final BStr path, final Variant type) throws ComException {
    invokeStandardVirtualMethod(
        55,
        (byte) 2,
        new Parameter[]{path == null ? PTR_NULL : new Const(path), type}
    );
  }

  /**
   * The contact names string uses slots 56 and 57.
   */
  public BStr getContactNames() throws ComException {
    BStr lpbstrContactNames = new BStr();
    invokeStandardVirtualMethod(
        56,
        (byte) 2,
        new Parameter[]{lpbstrContactNames == null ? PTR_NULL : new Pointer(lpbstrContactNames)}
    );
    return lpbstrContactNames;
  }

  public void setContactNames(final BStr lpbstrContactNames) throws ComException {
    invokeStandardVirtualMethod(
        57,
        (byte) 2,
        new Parameter[]{lpbstrContactNames == null ? PTR_NULL : new Const(lpbstrContactNames)}
    );
  }

  /**
   * The posted, printed, routed and saved flags take slot pairs 58/59, 60/61, 62/63 and 64/65,
   * with the getter first in each pair.
   */
  public VariantBool isDocPosted() throws ComException {
    VariantBool pvarDocPosted = new VariantBool();
    invokeStandardVirtualMethod(
        58,
        (byte) 2,
        new Parameter[]{pvarDocPosted == null ? PTR_NULL : new Pointer(pvarDocPosted)}
    );
    return pvarDocPosted;
  }

  public void setDocPosted(final VariantBool pvarDocPosted) throws ComException {
    invokeStandardVirtualMethod(
        59,
        (byte) 2,
        new Parameter[]{pvarDocPosted}
    );
  }

  public VariantBool isDocPrinted() throws ComException {
    VariantBool pvarDocPrinted = new VariantBool();
    invokeStandardVirtualMethod(
        60,
        (byte) 2,
        new Parameter[]{pvarDocPrinted == null ? PTR_NULL : new Pointer(pvarDocPrinted)}
    );
    return pvarDocPrinted;
  }

  public void setDocPrinted(final VariantBool pvarDocPrinted) throws ComException {
    invokeStandardVirtualMethod(
        61,
        (byte) 2,
        new Parameter[]{pvarDocPrinted}
    );
  }

  public VariantBool isDocRouted() throws ComException {
    VariantBool pvarDocRouted = new VariantBool();
    invokeStandardVirtualMethod(
        62,
        (byte) 2,
        new Parameter[]{pvarDocRouted == null ? PTR_NULL : new Pointer(pvarDocRouted)}
    );
    return pvarDocRouted;
  }

  public void setDocRouted(final VariantBool pvarDocRouted) throws ComException {
    invokeStandardVirtualMethod(
        63,
        (byte) 2,
        new Parameter[]{pvarDocRouted}
    );
  }

  public VariantBool isDocSaved() throws ComException {
    VariantBool pvarDocSaved = new VariantBool();
    invokeStandardVirtualMethod(
        64,
        (byte) 2,
        new Parameter[]{pvarDocSaved == null ? PTR_NULL : new Pointer(pvarDocSaved)}
    );
    return pvarDocSaved;
  }

  public void setDocSaved(final VariantBool pvarDocSaved) throws ComException {
    invokeStandardVirtualMethod(
        65,
        (byte) 2,
        new Parameter[]{pvarDocSaved}
    );
  }

  /**
   * Duration is read through slot 66 into a fresh Int32 and written through slot 67 by passing the
   * caller's Int32 directly.
   */
  public Int32 getDuration() throws ComException {
    Int32 pduration = new Int32();
    invokeStandardVirtualMethod(
        66,
        (byte) 2,
        new Parameter[]{pduration == null ? PTR_NULL : new Pointer(pduration)}
    );
    return pduration;
  }

  public void setDuration(final Int32 pduration) throws ComException {
    invokeStandardVirtualMethod(
        67,
        (byte) 2,
        new Parameter[]{pduration}
    );
  }

  /**
   * The end Date is read through slot 68 and written through slot 69.
   */
  public Date getEnd() throws ComException {
    Date pdtEnd = new Date();
    invokeStandardVirtualMethod(
        68,
        (byte) 2,
        new Parameter[]{pdtEnd == null ? PTR_NULL : new Pointer(pdtEnd)}
    );
    return pdtEnd;
  }

  public void setEnd(final Date pdtEnd) throws ComException {
    invokeStandardVirtualMethod(
        69,
        (byte) 2,
        new Parameter[]{pdtEnd}
    );
  }

  /**
   * This BStr property uses slots 70 and 71, following the same string pattern as the other
   * setters.
   */
  public BStr getType() throws ComException {
    BStr lpbstrMeetingStatus = new BStr();
    invokeStandardVirtualMethod(
        70,
        (byte) 2,
        new Parameter[]{lpbstrMeetingStatus == null ? PTR_NULL : new Pointer(lpbstrMeetingStatus)}
    );
    return lpbstrMeetingStatus;
  }

  public void setType(final BStr lpbstrMeetingStatus) throws ComException {
    invokeStandardVirtualMethod(
        71,
        (byte) 2,
        new Parameter[]{lpbstrMeetingStatus == null ? PTR_NULL : new Const(lpbstrMeetingStatus)}
    );
  }

  /**
   * Slot 72 fills a CollectionDispatch4, which is returned as a Recipients.
   */
  public Recipients getRecipients() throws ComException {
    CollectionDispatch4 ppRecipients = new CollectionDispatch4();
    invokeStandardVirtualMethod(
        72,
        (byte) 2,
        new Parameter[]{ppRecipients == null ? PTR_NULL : new Pointer(ppRecipients)}
    );
    return ppRecipients;
  }

  /**
   * The start Date is read through slot 73 and written through slot 74.
   */
  public Date getStart() throws ComException {
    Date pdt = new Date();
    invokeStandardVirtualMethod(
        73,
        (byte) 2,
        new Parameter[]{pdt == null ? PTR_NULL : new Pointer(pdt)}
    );
    return pdt;
  }

  public void setStart(final Date pdt) throws ComException {
    invokeStandardVirtualMethod(
        74,
        (byte) 2,
        new Parameter[]{pdt}
    );
  }

  /**
   * Slots 75, 76 and 77 each fill a fresh MailItem and return it as an Item2. getNextItem relies
   * on the native object to track the position between calls, since nothing in this class stores
   * one.
   */
  public Item2 getFirstItem() throws ComException {
    MailItem ppitem = new MailItem();
    invokeStandardVirtualMethod(
        75,
        (byte) 2,
        new Parameter[]{ppitem == null ? PTR_NULL : new Pointer(ppitem)}
    );
    return ppitem;
  }

  public Item2 getNextItem() throws ComException {
    MailItem ppitem = new MailItem();
    invokeStandardVirtualMethod(
        76,
        (byte) 2,
        new Parameter[]{ppitem == null ? PTR_NULL : new Pointer(ppitem)}
    );
    return ppitem;
  }

  public Item2 getLastItem() throws ComException {
    MailItem ppitem = new MailItem();
    invokeStandardVirtualMethod(
        77,
        (byte) 2,
        new Parameter[]{ppitem == null ? PTR_NULL : new Pointer(ppitem)}
    );
    return ppitem;
  }

  public void close() throws ComException {
    invokeStandardVirtualMethod(
        78,
        (byte) 2,
        new Parameter[]{}
    );
  }

  public void print() throws ComException {
    invokeStandardVirtualMethod(
        79,
        (byte) 2,
        new Parameter[]{}
    );
  }

  /**
   * Slot 80 fills an OutlookFolderItems, which is returned as a Links.
   */
  public Links getLinks() throws ComException {
    OutlookFolderItems ppLinks = new OutlookFolderItems();
    invokeStandardVirtualMethod(
        80,
        (byte) 2,
        new Parameter[]{ppLinks == null ? PTR_NULL : new Pointer(ppLinks)}
    );
    return ppLinks;
  }

  /**
   * Slot 81 fills a DownloadState, which has no setter in this wrapper.
   */
  public DownloadState getDownloadState() throws ComException {
    DownloadState pdlstate = new DownloadState();
    invokeStandardVirtualMethod(
        81,
        (byte) 2,
        new Parameter[]{pdlstate == null ? PTR_NULL : new Pointer(pdlstate)}
    );
    return pdlstate;
  }

  public void reply() throws ComException {
    invokeStandardVirtualMethod(
        82,
        (byte) 2,
        new Parameter[]{}
    );
  }

  /**
   * Slot 83 fills a NavigationModules, which is returned as an ItemProperties2.
   */
  public ItemProperties2 getItemProperties() throws ComException {
    NavigationModules ppProp = new NavigationModules();
    invokeStandardVirtualMethod(
        83,
        (byte) 2,
        new Parameter[]{ppProp == null ? PTR_NULL : new Pointer(ppProp)}
    );
    return ppProp;
  }

  /**
   * MarkForDownload is read through slot 84 into a fresh value and written through slot 85 without
   * a Const wrapper.
   */
  public MarkForDownload getMarkForDownload() throws ComException {
    MarkForDownload pMFD = new MarkForDownload();
    invokeStandardVirtualMethod(
        84,
        (byte) 2,
        new Parameter[]{pMFD == null ? PTR_NULL : new Pointer(pMFD)}
    );
    return pMFD;
  }

  public void setMarkForDownload(final MarkForDownload pMFD) throws ComException {
    invokeStandardVirtualMethod(
        85,
        (byte) 2,
        new Parameter[]{pMFD}
    );
  }

  /**
   * isConflict and isAutoResolvedWinner, on slots 86 and 87, are read-only flags filled into fresh
   * VariantBool objects.
   */
  public VariantBool isConflict() throws ComException {
    VariantBool pfConflict = new VariantBool();
    invokeStandardVirtualMethod(
        86,
        (byte) 2,
        new Parameter[]{pfConflict == null ? PTR_NULL : new Pointer(pfConflict)}
    );
    return pfConflict;
  }

  public VariantBool isAutoResolvedWinner() throws ComException {
    VariantBool pfAutoResolvedWinner = new VariantBool();
    invokeStandardVirtualMethod(
        87,
        (byte) 2,
        new Parameter[]{pfAutoResolvedWinner == null ? PTR_NULL : new Pointer(pfAutoResolvedWinner)}
    );
    return pfAutoResolvedWinner;
  }

  /**
   * Slot 88 fills a Borders object, which is returned as a Conflicts.
   */
  public Conflicts getConflicts() throws ComException {
    Borders ppConflicts = new Borders();
    invokeStandardVirtualMethod(
        88,
        (byte) 2,
        new Parameter[]{ppConflicts == null ? PTR_NULL : new Pointer(ppConflicts)}
    );
    return ppConflicts;
  }

  /**
   * Slot 89 is the highest index used in this class.
   */
  public PropertyAccessor2 getPropertyAccessor() throws ComException {
    PropertyAccessorDispatch ppAccessor = new PropertyAccessorDispatch();
    invokeStandardVirtualMethod(
        89,
        (byte) 2,
        new Parameter[]{ppAccessor == null ? PTR_NULL : new Pointer(ppAccessor)}
    );
    return ppAccessor;
  }

  /**
   * Returns the shared static IID rather than building a new one, so repeated calls return the
   * same object.
   */
  public IID getIID() {
    return interfaceId;
  }

  /**
   * Builds a new MailItem8 by passing this instance to a wrapping constructor; what the copy
   * shares with the original is decided by the superclass.
   */
  public Object clone() {
    return new MailItem8(this);
  }
}
