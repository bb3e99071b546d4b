/*
 * Exposes a mail item's COM interface to Java by calling the wrapped object's methods by slot
 * index through invokeStandardVirtualMethod. Getters allocate an empty holder of the result type,
 * pass a Pointer to it as the out-parameter, and return the holder once the native call has filled
 * it. Setters and actions pass string and object inputs as Const, or as PTR_NULL for a null
 * reference. Importance, Sensitivity, VariantBool, Variant and similar values are passed as the
 * Parameter itself. Slots ascend from 7 to 66, and only the two copyTo overloads share one. A
 * ComException from any call propagates, and the holder is then discarded.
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
import com.evnorex.personal.outlook.api.TaskItem;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.MailItemInterface4;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.UserProperties;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.ItemProperties;
import com.evnorex.personal.outlook.api.MarkForDownloadStatus;
import com.evnorex.personal.outlook.api.PropertyAccessor;

public class MailItem3 extends IDispatchImpl implements MailItemInterface4
{
   public static final String INTERFACE_IDENTIFIER = "{00063037-0000-0000-C000-000000000046}";
   /**
    * Created once at class load from INTERFACE_IDENTIFIER and returned by every getIID call, so
    * all instances report the same IID object.
    */
   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Leaves the wrapper without an underlying object, the same state in which the getters below
    * create their result holders before the native call fills them.
    */
   public MailItem3()
   {
      super();
   }

   /**
    * Used by clone to build a second MailItem3 around this instance.
    */
   protected MailItem3(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public MailItem3(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Both CLSID constructors forward their arguments to IDispatchImpl unchanged and add no checks
    * of their own.
    */
   public MailItem3(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   public MailItem3(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   /**
    * Slot 7 writes into a fresh OutlookApplication, which is returned typed as the Application
    * interface. The null test on the just-constructed holder never passes, so a Pointer is always
    * sent; the same holds for every getter below.
    */
   public Application getApplication() throws ComException
   {
      OutlookApplication Application = new OutlookApplication();
      invokeStandardVirtualMethod(7, (byte)2, new Parameter[]
          {
             Application == null ? PTR_NULL : new Pointer(Application)
          });
      return Application;
   }

   /**
    * The class of the item is read into a ClassProperty holder rather than a plain int, so callers
    * take the value from the returned object.
    */
   public ClassProperty getItemClass() throws ComException
   {
      ClassProperty paramClass = new ClassProperty();
      invokeStandardVirtualMethod(8, (byte)2, new Parameter[]
          {
             paramClass == null ? PTR_NULL : new Pointer(paramClass)
          });
      return paramClass;
   }

   /**
    * The session is written into a SessionObject and returned through the Session interface.
    */
   public Session getSession() throws ComException
   {
      SessionObject Session = new SessionObject();
      invokeStandardVirtualMethod(9, (byte)2, new Parameter[]
          {
             Session == null ? PTR_NULL : new Pointer(Session)
          });
      return Session;
   }

   /**
    * The parent is received into a generic IDispatchImpl, so callers get only IDispatch, and any
    * narrower type has to be obtained from that object.
    */
   public IDispatch getParent() throws ComException
   {
      IDispatchImpl Parent = new IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte)2, new Parameter[]
          {
             Parent == null ? PTR_NULL : new Pointer(Parent)
          });
      return Parent;
   }

   public Actions getActions() throws ComException
   {
      OfficeCollection Actions = new OfficeCollection();
      invokeStandardVirtualMethod(11, (byte)2, new Parameter[]
          {
             Actions == null ? PTR_NULL : new Pointer(Actions)
          });
      return Actions;
   }

   /**
    * The attachment collection is filled into an AttachmentCollection holder and returned as
    * Attachments.
    */
   public Attachments getAttachments() throws ComException
   {
      AttachmentCollection Attachments = new AttachmentCollection();
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[]
          {
             Attachments == null ? PTR_NULL : new Pointer(Attachments)
          });
      return Attachments;
   }

   public BStr getBillingInformation() throws ComException
   {
      BStr BillingInformation = new BStr();
      invokeStandardVirtualMethod(13, (byte)2, new Parameter[]
          {
             BillingInformation == null ? PTR_NULL : new Pointer(BillingInformation)
          });
      return BillingInformation;
   }

   /**
    * A non-null BStr is wrapped in Const so it travels as an input value. A null argument is sent
    * as PTR_NULL rather than failing in Java.
    */
   public void setBillingInformation(BStr BillingInformation) throws ComException
   {
      invokeStandardVirtualMethod(14, (byte)2, new Parameter[]
          {
             BillingInformation == null ? PTR_NULL : new Const(BillingInformation)
          });
   }

   /**
    * Each settable property occupies two adjacent slots with the getter one below the setter, for
    * example getBody at 15 and setBody at 16, or getSubject at 43 and setSubject at 44.
    */
   public BStr getBody() throws ComException
   {
      BStr Body = new BStr();
      invokeStandardVirtualMethod(15, (byte)2, new Parameter[]
          {
             Body == null ? PTR_NULL : new Pointer(Body)
          });
      return Body;
   }

   public void setBody(BStr Body) throws ComException
   {
      invokeStandardVirtualMethod(16, (byte)2, new Parameter[]
          {
             Body == null ? PTR_NULL : new Const(Body)
          });
   }

   public BStr getCategories() throws ComException
   {
      BStr Categories = new BStr();
      invokeStandardVirtualMethod(17, (byte)2, new Parameter[]
          {
             Categories == null ? PTR_NULL : new Pointer(Categories)
          });
      return Categories;
   }

   public void setCategories(BStr Categories) throws ComException
   {
      invokeStandardVirtualMethod(18, (byte)2, new Parameter[]
          {
             Categories == null ? PTR_NULL : new Const(Categories)
          });
   }

   public BStr getCompanies() throws ComException
   {
      BStr Companies = new BStr();
      invokeStandardVirtualMethod(19, (byte)2, new Parameter[]
          {
             Companies == null ? PTR_NULL : new Pointer(Companies)
          });
      return Companies;
   }

   public void setCompanies(BStr Companies) throws ComException
   {
      invokeStandardVirtualMethod(20, (byte)2, new Parameter[]
          {
             Companies == null ? PTR_NULL : new Const(Companies)
          });
   }

   /**
    * ConversationIndex and ConversationTopic have only getters, at slots 21 and 22, so no setter
    * slot sits between them.
    */
   public BStr getConversationIndex() throws ComException
   {
      BStr ConversationIndex = new BStr();
      invokeStandardVirtualMethod(21, (byte)2, new Parameter[]
          {
             ConversationIndex == null ? PTR_NULL : new Pointer(ConversationIndex)
          });
      return ConversationIndex;
   }

   public BStr getConversationTopic() throws ComException
   {
      BStr ConversationTopic = new BStr();
      invokeStandardVirtualMethod(22, (byte)2, new Parameter[]
          {
             ConversationTopic == null ? PTR_NULL : new Pointer(ConversationTopic)
          });
      return ConversationTopic;
   }

   /**
    * The holder is the COM Date type from the wrapper library, not java.util.Date, and is filled
    * in place by the native call.
    */
   public Date getCreationTime() throws ComException
   {
      Date CreationTime = new Date();
      invokeStandardVirtualMethod(23, (byte)2, new Parameter[]
          {
             CreationTime == null ? PTR_NULL : new Pointer(CreationTime)
          });
      return CreationTime;
   }

   public BStr getEntryID() throws ComException
   {
      BStr EntryID = new BStr();
      invokeStandardVirtualMethod(24, (byte)2, new Parameter[]
          {
             EntryID == null ? PTR_NULL : new Pointer(EntryID)
          });
      return EntryID;
   }

   public FormDescription2 getFormDescription() throws ComException
   {
      OutlookFolder2 FormDescription = new OutlookFolder2();
      invokeStandardVirtualMethod(25, (byte)2, new Parameter[]
          {
             FormDescription == null ? PTR_NULL : new Pointer(FormDescription)
          });
      return FormDescription;
   }

   public Inspector getInspector() throws ComException
   {
      WindowDispatch GetInspector = new WindowDispatch();
      invokeStandardVirtualMethod(26, (byte)2, new Parameter[]
          {
             GetInspector == null ? PTR_NULL : new Pointer(GetInspector)
          });
      return GetInspector;
   }

   public Importance getImportance() throws ComException
   {
      // The local shares its type's name, so after this declaration Importance in this method
      // refers to the variable.
      Importance Importance = new Importance();
      invokeStandardVirtualMethod(27, (byte)2, new Parameter[]
          {
             Importance == null ? PTR_NULL : new Pointer(Importance)
          });
      return Importance;
   }

   /**
    * Unlike the string setters, the value is placed in the parameter array directly, with no Const
    * wrapper and no null guard, so a null Importance enters the array as null.
    */
   public void setImportance(Importance Importance) throws ComException
   {
      invokeStandardVirtualMethod(28, (byte)2, new Parameter[]
          {
             Importance
          });
   }

   public Date getLastModificationTime() throws ComException
   {
      Date LastModificationTime = new Date();
      invokeStandardVirtualMethod(29, (byte)2, new Parameter[]
          {
             LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)
          });
      return LastModificationTime;
   }

   /**
    * The MAPI object comes back as a bare IUnknownImpl, so only IUnknown is exposed, and any other
    * interface must be queried from it.
    */
   public IUnknown getMapiObject() throws ComException
   {
      IUnknownImpl MAPIOBJECT = new IUnknownImpl();
      invokeStandardVirtualMethod(30, (byte)2, new Parameter[]
          {
             MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)
          });
      return MAPIOBJECT;
   }

   public BStr getMessageClass() throws ComException
   {
      BStr MessageClass = new BStr();
      invokeStandardVirtualMethod(31, (byte)2, new Parameter[]
          {
             MessageClass == null ? PTR_NULL : new Pointer(MessageClass)
          });
      return MessageClass;
   }

   public void setMessageClass(BStr MessageClass) throws ComException
   {
      invokeStandardVirtualMethod(32, (byte)2, new Parameter[]
          {
             MessageClass == null ? PTR_NULL : new Const(MessageClass)
          });
   }

   public BStr getMileage() throws ComException
   {
      BStr Mileage = new BStr();
      invokeStandardVirtualMethod(33, (byte)2, new Parameter[]
          {
             Mileage == null ? PTR_NULL : new Pointer(Mileage)
          });
      return Mileage;
   }

   public void setMileage(BStr Mileage) throws ComException
   {
      invokeStandardVirtualMethod(34, (byte)2, new Parameter[]
          {
             Mileage == null ? PTR_NULL : new Const(Mileage)
          });
   }

   public VariantBool getNoAging() throws ComException
   {
      VariantBool NoAging = new VariantBool();
      invokeStandardVirtualMethod(35, (byte)2, new Parameter[]
          {
             NoAging == null ? PTR_NULL : new Pointer(NoAging)
          });
      return NoAging;
   }

   public void setNoAging(VariantBool NoAging) throws ComException
   {
      invokeStandardVirtualMethod(36, (byte)2, new Parameter[]
          {
             NoAging
          });
   }

   /**
    * The internal version is read into an Int32 holder; callers unwrap the number from the
    * returned object.
    */
   public Int32 getOutlookInternalVersion() throws ComException
   {
      Int32 OutlookInternalVersion = new Int32();
      invokeStandardVirtualMethod(37, (byte)2, new Parameter[]
          {
             OutlookInternalVersion == null ? PTR_NULL : new Pointer(OutlookInternalVersion)
          });
      return OutlookInternalVersion;
   }

   public BStr getOutlookVersion() throws ComException
   {
      BStr OutlookVersion = new BStr();
      invokeStandardVirtualMethod(38, (byte)2, new Parameter[]
          {
             OutlookVersion == null ? PTR_NULL : new Pointer(OutlookVersion)
          });
      return OutlookVersion;
   }

   /**
    * Boolean properties use VariantBool holders rather than Java boolean, both here and in
    * getNoAging, getUnRead, isConflict and isAutoResolvedWinner.
    */
   public VariantBool isSaved() throws ComException
   {
      VariantBool Saved = new VariantBool();
      invokeStandardVirtualMethod(39, (byte)2, new Parameter[]
          {
             Saved == null ? PTR_NULL : new Pointer(Saved)
          });
      return Saved;
   }

   public Sensitivity getSensitivity() throws ComException
   {
      Sensitivity Sensitivity = new Sensitivity();
      invokeStandardVirtualMethod(40, (byte)2, new Parameter[]
          {
             Sensitivity == null ? PTR_NULL : new Pointer(Sensitivity)
          });
      return Sensitivity;
   }

   /**
    * Passed directly like setImportance, so this setter has the same null behaviour.
    */
   public void setSensitivity(Sensitivity Sensitivity) throws ComException
   {
      invokeStandardVirtualMethod(41, (byte)2, new Parameter[]
          {
             Sensitivity
          });
   }

   /**
    * The item size is returned in an Int32 holder filled at slot 42.
    */
   public Int32 getSize() throws ComException
   {
      Int32 Size = new Int32();
      invokeStandardVirtualMethod(42, (byte)2, new Parameter[]
          {
             Size == null ? PTR_NULL : new Pointer(Size)
          });
      return Size;
   }

   public BStr getSubject() throws ComException
   {
      BStr Subject = new BStr();
      invokeStandardVirtualMethod(43, (byte)2, new Parameter[]
          {
             Subject == null ? PTR_NULL : new Pointer(Subject)
          });
      return Subject;
   }

   public void setSubject(BStr Subject) throws ComException
   {
      invokeStandardVirtualMethod(44, (byte)2, new Parameter[]
          {
             Subject == null ? PTR_NULL : new Const(Subject)
          });
   }

   public VariantBool getUnRead() throws ComException
   {
      VariantBool UnRead = new VariantBool();
      invokeStandardVirtualMethod(45, (byte)2, new Parameter[]
          {
             UnRead == null ? PTR_NULL : new Pointer(UnRead)
          });
      return UnRead;
   }

   public void setUnRead(VariantBool UnRead) throws ComException
   {
      invokeStandardVirtualMethod(46, (byte)2, new Parameter[]
          {
             UnRead
          });
   }

   /**
    * User properties are written into a UserPropertyCollection and returned as UserProperties.
    */
   public UserProperties getUserProperties() throws ComException
   {
      UserPropertyCollection UserProperties = new UserPropertyCollection();
      invokeStandardVirtualMethod(47, (byte)2, new Parameter[]
          {
             UserProperties == null ? PTR_NULL : new Pointer(UserProperties)
          });
      return UserProperties;
   }

   /**
    * SaveMode is the only argument and is passed by value; nothing is read back.
    */
   public void save(SaveMode SaveMode) throws ComException
   {
      invokeStandardVirtualMethod(48, (byte)2, new Parameter[]
          {
             SaveMode
          });
   }

   /**
    * The result is again a generic IDispatchImpl, so the caller narrows it as needed.
    */
   public IDispatch getItem() throws ComException
   {
      IDispatchImpl Item = new IDispatchImpl();
      invokeStandardVirtualMethod(49, (byte)2, new Parameter[]
          {
             Item == null ? PTR_NULL : new Pointer(Item)
          });
      return Item;
   }

   /**
    * The two display overloads use separate slots, 50 with no arguments and 51 with the Modal
    * Variant. The copyTo overloads, by contrast, share slot 52.
    */
   public void display() throws ComException
   {
      invokeStandardVirtualMethod(50, (byte)2, new Parameter[0]
          );
   }

   public void display(Variant Modal) throws ComException
   {
      invokeStandardVirtualMethod(51, (byte)2, new Parameter[]
          {
             Modal
          });
   }

   /**
    * Argument order matters: the destination goes first as a Const input, then a Pointer to the
    * fresh IDispatchImpl that receives the copied item.
    */
   public IDispatch copyTo(Folder DestFldr) throws ComException
   {
      IDispatchImpl Item = new IDispatchImpl();
      invokeStandardVirtualMethod(52, (byte)2, new Parameter[]
          {
             DestFldr == null ? PTR_NULL : new Const((Parameter) DestFldr),
             Item == null ? PTR_NULL : new Pointer(Item)
          });
      return Item;
   }

   // Same vtable slot as copyTo(Folder), with the destinations passed as an array.
   public IDispatch copyTo(final Folder[] DestFldr) throws ComException
   {
      IDispatchImpl Item = new IDispatchImpl();
      // The cast needs the array's runtime type to be assignable to Parameter[], otherwise it
      // throws ClassCastException before any native call. The ComplexArray is then sent as a
      // single Const input in the destination position.
      ComplexArray DestFldrArray = new ComplexArray((Parameter[]) DestFldr);
      invokeStandardVirtualMethod(52, (byte)2, new Parameter[]
          {
              DestFldrArray == null ? PTR_NULL : new Const(DestFldrArray),
              Item == null ? PTR_NULL : new Pointer(Item)
          });
      return Item;
   }

   /**
    * move, printOut and reply pass an empty Parameter array, so the call has neither inputs nor an
    * out-parameter and returns nothing to Java.
    */
   public void move() throws ComException
   {
      invokeStandardVirtualMethod(53, (byte)2, new Parameter[0]
          );
   }

   public void printOut() throws ComException
   {
      invokeStandardVirtualMethod(54, (byte)2, new Parameter[0]
          );
   }

   /**
    * Path is guarded like the string setters, but Type is passed as given, so a null Type enters
    * the array unwrapped.
    */
   public void saveAs(BStr Path, Variant Type) throws ComException
   {
      invokeStandardVirtualMethod(55, (byte)2, new Parameter[]
          {
             Path == null ? PTR_NULL : new Const(Path),
             Type
          });
   }

   /**
    * AddToTaskList is the input and comes first. The resulting task is written into an
    * OutlookTaskItemImpl through the second, Pointer, parameter and returned as TaskItem.
    */
   public TaskItem markAsTask(VariantBool AddToTaskList) throws ComException
   {
      OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
      invokeStandardVirtualMethod(56, (byte)2, new Parameter[]
          {
             AddToTaskList,
             Item == null ? PTR_NULL : new Pointer(Item)
          });
      return Item;
   }

   public Links getLinks() throws ComException
   {
      OutlookFolderItems Links = new OutlookFolderItems();
      invokeStandardVirtualMethod(57, (byte)2, new Parameter[]
          {
             Links == null ? PTR_NULL : new Pointer(Links)
          });
      return Links;
   }

   /**
    * The download state is returned in its own holder type, read at slot 58.
    */
   public DownloadState getDownloadState() throws ComException
   {
      DownloadState DownloadState = new DownloadState();
      invokeStandardVirtualMethod(58, (byte)2, new Parameter[]
          {
             DownloadState == null ? PTR_NULL : new Pointer(DownloadState)
          });
      return DownloadState;
   }

   public void reply() throws ComException
   {
      invokeStandardVirtualMethod(59, (byte)2, new Parameter[0]
          );
   }

   /**
    * Item properties are written into a NavigationModules holder and returned through the
    * ItemProperties interface.
    */
   public ItemProperties getItemProperties() throws ComException
   {
      NavigationModules ItemProperties = new NavigationModules();
      invokeStandardVirtualMethod(60, (byte)2, new Parameter[]
          {
             ItemProperties == null ? PTR_NULL : new Pointer(ItemProperties)
          });
      return ItemProperties;
   }

   public MarkForDownloadStatus getMarkForDownload() throws ComException
   {
      MarkForDownloadStatus MarkForDownload = new MarkForDownloadStatus();
      invokeStandardVirtualMethod(61, (byte)2, new Parameter[]
          {
             MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)
          });
      return MarkForDownload;
   }

   /**
    * Passed directly, with no Const wrapper or null guard, matching the other value-typed setters.
    */
   public void setMarkForDownload(MarkForDownloadStatus MarkForDownload) throws ComException
   {
      invokeStandardVirtualMethod(62, (byte)2, new Parameter[]
          {
             MarkForDownload
          });
   }

   /**
    * IsConflict and AutoResolvedWinner are read-only flags at slots 63 and 64, each returned in a
    * freshly created VariantBool.
    */
   public VariantBool isConflict() throws ComException
   {
      VariantBool IsConflict = new VariantBool();
      invokeStandardVirtualMethod(63, (byte)2, new Parameter[]
          {
             IsConflict == null ? PTR_NULL : new Pointer(IsConflict)
          });
      return IsConflict;
   }

   public VariantBool isAutoResolvedWinner() throws ComException
   {
      VariantBool AutoResolvedWinner = new VariantBool();
      invokeStandardVirtualMethod(64, (byte)2, new Parameter[]
          {
             AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)
          });
      return AutoResolvedWinner;
   }

   public Conflicts getConflicts() throws ComException
   {
      Borders Conflicts = new Borders();
      invokeStandardVirtualMethod(65, (byte)2, new Parameter[]
          {
             Conflicts == null ? PTR_NULL : new Pointer(Conflicts)
          });
      return Conflicts;
   }

   /**
    * Slot 66 is the highest slot this class calls. The accessor is filled into a
    * PropertyAccessorDispatch and returned as PropertyAccessor.
    */
   public PropertyAccessor getPropertyAccessor() throws ComException
   {
      PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
      invokeStandardVirtualMethod(66, (byte)2, new Parameter[]
          {
             PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)
          });
      return PropertyAccessor;
   }

   /**
    * Returns the shared static IID, so every MailItem3 reports the same identifier.
    */
   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Cloning goes through the protected IUnknownImpl constructor with this instance, so the copy
    * is again a MailItem3 and reports the same IID.
    */
   public Object clone()
   {
      return new MailItem3(this);
   }
}
