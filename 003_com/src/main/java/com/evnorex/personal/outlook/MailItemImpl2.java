/*
 * Exposes a mail item's COM interface to Java by calling each interface method directly through
 * its virtual-table slot, not through IDispatch name lookup. Each property getter creates an empty
 * holder or wrapper, passes a Pointer to it as the out argument of invokeStandardVirtualMethod,
 * and returns that same object once the native call has written into it. Setters and action
 * methods pass their inputs, in declaration order, ahead of any out argument. Slots begin at 7,
 * right after the seven IUnknown and IDispatch methods, and a writable property takes two
 * consecutive slots, getter then setter. Every call acts on the COM object held by the inherited
 * IDispatchImpl state that one of the constructors sets up.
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
import com.evnorex.personal.outlook.api.FlagIcon;
import com.evnorex.personal.outlook.api.FlagStatus;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MailItem3;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.Item2;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.UserProperties2;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.AppointmentInterface;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;

/**
 * COM wrapper for the Outlook item interface {00063062-0000-0000-C000-000000000046},
 * calling its methods through the virtual table.
 */
public class MailItemImpl2 extends IDispatchImpl implements MailItem3 {

  /**
   * Interface identifier in registry string form; it is parsed once into mailItemIid on the next
   * line.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063062-0000-0000-C000-000000000046}";
  /**
   * Parsed form of the identifier, built once when the class loads and shared by every instance
   * through getIID.
   */
  private static final IID mailItemIid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates a wrapper with no COM object behind it yet; getMailItem uses such an empty instance as
   * the target that the native call writes an interface pointer into.
   */
  public MailItemImpl2() {
  }

  /**
   * Wraps the COM object that another wrapper already holds.
   */
  protected MailItemImpl2(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps an existing IUnknown reference, for example one returned by another COM call.
   */
  public MailItemImpl2(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates a new COM object of the given class in the given execution context and wraps it.
   */
  public MailItemImpl2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Same as the previous constructor, with an outer unknown passed on for COM aggregation.
   */
  public MailItemImpl2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 is the first slot after the three IUnknown and four IDispatch methods. The
   * OutlookApplication starts empty; the native call writes the interface pointer into it through
   * the Pointer, and this same object is what the method returns.
   */
  public Application getApplication() throws ComException {
	OutlookApplication application = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
      application == null ? PTR_NULL : new Pointer(application), // [out] Application **pVal
     }
    );
    return application;
  }

  /**
   * Slot 8. The returned ClassProperty is the holder passed to the call, so its content holds the
   * COM value only after the call returns without an exception.
   */
  public ClassProperty getObjectClass() throws ComException {
	ClassProperty classProperty = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
      classProperty == null ? PTR_NULL : new Pointer(classProperty), // [out] ClassProperty **pVal
     }
    );
    return classProperty;
  }

  /**
   * Slot 9; the out pointer is written into a SessionObject, which is returned as the Session.
   */
  public Session getSession() throws ComException {
    SessionObject session = new SessionObject();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
      session == null ? PTR_NULL : new Pointer(session), // [out] Session **pVal
    }
    );
    return session;
  }

  /**
   * The parent is returned as a plain IDispatchImpl rather than a typed wrapper, so any more
   * specific interface must be obtained from it separately.
   */
  public IDispatch getParent() throws ComException {
	IDispatchImpl parent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
      parent == null ? PTR_NULL : new Pointer(parent), // [out] IDispatch **Parent
     }
    );
    return parent;
  }

  /**
   * Slot 11; the result arrives in an ActionCollectionImpl returned as Actions.
   */
  public Actions getActions() throws ComException {
	ActionCollectionImpl actions = new ActionCollectionImpl();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
      actions == null ? PTR_NULL : new Pointer(actions), // [out] Actions **pVal
     }
    );
    return actions;
  }

  /**
   * Slot 12; the result arrives in an AttachmentCollectionImpl returned as Attachments.
   */
  public Attachments getAttachments() throws ComException {
	AttachmentCollectionImpl attachments = new AttachmentCollectionImpl();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
      attachments == null ? PTR_NULL : new Pointer(attachments), // [out] Attachments **pVal
     }
    );
    return attachments;
  }

  /**
   * String properties use BStr holders. A writable one takes a getter slot and the setter slot
   * right after it: here getBillingInformation is 13 and setBillingInformation is 14.
   */
  public BStr getBillingInformation() throws ComException {
    BStr billingInformation = new BStr();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
      billingInformation == null ? PTR_NULL : new Pointer(billingInformation), // [out] BSTR *pVal
     }
    );
    return billingInformation;
  }

  /**
   * The input string is wrapped in Const to mark it as an in argument; a null argument is sent as
   * PTR_NULL instead of a Const.
   */
  public void setBillingInformation(BStr billingInformation) throws ComException {
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
      billingInformation == null ? PTR_NULL : new Const(billingInformation), // [in] BSTR pVal
     }
    );
  }

  /**
   * Slot 15, with setBody at 16, following the getter-then-setter pairing.
   */
  public BStr getBody() throws ComException {
    BStr body = new BStr();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
      body == null ? PTR_NULL : new Pointer(body), // [out] BSTR *pVal
     }
    );
    return body;
  }

  public void setBody(BStr body) throws ComException {
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
      body == null ? PTR_NULL : new Const(body), // [in] BSTR pVal
     }
    );
  }

  /**
   * Slot 17 reads the categories string; setCategories writes it at 18.
   */
  public BStr getCategories() throws ComException {
    BStr categories = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
      categories == null ? PTR_NULL : new Pointer(categories), // [out] BSTR *pVal
     }
    );
    return categories;
  }

  public void setCategories(BStr categories) throws ComException {
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
      categories == null ? PTR_NULL : new Const(categories), // [in] BSTR pVal
     }
    );
  }

  /**
   * Slot 19, paired with setCompanies at 20.
   */
  public BStr getCompanies() throws ComException {
    BStr companies = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
      companies == null ? PTR_NULL : new Pointer(companies), // [out] BSTR *pVal
     }
    );
    return companies;
  }

  public void setCompanies(BStr companies) throws ComException {
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
      companies == null ? PTR_NULL : new Const(companies), // [in] BSTR pVal
     }
    );
  }

  /**
   * Read-only property: with no setter after it, getConversationTopic takes the very next slot,
   * 22, instead of 23.
   */
  public BStr getConversationIndex() throws ComException {
    BStr conversationIndex = new BStr();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
      conversationIndex == null ? PTR_NULL : new Pointer(conversationIndex), // [out] BSTR *pVal
     }
    );
    return conversationIndex;
  }

  public BStr getConversationTopic() throws ComException {
    BStr conversationTopic = new BStr();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
      conversationTopic == null ? PTR_NULL : new Pointer(conversationTopic), // [out] BSTR *pVal
     }
    );
    return conversationTopic;
  }

  /**
   * DATE values arrive in a Date holder. This property is read-only, so getEntryId follows
   * directly at slot 24.
   */
  public Date getCreationTime() throws ComException {
    Date creationTime = new Date();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
      creationTime == null ? PTR_NULL : new Pointer(creationTime), // [out] DATE *pVal
     }
    );
    return creationTime;
  }

  /**
   * Slot 24, read-only; no setter occupies slot 25, which getFormDescription uses.
   */
  public BStr getEntryId() throws ComException {
    BStr entryId = new BStr();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
      entryId == null ? PTR_NULL : new Pointer(entryId), // [out] BSTR *pVal
     }
    );
    return entryId;
  }

  /**
   * The out pointer is written into an OutlookFolder2, and that object is what the method returns
   * as its FormDescription2.
   */
  public FormDescription2 getFormDescription() throws ComException {
	OutlookFolder2 formDescription = new OutlookFolder2();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
      formDescription == null ? PTR_NULL : new Pointer(formDescription), // [out] FormDescription **pVal
     }
    );
    return formDescription;
  }

  /**
   * Slot 26; the result arrives in a WindowDispatch returned as the Inspector.
   */
  public Inspector getInspector() throws ComException {
	WindowDispatch inspector = new WindowDispatch();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
      inspector == null ? PTR_NULL : new Pointer(inspector), // [out] Inspector **pVal
     }
    );
    return inspector;
  }

  /**
   * Enumeration-valued properties are read into an Importance holder through a Pointer, the same
   * way as strings and dates.
   */
  public Importance getImportance() throws ComException {
    Importance importance = new Importance();
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
      importance == null ? PTR_NULL : new Pointer(importance), // [out] Importance *pVal
     }
    );
    return importance;
  }

  /**
   * Unlike the string setters, the enumeration holder goes into the argument array as it is, with
   * no Const wrapping and no PTR_NULL substitution for null.
   */
  public void setImportance(Importance importance) throws ComException {
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
      importance, // [in] Importance pVal
     }
    );
  }

  /**
   * Slot 29, read-only; getMapiObject follows at 30.
   */
  public Date getLastModificationTime() throws ComException {
    Date lastModificationTime = new Date();
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
      lastModificationTime == null ? PTR_NULL : new Pointer(lastModificationTime), // [out] DATE *pVal
     }
    );
    return lastModificationTime;
  }

  /**
   * The result arrives only as an IUnknownImpl, the most general wrapper type, so no typed
   * interface is assumed for it.
   */
  public IUnknown getMapiObject() throws ComException {
	IUnknownImpl mapiObject = new IUnknownImpl();
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
      mapiObject == null ? PTR_NULL : new Pointer(mapiObject), // [out] IUnknown **pVal
     }
    );
    return mapiObject;
  }

  /**
   * Slot 31, with setMessageClass at 32.
   */
  public BStr getMessageClass() throws ComException {
    BStr messageClass = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
      messageClass == null ? PTR_NULL : new Pointer(messageClass), // [out] BSTR *pVal
     }
    );
    return messageClass;
  }

  public void setMessageClass(BStr messageClass) throws ComException {
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
      messageClass == null ? PTR_NULL : new Const(messageClass), // [in] BSTR pVal
     }
    );
  }

  /**
   * Slot 33, with setMileage at 34.
   */
  public BStr getMileage() throws ComException {
    BStr mileage = new BStr();
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
      mileage == null ? PTR_NULL : new Pointer(mileage), // [out] BSTR *pVal
     }
    );
    return mileage;
  }

  public void setMileage(BStr mileage) throws ComException {
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
      mileage == null ? PTR_NULL : new Const(mileage), // [in] BSTR pVal
     }
    );
  }

  /**
   * Boolean properties come back in a VariantBool holder read through a Pointer.
   */
  public VariantBool getNoAging() throws ComException {
    VariantBool noAging = new VariantBool();
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
      noAging == null ? PTR_NULL : new Pointer(noAging), // [out] VARIANT_BOOL *pVal
     }
    );
    return noAging;
  }

  /**
   * Boolean setters pass the VariantBool holder itself as the in argument, not wrapped in Const.
   */
  public void setNoAging(VariantBool noAging) throws ComException {
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
      noAging, // [in] VARIANT_BOOL pVal
     }
    );
  }

  /**
   * Numeric properties come back in an Int32 holder.
   */
  public Int32 getOutlookInternalVersion() throws ComException {
    Int32 outlookInternalVersion = new Int32();
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
      outlookInternalVersion == null ? PTR_NULL : new Pointer(outlookInternalVersion), // [out] long *pVal
     }
    );
    return outlookInternalVersion;
  }

  /**
   * Slot 38, read-only; getSaved follows at 39.
   */
  public BStr getOutlookVersion() throws ComException {
    BStr outlookVersion = new BStr();
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
      outlookVersion == null ? PTR_NULL : new Pointer(outlookVersion), // [out] BSTR *pVal
     }
    );
    return outlookVersion;
  }

  /**
   * Read-only flag at slot 39, so getSensitivity follows directly at 40.
   */
  public VariantBool getSaved() throws ComException {
    VariantBool saved = new VariantBool();
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
      saved == null ? PTR_NULL : new Pointer(saved), // [out] VARIANT_BOOL *pVal
     }
    );
    return saved;
  }

  /**
   * Slot 40, with setSensitivity at 41.
   */
  public Sensitivity getSensitivity() throws ComException {
    Sensitivity sensitivity = new Sensitivity();
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
      sensitivity == null ? PTR_NULL : new Pointer(sensitivity), // [out] Sensitivity *pVal
     }
    );
    return sensitivity;
  }

  public void setSensitivity(Sensitivity sensitivity) throws ComException {
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
      sensitivity, // [in] Sensitivity pVal
     }
    );
  }

  /**
   * Slot 42, read-only; the count arrives in an Int32 holder.
   */
  public Int32 getSize() throws ComException {
    Int32 size = new Int32();
    invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
      size == null ? PTR_NULL : new Pointer(size), // [out] long *pVal
     }
    );
    return size;
  }

  /**
   * Slot 43, with setSubject at 44.
   */
  public BStr getSubject() throws ComException {
    BStr subject = new BStr();
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
      subject == null ? PTR_NULL : new Pointer(subject), // [out] BSTR *pVal
     }
    );
    return subject;
  }

  public void setSubject(BStr subject) throws ComException {
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
      subject == null ? PTR_NULL : new Const(subject), // [in] BSTR pVal
     }
    );
  }

  /**
   * Slot 45, with setUnRead at 46.
   */
  public VariantBool getUnRead() throws ComException {
    VariantBool unRead = new VariantBool();
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
      unRead == null ? PTR_NULL : new Pointer(unRead), // [out] VARIANT_BOOL *pVal
     }
    );
    return unRead;
  }

  public void setUnRead(VariantBool unRead) throws ComException {
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
      unRead, // [in] VARIANT_BOOL pVal
     }
    );
  }

  /**
   * Slot 47; the result arrives in a UserPropertyCollection returned as UserProperties2.
   */
  public UserProperties2 getUserProperties() throws ComException {
	UserPropertyCollection userProperties = new UserPropertyCollection();
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
      userProperties == null ? PTR_NULL : new Pointer(userProperties), // [out] UserProperties **pVal
     }
    );
    return userProperties;
  }

  /**
   * Methods share one slot sequence with properties: close takes slot 48, right after
   * getUserProperties at 47. The SaveMode holder is passed directly as the in argument.
   */
  public void close(SaveMode saveMode) throws ComException {
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
      saveMode, // [in] SaveMode SaveMode
     }
    );
  }

  /**
   * The copied item is returned as a plain IDispatchImpl filled through the out pointer, not as a
   * typed mail item wrapper.
   */
  public IDispatch copy() throws ComException {
	IDispatchImpl item = new IDispatchImpl();
    invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
      item == null ? PTR_NULL : new Pointer(item), // [out] IDispatch **item
     }
    );
    return item;
  }

  /**
   * No arguments: an empty Parameter array still goes through the same call path, here at slot 50.
   */
  public void delete() throws ComException {
    invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{
     }
    );
  }

  /**
   * The Variant is passed directly, so the caller decides what it holds.
   */
  public void display(Variant modal) throws ComException {
    invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
      modal, // [in] VARIANT Modal
     }
    );
  }

  /**
   * Arguments go in interface order: the destination folder as input, then the out pointer for the
   * moved item. The cast to Parameter needs the Folder object to be a Parameter too; otherwise a
   * ClassCastException is thrown before any native call.
   */
  public IDispatch move(Folder destFolder) throws ComException {
	IDispatchImpl item = new IDispatchImpl();
    invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
      destFolder == null ? PTR_NULL : new Const((Parameter) destFolder), // [in] Folder *DestFld
      item == null ? PTR_NULL : new Pointer(item), // [out] IDispatch **item
     }
    );
    return item;
  }

  /**
   * Only the first element is used and any others are ignored. An empty array throws
   * ArrayIndexOutOfBoundsException and a null array throws NullPointerException, both before any
   * native call.
   */
  public IDispatch move(Folder[] destFolder) throws ComException {
	return move(destFolder[0]);
  }

  /**
   * Slot 53, called with an empty argument array.
   */
  public void printOut() throws ComException {
    invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{
     }
    );
  }

  /**
   * Slot 54, called with an empty argument array.
   */
  public void save() throws ComException {
    invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{
     }
    );
  }

  /**
   * The path goes in as a Const, with null sent as PTR_NULL; the type Variant follows it
   * unwrapped.
   */
  public void saveAs(BStr path, Variant type) throws ComException {
    invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
      path == null ? PTR_NULL : new Const(path), // [in] BSTR Path
      type, // [in] VARIANT Type
     }
    );
  }

  /**
   * Slot 56 starts the properties that follow saveAs at 55; setAutoForwarded uses 57.
   */
  public VariantBool getAutoForwarded() throws ComException {
    VariantBool autoForwarded = new VariantBool();
    invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
      autoForwarded == null ? PTR_NULL : new Pointer(autoForwarded), // [out] VARIANT_BOOL *pVal
     }
    );
    return autoForwarded;
  }

  public void setAutoForwarded(VariantBool autoForwarded) throws ComException {
    invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
      autoForwarded, // [in] VARIANT_BOOL pVal
     }
    );
  }

  /**
   * Slot 58, with setDeferredDeliveryTime at 59.
   */
  public Date getDeferredDeliveryTime() throws ComException {
    Date deferredDeliveryTime = new Date();
    invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{
      deferredDeliveryTime == null ? PTR_NULL : new Pointer(deferredDeliveryTime), // [out] DATE *pVal
     }
    );
    return deferredDeliveryTime;
  }

  /**
   * Date setters pass the Date holder itself as the in argument.
   */
  public void setDeferredDeliveryTime(Date deferredDeliveryTime) throws ComException {
    invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{
      deferredDeliveryTime, // [in] DATE pVal
     }
    );
  }

  /**
   * Slot 60, with setDeleteAfterSubmit at 61.
   */
  public VariantBool getDeleteAfterSubmit() throws ComException {
    VariantBool deleteAfterSubmit = new VariantBool();
    invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
      deleteAfterSubmit == null ? PTR_NULL : new Pointer(deleteAfterSubmit), // [out] VARIANT_BOOL *pVal
     }
    );
    return deleteAfterSubmit;
  }

  public void setDeleteAfterSubmit(VariantBool deleteAfterSubmit) throws ComException {
    invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{
      deleteAfterSubmit, // [in] VARIANT_BOOL pVal
     }
    );
  }

  /**
   * Slot 62, with setExpiryTime at 63.
   */
  public Date getExpiryTime() throws ComException {
    Date expiryTime = new Date();
    invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
      expiryTime == null ? PTR_NULL : new Pointer(expiryTime), // [out] DATE *pVal
     }
    );
    return expiryTime;
  }

  public void setExpiryTime(Date expiryTime) throws ComException {
    invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{
      expiryTime, // [in] DATE pVal
     }
    );
  }

  /**
   * Slot 64, with setFlagDueBy at 65.
   */
  public Date getFlagDueBy() throws ComException {
    Date flagDueBy = new Date();
    invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
      flagDueBy == null ? PTR_NULL : new Pointer(flagDueBy), // [out] DATE *pVal
     }
    );
    return flagDueBy;
  }

  public void setFlagDueBy(Date flagDueBy) throws ComException {
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
      flagDueBy, // [in] DATE pVal
     }
    );
  }

  /**
   * Slot 66, with setFlagRequest at 67.
   */
  public BStr getFlagRequest() throws ComException {
    BStr flagRequest = new BStr();
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
      flagRequest == null ? PTR_NULL : new Pointer(flagRequest), // [out] BSTR *pVal
     }
    );
    return flagRequest;
  }

  public void setFlagRequest(BStr flagRequest) throws ComException {
    invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{
      flagRequest == null ? PTR_NULL : new Const(flagRequest), // [in] BSTR pVal
     }
    );
  }

  /**
   * Slot 68, with setFlagStatus at 69.
   */
  public FlagStatus getFlagStatus() throws ComException {
    FlagStatus flagStatus = new FlagStatus();
    invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{
      flagStatus == null ? PTR_NULL : new Pointer(flagStatus), // [out] FlagStatus *pVal
     }
    );
    return flagStatus;
  }

  public void setFlagStatus(FlagStatus flagStatus) throws ComException {
    invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{
      flagStatus, // [in] FlagStatus pVal
     }
    );
  }

  /**
   * Slot 70, with setOriginatorDeliveryReportRequested at 71.
   */
  public VariantBool getOriginatorDeliveryReportRequested() throws ComException {
    VariantBool originatorDeliveryReportRequested = new VariantBool();
    invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{
      originatorDeliveryReportRequested == null ? PTR_NULL : new Pointer(originatorDeliveryReportRequested), // [out] VARIANT_BOOL *pVal
     }
    );
    return originatorDeliveryReportRequested;
  }

  public void setOriginatorDeliveryReportRequested(VariantBool originatorDeliveryReportRequested) throws ComException {
    invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{
      originatorDeliveryReportRequested, // [in] VARIANT_BOOL pVal
     }
    );
  }

  /**
   * Slot 72, with setReceivedTime at 73.
   */
  public Date getReceivedTime() throws ComException {
    Date receivedTime = new Date();
    invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{
      receivedTime == null ? PTR_NULL : new Pointer(receivedTime), // [out] DATE *pVal
     }
    );
    return receivedTime;
  }

  public void setReceivedTime(Date receivedTime) throws ComException {
    invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{
      receivedTime, // [in] DATE pVal
     }
    );
  }

  /**
   * Slot 74, read-only; the result arrives in a CollectionDispatch4, the same wrapper type
   * getReplyRecipients uses at slot 79.
   */
  public Recipients getRecipients() throws ComException {
	CollectionDispatch4 recipients = new CollectionDispatch4();
    invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{
      recipients == null ? PTR_NULL : new Pointer(recipients), // [out] Recipients **pVal
     }
    );
    return recipients;
  }

  /**
   * Slot 75, with setReminderSet at 76.
   */
  public VariantBool getReminderSet() throws ComException {
    VariantBool reminderSet = new VariantBool();
    invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{
      reminderSet == null ? PTR_NULL : new Pointer(reminderSet), // [out] VARIANT_BOOL *pVal
     }
    );
    return reminderSet;
  }

  public void setReminderSet(VariantBool reminderSet) throws ComException {
    invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{
      reminderSet, // [in] VARIANT_BOOL pVal
     }
    );
  }

  /**
   * Slot 77, with setReminderTime at 78.
   */
  public Date getReminderTime() throws ComException {
    Date reminderTime = new Date();
    invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{
      reminderTime == null ? PTR_NULL : new Pointer(reminderTime), // [out] DATE *pVal
     }
    );
    return reminderTime;
  }

  public void setReminderTime(Date reminderTime) throws ComException {
    invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{
      reminderTime, // [in] DATE pVal
     }
    );
  }

  public Recipients getReplyRecipients() throws ComException {
	CollectionDispatch4 replyRecipients = new CollectionDispatch4();
    invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{
      replyRecipients == null ? PTR_NULL : new Pointer(replyRecipients), // [out] Recipients **pVal
     }
    );
    return replyRecipients;
  }

  /**
   * Slot 80; the result arrives in an OutlookFolder returned as the Folder.
   */
  public Folder getSaveSentMessageFolder() throws ComException {
	OutlookFolder saveSentMessageFolder = new OutlookFolder();
    invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{
      saveSentMessageFolder == null ? PTR_NULL : new Pointer(saveSentMessageFolder), // [out] Folder **pVal
     }
    );
    return saveSentMessageFolder;
  }

  /**
   * Single-folder setter at slot 81. As in move, the Folder must also be a Parameter for the cast
   * to succeed; null is sent as PTR_NULL.
   */
  public void setSaveSentMessageFolder(Folder saveSentMessageFolder) throws ComException {
    invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{
      saveSentMessageFolder == null ? PTR_NULL : new Const((Parameter) saveSentMessageFolder), // [in] Folder *pVal
     }
    );
  }

  /**
   * Uses the same slot 81 as the single-folder overload, but passes the whole array wrapped in one
   * ComplexArray as the only input. The cast of Folder[] to Parameter[] succeeds only if the
   * array's runtime component type is Parameter or a subtype; otherwise ClassCastException.
   */
  public void setSaveSentMessageFolder(Folder[] saveSentMessageFolder) throws ComException {
    ComplexArray saveSentMessageFolderArray = new ComplexArray((Parameter[]) saveSentMessageFolder);
    invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{
      saveSentMessageFolderArray == null ? PTR_NULL : new Const(saveSentMessageFolderArray), // [in] Folder *pVal
     }
    );
  }

  /**
   * Slots 82 to 85 are four read-only properties in a row: getSenderName, getSent, getSentOn and
   * getSubmitted.
   */
  public BStr getSenderName() throws ComException {
    BStr senderName = new BStr();
    invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{
      senderName == null ? PTR_NULL : new Pointer(senderName), // [out] BSTR *pVal
     }
    );
    return senderName;
  }

  public VariantBool getSent() throws ComException {
    VariantBool sent = new VariantBool();
    invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{
      sent == null ? PTR_NULL : new Pointer(sent), // [out] VARIANT_BOOL *pVal
     }
    );
    return sent;
  }

  public Date getSentOn() throws ComException {
    Date sentOn = new Date();
    invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{
      sentOn == null ? PTR_NULL : new Pointer(sentOn), // [out] DATE *pVal
     }
    );
    return sentOn;
  }

  public VariantBool getSubmitted() throws ComException {
    VariantBool submitted = new VariantBool();
    invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{
      submitted == null ? PTR_NULL : new Pointer(submitted), // [out] VARIANT_BOOL *pVal
     }
    );
    return submitted;
  }

  /**
   * Reads into a fresh MailItemImpl2, so the result is another wrapper of this same class and uses
   * the same slot table.
   */
  public MailItem3 getMailItem() throws ComException {
    MailItemImpl2 item = new MailItemImpl2();
    invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{
      item == null ? PTR_NULL : new Pointer(item), // [out] MailItem3 **item
     }
    );
    return item;
  }

  /**
   * The input flag comes first, then the out pointer; the result arrives in an AppointmentItem
   * returned as the AppointmentInterface.
   */
  public AppointmentInterface send(VariantBool addToCalendar) throws ComException {
	AppointmentItem item = new AppointmentItem();
    invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{
      addToCalendar, // [in] VARIANT_BOOL addToCalendar
      item == null ? PTR_NULL : new Pointer(item), // [out] AppointmentItem **item
     }
    );
    return item;
  }

  /**
   * Slot 88; the out pointer is written into a MailItem returned as Item2.
   */
  public Item2 getPagesByKind() throws ComException {
	MailItem item = new MailItem();
    invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{
      item == null ? PTR_NULL : new Pointer(item), // [out] Item **item
     }
    );
    return item;
  }

  /**
   * Slot 89, same wrapper type and pattern as the previous method.
   */
  public Item2 getPagesAlternate() throws ComException {
	MailItem item = new MailItem();
    invokeStandardVirtualMethod(89, (byte) 2, new Parameter[]{
      item == null ? PTR_NULL : new Pointer(item), // [out] Item **item
     }
    );
    return item;
  }

  /**
   * Slot 90, called with no arguments.
   */
  public void sendAll() throws ComException {
    invokeStandardVirtualMethod(90, (byte) 2, new Parameter[]{
     }
    );
  }

  /**
   * Slot 91; the result arrives in an OutlookFolderItems returned as Links.
   */
  public Links getLinks() throws ComException {
	OutlookFolderItems links = new OutlookFolderItems();
    invokeStandardVirtualMethod(91, (byte) 2, new Parameter[]{
      links == null ? PTR_NULL : new Pointer(links), // [out] Links **pVal
     }
    );
    return links;
  }

  /**
   * Slot 92, read-only enumeration holder.
   */
  public DownloadState getDownloadState() throws ComException {
    DownloadState downloadState = new DownloadState();
    invokeStandardVirtualMethod(92, (byte) 2, new Parameter[]{
      downloadState == null ? PTR_NULL : new Pointer(downloadState), // [out] DownloadState *pVal
     }
    );
    return downloadState;
  }

  /**
   * Slot 93, called with no arguments.
   */
  public void refresh() throws ComException {
    invokeStandardVirtualMethod(93, (byte) 2, new Parameter[]{
     }
    );
  }

  /**
   * Slot 94; the result arrives in a NavigationModules returned as ItemProperties2.
   */
  public ItemProperties2 getItemProperties() throws ComException {
	NavigationModules itemProperties = new NavigationModules();
    invokeStandardVirtualMethod(94, (byte) 2, new Parameter[]{
      itemProperties == null ? PTR_NULL : new Pointer(itemProperties), // [out] ItemProperties **pVal
     }
    );
    return itemProperties;
  }

  /**
   * Slot 95, with setMarkForDownload at 96.
   */
  public MarkForDownload getMarkForDownload() throws ComException {
    MarkForDownload markForDownload = new MarkForDownload();
    invokeStandardVirtualMethod(95, (byte) 2, new Parameter[]{
      markForDownload == null ? PTR_NULL : new Pointer(markForDownload), // [out] MarkForDownload *pVal
     }
    );
    return markForDownload;
  }

  public void setMarkForDownload(MarkForDownload markForDownload) throws ComException {
    invokeStandardVirtualMethod(96, (byte) 2, new Parameter[]{
      markForDownload, // [in] MarkForDownload pVal
     }
    );
  }

  /**
   * Reads the VARIANT_BOOL property at slot 97 and returns the VariantBool holder, not a Java
   * boolean.
   */
  public VariantBool isConflict() throws ComException {
    VariantBool isConflict = new VariantBool();
    invokeStandardVirtualMethod(97, (byte) 2, new Parameter[]{
      isConflict == null ? PTR_NULL : new Pointer(isConflict), // [out] VARIANT_BOOL *pVal
     }
    );
    return isConflict;
  }

  /**
   * Slot 98, read-only string.
   */
  public BStr getMeetingWorkspaceUrl() throws ComException {
    BStr meetingWorkspaceURL = new BStr();
    invokeStandardVirtualMethod(98, (byte) 2, new Parameter[]{
      meetingWorkspaceURL == null ? PTR_NULL : new Pointer(meetingWorkspaceURL), // [out] BSTR *pVal
     }
    );
    return meetingWorkspaceURL;
  }

  /**
   * Slot 99, with setFlagIcon at 100.
   */
  public FlagIcon getFlagIcon() throws ComException {
    FlagIcon flagIcon = new FlagIcon();
    invokeStandardVirtualMethod(99, (byte) 2, new Parameter[]{
      flagIcon == null ? PTR_NULL : new Pointer(flagIcon), // [out] FlagIcon *pVal
     }
    );
    return flagIcon;
  }

  public void setFlagIcon(FlagIcon flagIcon) throws ComException {
    invokeStandardVirtualMethod(100, (byte) 2, new Parameter[]{
      flagIcon, // [in] FlagIcon pVal
     }
    );
  }

  /**
   * Slot 101, read-only boolean.
   */
  public VariantBool getAutoResolvedWinner() throws ComException {
    VariantBool autoResolvedWinner = new VariantBool();
    invokeStandardVirtualMethod(101, (byte) 2, new Parameter[]{
      autoResolvedWinner == null ? PTR_NULL : new Pointer(autoResolvedWinner), // [out] VARIANT_BOOL *pVal
     }
    );
    return autoResolvedWinner;
  }

  /**
   * Slot 102; the result arrives in a Borders object returned as Conflicts.
   */
  public Conflicts getConflicts() throws ComException {
	Borders conflicts = new Borders();
    invokeStandardVirtualMethod(102, (byte) 2, new Parameter[]{
      conflicts == null ? PTR_NULL : new Pointer(conflicts), // [out] Conflicts **pVal
     }
    );
    return conflicts;
  }

  /**
   * Slots 103 and 104 are two consecutive read-only strings.
   */
  public BStr getSenderEmailAddress() throws ComException {
    BStr senderEmailAddress = new BStr();
    invokeStandardVirtualMethod(103, (byte) 2, new Parameter[]{
      senderEmailAddress == null ? PTR_NULL : new Pointer(senderEmailAddress), // [out] BSTR *pVal
     }
    );
    return senderEmailAddress;
  }

  public BStr getSenderEmailType() throws ComException {
    BStr senderEmailType = new BStr();
    invokeStandardVirtualMethod(104, (byte) 2, new Parameter[]{
      senderEmailType == null ? PTR_NULL : new Pointer(senderEmailType), // [out] BSTR *pVal
     }
    );
    return senderEmailType;
  }

  /**
   * Slot 105; the result arrives in a PropertyAccessorDispatch returned as PropertyAccessor2.
   */
  public PropertyAccessor2 getPropertyAccessor() throws ComException {
	PropertyAccessorDispatch propertyAccessor = new PropertyAccessorDispatch();
    invokeStandardVirtualMethod(105, (byte) 2, new Parameter[]{
      propertyAccessor == null ? PTR_NULL : new Pointer(propertyAccessor), // [out] PropertyAccessor **pVal
     }
    );
    return propertyAccessor;
  }

  /**
   * Returns the identifier parsed once when the class loads, so no new IID is built per call.
   */
  @Override
  public IID getIID() {
    return mailItemIid;
  }

  /**
   * Builds a second Java wrapper from this one through a constructor taking an existing wrapper;
   * unlike copy, it makes no native call.
   */
  public Object clone() {
    return new MailItemImpl2(this);
  }
  
  
}
