/*
 * Exposes an Outlook item's COM dispatch interface to Java by calling native virtual-table slots 7
 * through 66 on the wrapped object through invokeStandardVirtualMethod, which the class inherits
 * from IDispatchImpl. Getters allocate an empty wrapper of the result type, pass a Pointer to it
 * as the only out argument, and return that wrapper once the call has filled it. Setters and
 * actions pass their inputs either directly or, for strings and object references, wrapped in
 * Const. The class keeps no instance state of its own beyond what the superclass holds, so its
 * members can be called in any order. A proxy made with the no-argument constructor wraps nothing
 * until it is filled, as the getters here do with their result wrappers.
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
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.MailItemType2;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TaskItem;
import com.evnorex.personal.outlook.api.UserProperties2;

/**
 * Java proxy for a COM dispatch interface; each member calls the virtual table slot given by its index.
 */
public class ItemDispatch extends IDispatchImpl implements MailItemType2 {
	
	/**
     * A standard interface identifier in terms of the COM technology.
     *
     * @value "{00063038-0000-0000-C000-000000000046}"
     */
    public static final String INTERFACE_IDENTIFIER = "{00063038-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class initializes and shared by every instance through getIID, so the
     * identifier string and this value cannot drift apart.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates new empty interface implementation instance.
     */
    public ItemDispatch()
    {
    }

    /**
     * A protected constructor for internal use.
     */
    protected ItemDispatch(IUnknownImpl that)
        throws ComException
    {
        // Hands an existing implementation object to the superclass, against which every slot call
        // below runs.
        super(that);
    }

    /**
     * Wraps given interface pointer by java-proxy.
     */
    public ItemDispatch(IUnknown that)
        throws ComException
    {
        // Lets a caller view any IUnknown through this interface, for example the IDispatchImpl
        // returned by getItem or copy; nothing in this class checks it against interfaceId.
        super(that);
    }

    /**
     * Creates new interface implementation instance based on given class id.
     *
     * @param clsid the class id what is beeing instantiated
     * @param dwClsContext a context that class should be instantiated in terms of
     */
    public ItemDispatch(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        // Creates a new COM object of the given class in the given context instead of wrapping an
        // existing one.
        super(clsid, dwClsContext);
    }

    /**
     * Creates new interface implementation instance based on given class id and given aggregating controller.
     *
     * @param clsid the class id what is beeing instantiated
     * @param pUnkOuter an aggregating controller
     * @param dwClsContext a context that class should be instantiated in terms of
     */
    public ItemDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        // Same as the two-argument form, but the new object is aggregated under pUnkOuter, which
        // then controls its identity and lifetime as COM aggregation requires.
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after the three IUnknown and four IDispatch entries of the virtual
     * table. The empty OutlookApplication is passed by Pointer as the out argument and returned
     * after the native call writes into it, so each call yields a fresh wrapper.
     */
    public Application getApplication() throws ComException
{
    OutlookApplication Application = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(Application == null) ? PTR_NULL : new Pointer(Application)});
    return Application;
}

/**
 * Slot 8 writes its result into a ClassProperty value, which is returned directly rather than
 * through an interface wrapper.
 */
public ClassProperty getNamespace() throws ComException
{
    ClassProperty classProperty = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(classProperty == null) ? PTR_NULL : new Pointer(classProperty)});
    return classProperty;
}

/**
 * Follows the same out-argument pattern as getApplication, with a SessionObject as the receiving
 * wrapper for slot 9.
 */
public Session getSession() throws ComException
{
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(Session == null) ? PTR_NULL : new Pointer(Session)});
    return Session;
}

/**
 * Returns a plain IDispatchImpl because no concrete parent interface is chosen here; callers can
 * wrap it with a typed proxy's IUnknown constructor to reach its members.
 */
public IDispatch getParent() throws ComException
{
    IDispatchImpl Parent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {(Parent == null) ? PTR_NULL : new Pointer(Parent)});
    return Parent;
}

public Actions getActions() throws ComException
{
    // An OfficeCollection receives the result, and callers see it only through the declared
    // Actions type.
    OfficeCollection Actions = new OfficeCollection();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(Actions == null) ? PTR_NULL : new Pointer(Actions)});
    return Actions;
}

public Attachments getAttachments() throws ComException
{
    AttachmentCollection Attachments = new AttachmentCollection();
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {(Attachments == null) ? PTR_NULL : new Pointer(Attachments)});
    return Attachments;
}

/**
 * Property pairs take consecutive slots with the getter first: BillingInformation reads at 13 and
 * writes at 14, Body uses 15 and 16, and so on up to Subject at 43 and 44.
 */
public BStr getBillingInformation() throws ComException
{
    BStr BillingInformation = new BStr();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {(BillingInformation == null) ? PTR_NULL : new Pointer(BillingInformation)});
    return BillingInformation;
}

public void setBillingInformation(BStr BillingInformation) throws ComException
{
    // String inputs are wrapped in Const rather than Pointer, unlike the getters' out arguments; a
    // null BStr is sent as PTR_NULL instead of being wrapped.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {(BillingInformation == null) ? PTR_NULL : new Const(BillingInformation)});
}

public BStr getBody() throws ComException
{
    BStr Body = new BStr();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {(Body == null) ? PTR_NULL : new Pointer(Body)});
    return Body;
}

public void setBody(BStr Body) throws ComException
{
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {(Body == null) ? PTR_NULL : new Const(Body)});
}

public BStr getCategories() throws ComException
{
    BStr Categories = new BStr();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {(Categories == null) ? PTR_NULL : new Pointer(Categories)});
    return Categories;
}

public void setCategories(BStr Categories) throws ComException
{
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {(Categories == null) ? PTR_NULL : new Const(Categories)});
}

public BStr getCompanies() throws ComException
{
    BStr Companies = new BStr();
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {(Companies == null) ? PTR_NULL : new Pointer(Companies)});
    return Companies;
}

public void setCompanies(BStr Companies) throws ComException
{
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {(Companies == null) ? PTR_NULL : new Const(Companies)});
}

/**
 * Read-only properties take a single slot, so ConversationIndex at 21 is followed directly by
 * ConversationTopic at 22.
 */
public BStr getConversationIndex() throws ComException
{
    BStr ConversationIndex = new BStr();
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {(ConversationIndex == null) ? PTR_NULL : new Pointer(ConversationIndex)});
    return ConversationIndex;
}

public BStr getConversationTopic() throws ComException
{
    BStr ConversationTopic = new BStr();
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {(ConversationTopic == null) ? PTR_NULL : new Pointer(ConversationTopic)});
    return ConversationTopic;
}

/**
 * Date results come back through the same out pointer as strings, filled into a com.jniwrapper
 * Date wrapper rather than a java.util date.
 */
public Date getCreationTime() throws ComException
{
    Date CreationTime = new Date();
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {(CreationTime == null) ? PTR_NULL : new Pointer(CreationTime)});
    return CreationTime;
}

public BStr getEntryID() throws ComException
{
    BStr EntryID = new BStr();
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {(EntryID == null) ? PTR_NULL : new Pointer(EntryID)});
    return EntryID;
}

/**
 * The receiving wrapper is an OutlookFolder2, returned through the declared FormDescription2 type.
 */
public FormDescription2 getFormDescription() throws ComException
{
    OutlookFolder2 FormDescription = new OutlookFolder2();
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {(FormDescription == null) ? PTR_NULL : new Pointer(FormDescription)});
    return FormDescription;
}

/**
 * Slot 26 fills a WindowDispatch, which is returned as the Inspector.
 */
public Inspector getInspector() throws ComException
{
    WindowDispatch GetInspector = new WindowDispatch();
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {(GetInspector == null) ? PTR_NULL : new Pointer(GetInspector)});
    return GetInspector;
}

public Importance getImportance() throws ComException
{
    Importance Importance = new Importance();
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {(Importance == null) ? PTR_NULL : new Pointer(Importance)});
    return Importance;
}

public void setImportance(Importance Importance) throws ComException
{
    // Enumerated and boolean inputs such as Importance, NoAging, Sensitivity, UnRead, SaveMode and
    // MarkForDownload are passed as the Parameter itself, with no Const wrapper or null
    // substitution, so a null argument reaches the parameter array unchanged.
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {Importance});
}

public Date getLastModificationTime() throws ComException
{
    Date LastModificationTime = new Date();
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {(LastModificationTime == null) ? PTR_NULL : new Pointer(LastModificationTime)});
    return LastModificationTime;
}

/**
 * Returns the raw IUnknownImpl filled by slot 30 without wrapping it in any typed interface.
 */
public IUnknown getMapiObject() throws ComException
{
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {(MAPIOBJECT == null) ? PTR_NULL : new Pointer(MAPIOBJECT)});
    return MAPIOBJECT;
}

public BStr getMessageClass() throws ComException
{
    BStr MessageClass = new BStr();
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {(MessageClass == null) ? PTR_NULL : new Pointer(MessageClass)});
    return MessageClass;
}

public void setMessageClass(BStr MessageClass) throws ComException
{
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {(MessageClass == null) ? PTR_NULL : new Const(MessageClass)});
}

public BStr getMileage() throws ComException
{
    BStr Mileage = new BStr();
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {(Mileage == null) ? PTR_NULL : new Pointer(Mileage)});
    return Mileage;
}

public void setMileage(BStr Mileage) throws ComException
{
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {(Mileage == null) ? PTR_NULL : new Const(Mileage)});
}

public VariantBool isNoAging() throws ComException
{
    VariantBool NoAging = new VariantBool();
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {(NoAging == null) ? PTR_NULL : new Pointer(NoAging)});
    return NoAging;
}

public void setNoAging(VariantBool NoAging) throws ComException
{
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {NoAging});
}

/**
 * Int32 results such as OutlookInternalVersion and Size are read through the out pointer like the
 * other getters, so the number sits in the returned wrapper, not in a Java int.
 */
public Int32 getOutlookInternalVersion() throws ComException
{
    Int32 OutlookInternalVersion = new Int32();
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {(OutlookInternalVersion == null) ? PTR_NULL : new Pointer(OutlookInternalVersion)});
    return OutlookInternalVersion;
}

public BStr getOutlookVersion() throws ComException
{
    BStr OutlookVersion = new BStr();
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {(OutlookVersion == null) ? PTR_NULL : new Pointer(OutlookVersion)});
    return OutlookVersion;
}

public VariantBool isSaved() throws ComException
{
    VariantBool Saved = new VariantBool();
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {(Saved == null) ? PTR_NULL : new Pointer(Saved)});
    return Saved;
}

public Sensitivity getSensitivity() throws ComException
{
    Sensitivity Sensitivity = new Sensitivity();
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {(Sensitivity == null) ? PTR_NULL : new Pointer(Sensitivity)});
    return Sensitivity;
}

public void setSensitivity(Sensitivity Sensitivity) throws ComException
{
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {Sensitivity});
}

public Int32 getSize() throws ComException
{
    Int32 Size = new Int32();
    invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {(Size == null) ? PTR_NULL : new Pointer(Size)});
    return Size;
}

public BStr getSubject() throws ComException
{
    BStr Subject = new BStr();
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {(Subject == null) ? PTR_NULL : new Pointer(Subject)});
    return Subject;
}

public void setSubject(BStr Subject) throws ComException
{
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {(Subject == null) ? PTR_NULL : new Const(Subject)});
}

public VariantBool isUnRead() throws ComException
{
    VariantBool UnRead = new VariantBool();
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {(UnRead == null) ? PTR_NULL : new Pointer(UnRead)});
    return UnRead;
}

public void setUnRead(VariantBool UnRead) throws ComException
{
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {UnRead});
}

public UserProperties2 getUserProperties() throws ComException
{
    UserPropertyCollection UserProperties = new UserPropertyCollection();
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {(UserProperties == null) ? PTR_NULL : new Pointer(UserProperties)});
    return UserProperties;
}

/**
 * SaveMode has only a setter; slot 48 sits between the UserProperties getter at 47 and getItem at
 * 49.
 */
public void setSaveMode(SaveMode SaveMode) throws ComException
{
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {SaveMode});
}

public IDispatch getItem() throws ComException
{
    IDispatchImpl Item = new IDispatchImpl();
    invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {(Item == null) ? PTR_NULL : new Pointer(Item)});
    return Item;
}

public void save() throws ComException
{
    // Actions with neither inputs nor a result, such as save, delete, close and printOut, pass an
    // empty parameter array.
    invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {});
}

public void display(Variant Modal) throws ComException
{
    // The Modal Variant is passed unchanged, so the caller decides what it holds.
    invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {Modal});
}

/**
 * Both copy overloads call slot 52 with the destination first and the out pointer second. The
 * Folder is cast to Parameter, so a Folder implementation that is not also a Parameter throws
 * ClassCastException before any native call.
 */
public IDispatch copy(Folder DestFldr) throws ComException
{
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {(DestFldr == null) ? PTR_NULL : new Const((Parameter) DestFldr), (Item == null) ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * The array overload wraps the folders in a ComplexArray; the cast to Parameter[] succeeds
     * only if the array's runtime component type is assignable to Parameter, otherwise
     * ClassCastException is thrown before slot 52 is called.
     */
    public IDispatch copy(Folder[] DestFldr) throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        ComplexArray DestFldrArray = new ComplexArray((Parameter[]) DestFldr);
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {(DestFldrArray == null) ? PTR_NULL : new Const(DestFldrArray), (Item == null) ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

public void delete() throws ComException
{
    invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {});
}

public void close() throws ComException
{
    invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {});
}

/**
 * Path is sent as Const, or as PTR_NULL when null, while the Type Variant goes unchanged as the
 * second argument.
 */
public void saveAs(BStr Path, Variant Type) throws ComException
{
    invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {(Path == null) ? PTR_NULL : new Const(Path), Type});
}

/**
 * AddToTaskList is passed directly ahead of the out pointer, and slot 56 fills an
 * OutlookTaskItemImpl that is returned as the TaskItem.
 */
public TaskItem forwardAsTask(VariantBool AddToTaskList) throws ComException
{
    OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
    invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {AddToTaskList, (Item == null) ? PTR_NULL : new Pointer(Item)});
    return Item;
}

/**
 * Links comes back in an OutlookFolderItems wrapper, exposed through the declared Links type.
 */
public Links getLinks() throws ComException
{
    OutlookFolderItems Links = new OutlookFolderItems();
    invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {(Links == null) ? PTR_NULL : new Pointer(Links)});
    return Links;
}

public DownloadState getDownloadState() throws ComException
{
    DownloadState DownloadState = new DownloadState();
    invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {(DownloadState == null) ? PTR_NULL : new Pointer(DownloadState)});
    return DownloadState;
}

public void printOut() throws ComException
{
    invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {});
}

/**
 * A NavigationModules object receives the slot 60 result and is returned as ItemProperties2.
 */
public ItemProperties2 getItemProperties() throws ComException
{
    NavigationModules ItemProperties = new NavigationModules();
    invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {(ItemProperties == null) ? PTR_NULL : new Pointer(ItemProperties)});
    return ItemProperties;
}

public MarkForDownload getMarkForDownload() throws ComException
{
    MarkForDownload MarkForDownload = new MarkForDownload();
    invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {(MarkForDownload == null) ? PTR_NULL : new Pointer(MarkForDownload)});
    return MarkForDownload;
}

public void setMarkForDownload(MarkForDownload MarkForDownload) throws ComException
{
    invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {MarkForDownload});
}

/**
 * isConflict and isAutoResolvedWinner are read-only properties at slots 63 and 64 and return
 * VariantBool wrappers rather than Java booleans.
 */
public VariantBool isConflict() throws ComException
{
    VariantBool IsConflict = new VariantBool();
    invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {(IsConflict == null) ? PTR_NULL : new Pointer(IsConflict)});
    return IsConflict;
}

public VariantBool isAutoResolvedWinner() throws ComException
{
    VariantBool AutoResolvedWinner = new VariantBool();
    invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {(AutoResolvedWinner == null) ? PTR_NULL : new Pointer(AutoResolvedWinner)});
    return AutoResolvedWinner;
}

/**
 * The receiving wrapper for Conflicts is a Borders object from the api package, returned through
 * the Conflicts type.
 */
public Conflicts getConflicts() throws ComException
{
    Borders Conflicts = new Borders();
    invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {(Conflicts == null) ? PTR_NULL : new Pointer(Conflicts)});
    return Conflicts;
}

/**
 * Slot 66 is the highest slot this proxy calls; a PropertyAccessorDispatch receives the result.
 */
public PropertyAccessor2 getPropertyAccessor() throws ComException
{
    PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
    invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {(PropertyAccessor == null) ? PTR_NULL : new Pointer(PropertyAccessor)});
    return PropertyAccessor;
}

	/**
     * @return the interface id.
     */
    public IID getIID()
    {
        // Returns the value built in the static initializer, so every call and every instance
        // share one IID object.
        return interfaceId;
    }

	/**
	 * Builds a new ItemDispatch around this proxy through one of the wrapping constructors instead
	 * of calling Object.clone, so no field-by-field copy is made in this class.
	 */
	public Object clone() {
		return new com.evnorex.personal.outlook.ItemDispatch(this);
	}
	
}
