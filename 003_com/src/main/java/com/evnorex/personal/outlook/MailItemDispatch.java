/*
 * Gives Java code access to a mail item COM object by calling its virtual-table slots through the
 * JNIWrapper dispatch base class. Property getters allocate an empty holder, pass a Pointer to it
 * as the out argument, and return it once the native call has filled it. Setters and actions pass
 * their inputs first and any out holder last. Slot numbers climb from 0x7 to 0x42 in method order:
 * a read-write property takes two neighboring slots and a read-only or write-only one takes a
 * single slot, so the order of these methods fixes the mapping. Errors reported by the object
 * arrive as ComException.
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
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.DownloadMark;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.ItemClassType;
import com.evnorex.personal.outlook.api.ItemProperties;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.MailItem2;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TaskItem;
import com.evnorex.personal.outlook.api.UserProperties;

public class MailItemDispatch extends IDispatchImpl implements MailItem2 {

  /**
   * Text form of the interface identifier. It is turned into the shared interfaceId when the class
   * loads, and getIID returns that instance.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063039-0000-0000-C000-000000000046}";

  /**
   * Static instance of the IID for this interface.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Empty wrapper with no interface attached. The getters in this package create their holders
   * this way before a native call fills them.
   */
  public MailItemDispatch() {
    super();
  }

  /**
   * Used by clone to copy the wrapper while keeping the MailItemDispatch type.
   */
  protected MailItemDispatch(IUnknownImpl that) throws ComException {
    super(that);
  }

  public MailItemDispatch(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates a new COM object of the given class in the given server context and wraps it.
   */
  public MailItemDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Like the two-argument form, with pUnkOuter passed as the controlling outer object for COM
   * aggregation.
   */
  public MailItemDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication Application = new OutlookApplication();
    // Slot 0x7 is the first slot after the seven inherited from IUnknown and IDispatch, the same
    // start as the attachment wrapper. The holder was just created, so the Pointer branch always
    // runs and the native call writes the application into it.
    invokeStandardVirtualMethod(0x7, (byte) 2,
        new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
    return Application;
  }

  public ItemClassType getObjectClass() throws ComException {
    ItemClassType objectClass = new ItemClassType();
    invokeStandardVirtualMethod(0x8, (byte) 2,
        new Parameter[]{objectClass == null ? PTR_NULL : new Pointer(objectClass)});
    return objectClass;
  }

  public Session getSession() throws ComException {
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(0x9, (byte) 2,
        new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
    return Session;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();
    // The parent is returned as a generic IDispatchImpl, because this slot only promises an
    // IDispatch.
    invokeStandardVirtualMethod(0xa, (byte) 2,
        new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
    return Parent;
  }

  public Actions getActions() throws ComException {
    OfficeCollection Actions = new OfficeCollection();
    // The holder's class decides which Java object the caller receives: here an OfficeCollection,
    // returned through the Actions interface. The getters below follow the same rule with their
    // own holder classes.
    invokeStandardVirtualMethod(0xb, (byte) 2,
        new Parameter[]{Actions == null ? PTR_NULL : new Pointer(Actions)});
    return Actions;
  }

  public Attachments getAttachments() throws ComException {
    AttachmentCollection Attachments = new AttachmentCollection();
    invokeStandardVirtualMethod(0xc, (byte) 2,
        new Parameter[]{Attachments == null ? PTR_NULL : new Pointer(Attachments)});
    return Attachments;
  }

  public BStr getBillingInformation() throws ComException {
    BStr BillingInformation = new BStr();
    invokeStandardVirtualMethod(0xd, (byte) 2,
        new Parameter[]{BillingInformation == null ? PTR_NULL : new Pointer(BillingInformation)});
    return BillingInformation;
  }

  public void setBillingInformation(BStr BillingInformation) throws ComException {
    // The input string is wrapped in Const as an input-only parameter, and a null value is sent as
    // a null pointer rather than raising an exception. The setter's slot is the getter's plus one,
    // 0xd then 0xe.
    invokeStandardVirtualMethod(0xe, (byte) 2,
        new Parameter[]{BillingInformation == null ? PTR_NULL : new Const(BillingInformation)});
  }

  public BStr getBody() throws ComException {
    BStr Body = new BStr();
    invokeStandardVirtualMethod(0xf, (byte) 2,
        new Parameter[]{Body == null ? PTR_NULL : new Pointer(Body)});
    return Body;
  }

  public void setBody(BStr Body) throws ComException {
    invokeStandardVirtualMethod(0x10, (byte) 2,
        new Parameter[]{Body == null ? PTR_NULL : new Const(Body)});
  }

  public BStr getCategories() throws ComException {
    BStr Categories = new BStr();
    invokeStandardVirtualMethod(0x11, (byte) 2,
        new Parameter[]{Categories == null ? PTR_NULL : new Pointer(Categories)});
    return Categories;
  }

  public void setCategories(BStr Categories) throws ComException {
    invokeStandardVirtualMethod(0x12, (byte) 2,
        new Parameter[]{Categories == null ? PTR_NULL : new Const(Categories)});
  }

  public BStr getCompanies() throws ComException {
    BStr Companies = new BStr();
    invokeStandardVirtualMethod(0x13, (byte) 2,
        new Parameter[]{Companies == null ? PTR_NULL : new Pointer(Companies)});
    return Companies;
  }

  public void setCompanies(BStr Companies) throws ComException {
    invokeStandardVirtualMethod(0x14, (byte) 2,
        new Parameter[]{Companies == null ? PTR_NULL : new Const(Companies)});
  }

  public BStr getConversationIndex() throws ComException {
    BStr ConversationIndex = new BStr();
    // This property has a getter but no setter here, so it takes one slot and the next getter
    // follows directly at 0x16.
    invokeStandardVirtualMethod(0x15, (byte) 2,
        new Parameter[]{ConversationIndex == null ? PTR_NULL : new Pointer(ConversationIndex)});
    return ConversationIndex;
  }

  public BStr getConversationTopic() throws ComException {
    BStr ConversationTopic = new BStr();
    invokeStandardVirtualMethod(0x16, (byte) 2,
        new Parameter[]{ConversationTopic == null ? PTR_NULL : new Pointer(ConversationTopic)});
    return ConversationTopic;
  }

  public Date getCreationTime() throws ComException {
    Date CreationTime = new Date();
    // The Date holder is filled through the Pointer in the same out-parameter way as the string
    // getters.
    invokeStandardVirtualMethod(0x17, (byte) 2,
        new Parameter[]{CreationTime == null ? PTR_NULL : new Pointer(CreationTime)});
    return CreationTime;
  }

  public BStr getEntryID() throws ComException {
    BStr EntryID = new BStr();
    invokeStandardVirtualMethod(0x18, (byte) 2,
        new Parameter[]{EntryID == null ? PTR_NULL : new Pointer(EntryID)});
    return EntryID;
  }

  public FormDescription2 getFormDescription() throws ComException {
    OutlookFolder2 FormDescription = new OutlookFolder2();
    invokeStandardVirtualMethod(0x19, (byte) 2,
        new Parameter[]{FormDescription == null ? PTR_NULL : new Pointer(FormDescription)});
    return FormDescription;
  }

  public Inspector getInspector() throws ComException {
    WindowDispatch GetInspector = new WindowDispatch();
    invokeStandardVirtualMethod(0x1a, (byte) 2,
        new Parameter[]{GetInspector == null ? PTR_NULL : new Pointer(GetInspector)});
    return GetInspector;
  }

  public Importance getImportance() throws ComException {
    Importance Importance = new Importance();
    invokeStandardVirtualMethod(0x1b, (byte) 2,
        new Parameter[]{Importance == null ? PTR_NULL : new Pointer(Importance)});
    return Importance;
  }

  public void setImportance(Importance Importance) throws ComException {
    // Enum, boolean and Variant inputs such as Importance go into the array as they are, with no
    // Const wrapper and no null check, unlike the string setters.
    invokeStandardVirtualMethod(0x1c, (byte) 2,
        new Parameter[]{Importance});
  }

  public Date getLastModificationTime() throws ComException {
    Date LastModificationTime = new Date();
    invokeStandardVirtualMethod(0x1d, (byte) 2,
        new Parameter[]{LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)});
    return LastModificationTime;
  }

  public IUnknown getMapiObject() throws ComException {
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();
    invokeStandardVirtualMethod(0x1e, (byte) 2,
        new Parameter[]{MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)});
    return MAPIOBJECT;
  }

  public BStr getMessageClass() throws ComException {
    BStr MessageClass = new BStr();
    invokeStandardVirtualMethod(0x1f, (byte) 2,
        new Parameter[]{MessageClass == null ? PTR_NULL : new Pointer(MessageClass)});
    return MessageClass;
  }

  public void setMessageClass(BStr MessageClass) throws ComException {
    invokeStandardVirtualMethod(0x20, (byte) 2,
        new Parameter[]{MessageClass == null ? PTR_NULL : new Const(MessageClass)});
  }

  public BStr getMileage() throws ComException {
    BStr Mileage = new BStr();
    invokeStandardVirtualMethod(0x21, (byte) 2,
        new Parameter[]{Mileage == null ? PTR_NULL : new Pointer(Mileage)});
    return Mileage;
  }

  public void setMileage(BStr Mileage) throws ComException {
    invokeStandardVirtualMethod(0x22, (byte) 2,
        new Parameter[]{Mileage == null ? PTR_NULL : new Const(Mileage)});
  }

  public VariantBool getNoAging() throws ComException {
    VariantBool NoAging = new VariantBool();
    invokeStandardVirtualMethod(0x23, (byte) 2,
        new Parameter[]{NoAging == null ? PTR_NULL : new Pointer(NoAging)});
    return NoAging;
  }

  public void setNoAging(VariantBool NoAging) throws ComException {
    invokeStandardVirtualMethod(0x24, (byte) 2,
        new Parameter[]{NoAging});
  }

  public Int32 getOutlookInternalVersion() throws ComException {
    Int32 OutlookInternalVersion = new Int32();
    invokeStandardVirtualMethod(0x25, (byte) 2,
        new Parameter[]{OutlookInternalVersion == null ? PTR_NULL : new Pointer(OutlookInternalVersion)});
    return OutlookInternalVersion;
  }

  public BStr getOutlookVersion() throws ComException {
    BStr OutlookVersion = new BStr();
    invokeStandardVirtualMethod(0x26, (byte) 2,
        new Parameter[]{OutlookVersion == null ? PTR_NULL : new Pointer(OutlookVersion)});
    return OutlookVersion;
  }

  public VariantBool isSaved() throws ComException {
    VariantBool Saved = new VariantBool();
    // Another single-slot read: with no setter beside it, the next property, Sensitivity, begins
    // at 0x28.
    invokeStandardVirtualMethod(0x27, (byte) 2,
        new Parameter[]{Saved == null ? PTR_NULL : new Pointer(Saved)});
    return Saved;
  }

  public Sensitivity getSensitivity() throws ComException {
    Sensitivity Sensitivity = new Sensitivity();
    invokeStandardVirtualMethod(0x28, (byte) 2,
        new Parameter[]{Sensitivity == null ? PTR_NULL : new Pointer(Sensitivity)});
    return Sensitivity;
  }

  public void setSensitivity(Sensitivity Sensitivity) throws ComException {
    invokeStandardVirtualMethod(0x29, (byte) 2,
        new Parameter[]{Sensitivity});
  }

  public Int32 getSize() throws ComException {
    Int32 Size = new Int32();
    invokeStandardVirtualMethod(0x2a, (byte) 2,
        new Parameter[]{Size == null ? PTR_NULL : new Pointer(Size)});
    return Size;
  }

  public BStr getSubject() throws ComException {
    BStr Subject = new BStr();
    invokeStandardVirtualMethod(0x2b, (byte) 2,
        new Parameter[]{Subject == null ? PTR_NULL : new Pointer(Subject)});
    return Subject;
  }

  public void setSubject(BStr Subject) throws ComException {
    invokeStandardVirtualMethod(0x2c, (byte) 2,
        new Parameter[]{Subject == null ? PTR_NULL : new Const(Subject)});
  }

  public VariantBool isUnRead() throws ComException {
    VariantBool UnRead = new VariantBool();
    invokeStandardVirtualMethod(0x2d, (byte) 2,
        new Parameter[]{UnRead == null ? PTR_NULL : new Pointer(UnRead)});
    return UnRead;
  }

  public void setUnRead(VariantBool UnRead) throws ComException {
    invokeStandardVirtualMethod(0x2e, (byte) 2,
        new Parameter[]{UnRead});
  }

  public UserProperties getUserProperties() throws ComException {
    UserPropertyCollection UserProperties = new UserPropertyCollection();
    invokeStandardVirtualMethod(0x2f, (byte) 2,
        new Parameter[]{UserProperties == null ? PTR_NULL : new Pointer(UserProperties)});
    return UserProperties;
  }

  public void setSaveMode(SaveMode SaveMode) throws ComException {
    // This property has a setter and no getter, so it uses only the single slot 0x30, between the
    // UserProperties getter and getItem.
    invokeStandardVirtualMethod(0x30, (byte) 2,
        new Parameter[]{SaveMode});
  }

  public IDispatch getItem() throws ComException {
    IDispatchImpl Item = new IDispatchImpl();
    invokeStandardVirtualMethod(0x31, (byte) 2,
        new Parameter[]{Item == null ? PTR_NULL : new Pointer(Item)});
    return Item;
  }

  public void close() throws ComException {
    // The empty array means the call carries no arguments apart from the interface itself.
    invokeStandardVirtualMethod(0x32, (byte) 2,
        new Parameter[]{});
  }

  public void display(Variant Modal) throws ComException {
    // Modal is passed as given, without a null check, like the other non-string inputs.
    invokeStandardVirtualMethod(0x33, (byte) 2,
        new Parameter[]{Modal});
  }

  public IDispatch move(Folder DestFldr) throws ComException {
    IDispatchImpl Item = new IDispatchImpl();
    // The input comes first and the out holder last. The folder is cast to Parameter before being
    // wrapped in Const, so a Folder that is not also a Parameter fails with ClassCastException.
    // The moved item comes back as a generic IDispatchImpl.
    invokeStandardVirtualMethod(0x34, (byte) 2,
        new Parameter[]{DestFldr == null ? PTR_NULL : new Const((Parameter) DestFldr), Item == null ? PTR_NULL : new Pointer(Item)});
    return Item;
  }

  /**
   * Array overload: passes the first folder of the array as the single destination folder.
   *
   * @param DestFldr [in]
   * @return [out]
   */
  public IDispatch move(Folder[] DestFldr) throws ComException {
    // An empty array throws ArrayIndexOutOfBoundsException, a null array throws
    // NullPointerException, and folders after the first are ignored. This overload uses no slot of
    // its own, which is why printOut follows move at 0x35.
    return move(DestFldr[0]);
  }

  public void printOut() throws ComException {
    invokeStandardVirtualMethod(0x35, (byte) 2,
        new Parameter[]{});
  }

  public void save() throws ComException {
    invokeStandardVirtualMethod(0x36, (byte) 2,
        new Parameter[]{});
  }

  public void saveAs(BStr Path, Variant Type) throws ComException {
    // Two inputs in slot order: the path as a Const string, or a null pointer when the path is
    // null, then the Type Variant as given.
    invokeStandardVirtualMethod(0x37, (byte) 2,
        new Parameter[]{Path == null ? PTR_NULL : new Const(Path), Type});
  }

  public TaskItem createTaskItem(VariantBool AddToTaskList) throws ComException {
    OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
    // The flag is passed as given first, and the new task item is written into the
    // OutlookTaskItemImpl holder placed last.
    invokeStandardVirtualMethod(0x38, (byte) 2,
        new Parameter[]{AddToTaskList, Item == null ? PTR_NULL : new Pointer(Item)});
    return Item;
  }

  public Links getLinks() throws ComException {
    OutlookFolderItems Links = new OutlookFolderItems();
    invokeStandardVirtualMethod(0x39, (byte) 2,
        new Parameter[]{Links == null ? PTR_NULL : new Pointer(Links)});
    return Links;
  }

  public DownloadState getDownloadState() throws ComException {
    DownloadState DownloadState = new DownloadState();
    invokeStandardVirtualMethod(0x3a, (byte) 2,
        new Parameter[]{DownloadState == null ? PTR_NULL : new Pointer(DownloadState)});
    return DownloadState;
  }

  public void delete() throws ComException {
    // delete sits at 0x3b here while the attachment wrapper uses 0x14, because each slot number
    // belongs only to the interface whose table it indexes.
    invokeStandardVirtualMethod(0x3b, (byte) 2,
        new Parameter[]{});
  }

  public ItemProperties getItemProperties() throws ComException {
    NavigationModules ItemProperties = new NavigationModules();
    invokeStandardVirtualMethod(0x3c, (byte) 2,
        new Parameter[]{ItemProperties == null ? PTR_NULL : new Pointer(ItemProperties)});
    return ItemProperties;
  }

  public DownloadMark getMarkForDownload() throws ComException {
    DownloadMark MarkForDownload = new DownloadMark();
    invokeStandardVirtualMethod(0x3d, (byte) 2,
        new Parameter[]{MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)});
    return MarkForDownload;
  }

  public void setMarkForDownload(DownloadMark MarkForDownload) throws ComException {
    invokeStandardVirtualMethod(0x3e, (byte) 2,
        new Parameter[]{MarkForDownload});
  }

  public VariantBool isConflict() throws ComException {
    VariantBool IsConflict = new VariantBool();
    invokeStandardVirtualMethod(0x3f, (byte) 2,
        new Parameter[]{IsConflict == null ? PTR_NULL : new Pointer(IsConflict)});
    return IsConflict;
  }

  public VariantBool isAutoResolvedWinner() throws ComException {
    VariantBool AutoResolvedWinner = new VariantBool();
    invokeStandardVirtualMethod(0x40, (byte) 2,
        new Parameter[]{AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)});
    return AutoResolvedWinner;
  }

  public Conflicts getConflicts() throws ComException {
    Borders Conflicts = new Borders();
    // The Conflicts result is filled into a Borders holder, since the holder's class alone decides
    // the Java object returned.
    invokeStandardVirtualMethod(0x41, (byte) 2,
        new Parameter[]{Conflicts == null ? PTR_NULL : new Pointer(Conflicts)});
    return Conflicts;
  }

  public PropertyAccessor getPropertyAccessor() throws ComException {
    PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
    // Slot 0x42 is the last one used. It returns a PropertyAccessorDispatch like the attachment
    // wrapper, but from this interface's own slot.
    invokeStandardVirtualMethod(0x42, (byte) 2,
        new Parameter[]{PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)});
    return PropertyAccessor;
  }

  /**
   * This method will return the interface ID.
   *
   * @return A static instance contains the interface IID.
   */
  public IID getIID() {
    // Returns the same static instance on every call, so a change made to it would be seen by
    // every caller.
    return interfaceId;
  }

  /**
   * This method will clone the interface with copy constructor.
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#clone()
   * @return A clone of this object.
   */
  public Object clone() {
    // The copy goes through the protected IUnknownImpl constructor, so it keeps the
    // MailItemDispatch type and its slot numbers.
    return new MailItemDispatch(this);
  }
}
