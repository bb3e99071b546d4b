/*
 * Wraps a dispatch-capable Outlook item interface so Java code can read and change the item's
 * properties and call its item actions through direct vtable calls instead of late-bound Invoke.
 * Each accessor and action forwards to invokeStandardVirtualMethod with a fixed slot number. Slots
 * start at 7 because slots 0 to 6 hold the inherited IUnknown and IDispatch methods. Getters
 * create an empty result object and pass a Pointer to it, so the native method writes its out
 * value there before the object is returned. Setters and actions pass their arguments in the order
 * of the native signature. Every call goes through the single COM reference held in the
 * IDispatchImpl base, so an instance must be bound to a live object before any accessor is used.
 */
package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.ItemPropertiesImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.UserPropertiesImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.evnorex.personal.outlook.OutlookTaskItemImpl;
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
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.FormDescription;
import com.evnorex.personal.outlook.api.ItemProperties;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.UserProperties;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.TaskItem;
import com.evnorex.personal.outlook.api.MailItemType2;

public class _TaskRequestAcceptItemImpl
    extends IDispatchImpl
    implements MailItemType2
{
    /**
     * Brace-wrapped interface GUID text, kept public so other code can refer to this interface ID
     * without creating an instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063038-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads and shared by every instance through getIID, so no instance
     * needs its own copy.
     */
    private static final IID taskRequestAcceptItemIid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound, the same state the getters below use for their result objects
     * until a native call fills them through a Pointer.
     */
    public _TaskRequestAcceptItemImpl()
    {
    }

    /**
     * Binds to the object behind an existing wrapper, and lets the base class do the conversion;
     * that step can fail with ComException.
     */
    protected _TaskRequestAcceptItemImpl(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    /**
     * Same as the IUnknownImpl form, but accepts any IUnknown reference.
     */
    public _TaskRequestAcceptItemImpl(IUnknown that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given execution context and binds this
     * wrapper to it in one step.
     */
    public _TaskRequestAcceptItemImpl(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Like the two-argument form, with pUnkOuter serving as the controlling outer object when the
     * new object is created inside a COM aggregate.
     */
    public _TaskRequestAcceptItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after the seven IUnknown and IDispatch methods. The
     * OutlookApplication object starts unbound and holds the interface pointer only after the
     * native call writes it through the Pointer. A failing call surfaces as ComException, and
     * nothing is returned.
     */
    public Application getApplication()
        throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    /**
     * Follows the same out-value pattern at slot 8, with the native side filling the ClassProperty
     * value in place.
     */
    public ClassProperty getClassProperty()
        throws ComException
    {
        ClassProperty objectClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            objectClass == null ? PTR_NULL : new Pointer(objectClass)});
        return objectClass;
    }

    public Session getSession()
        throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    /**
     * The parent comes back as a generic IDispatchImpl, not a specific Outlook type, so callers
     * that want a concrete interface must wrap or query it themselves.
     */
    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     * The collection is returned as an OfficeCollection that implements Actions, and the native
     * call fills it through the Pointer.
     */
    public Actions getActions()
        throws ComException
    {
        OfficeCollection Actions = new OfficeCollection();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            Actions == null ? PTR_NULL : new Pointer(Actions)});
        return Actions;
    }

    public Attachments getAttachments()
        throws ComException
    {
        AttachmentCollection Attachments = new AttachmentCollection();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            Attachments == null ? PTR_NULL : new Pointer(Attachments)});
        return Attachments;
    }

    /**
     * Properties that can be written use two adjacent slots, with the getter first and the setter
     * next: BillingInformation reads at 13 and writes at 14, Body at 15 and 16.
     */
    public BStr getBillingInformation()
        throws ComException
    {
        BStr BillingInformation = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            BillingInformation == null ? PTR_NULL : new Pointer(BillingInformation)});
        return BillingInformation;
    }

    /**
     * A null string is sent as PTR_NULL. Any other string is wrapped in Const, so it is passed by
     * value as an input and not treated as an out value to write back.
     */
    public void setBillingInformation(BStr BillingInformation)
        throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            BillingInformation == null ? PTR_NULL : new Const(BillingInformation)});
    }

    public BStr getBody()
        throws ComException
    {
        BStr Body = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            Body == null ? PTR_NULL : new Pointer(Body)});
        return Body;
    }

    public void setBody(BStr Body)
        throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            Body == null ? PTR_NULL : new Const(Body)});
    }

    /**
     * Categories follows the same pair layout, reading at 17 and writing at 18.
     */
    public BStr getCategories()
        throws ComException
    {
        BStr Categories = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            Categories == null ? PTR_NULL : new Pointer(Categories)});
        return Categories;
    }

    public void setCategories(BStr Categories)
        throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
            Categories == null ? PTR_NULL : new Const(Categories)});
    }

    public BStr getCompanies()
        throws ComException
    {
        BStr Companies = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            Companies == null ? PTR_NULL : new Pointer(Companies)});
        return Companies;
    }

    public void setCompanies(BStr Companies)
        throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
            Companies == null ? PTR_NULL : new Const(Companies)});
    }

    /**
     * ConversationIndex and ConversationTopic have only getters, so they take one slot each, 21
     * and 22, and the next property starts right after them.
     */
    public BStr getConversationIndex()
        throws ComException
    {
        BStr ConversationIndex = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
            ConversationIndex == null ? PTR_NULL : new Pointer(ConversationIndex)});
        return ConversationIndex;
    }

    public BStr getConversationTopic()
        throws ComException
    {
        BStr ConversationTopic = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            ConversationTopic == null ? PTR_NULL : new Pointer(ConversationTopic)});
        return ConversationTopic;
    }

    /**
     * The creation time comes back as a COM Date value filled in place by the native call.
     */
    public Date getCreationTime()
        throws ComException
    {
        Date CreationTime = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            CreationTime == null ? PTR_NULL : new Pointer(CreationTime)});
        return CreationTime;
    }

    /**
     * EntryID is read-only and takes slot 24.
     */
    public BStr getEntryID()
        throws ComException
    {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
            EntryID == null ? PTR_NULL : new Pointer(EntryID)});
        return EntryID;
    }

    public FormDescription getFormDescription()
        throws ComException
    {
        FormDescriptionImpl FormDescription = new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
            FormDescription == null ? PTR_NULL : new Pointer(FormDescription)});
        return FormDescription;
    }

    /**
     * The inspector is returned as a WindowDispatch that implements Inspector, and the method name
     * is kept as it stands.
     */
    public Inspector getGetInspector()
        throws ComException
    {
        WindowDispatch GetInspector = new WindowDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
            GetInspector == null ? PTR_NULL : new Pointer(GetInspector)});
        return GetInspector;
    }

    public Importance getImportance()
        throws ComException
    {
        Importance Importance = new Importance();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
            Importance == null ? PTR_NULL : new Pointer(Importance)});
        return Importance;
    }

    /**
     * Unlike the string setters, enum and VariantBool setters put their argument straight into the
     * parameter array with no null-to-PTR_NULL substitution.
     */
    public void setImportance(Importance Importance)
        throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
            Importance});
    }

    /**
     * Read-only, at slot 29, with the getter for MAPIOBJECT following at 30.
     */
    public Date getLastModificationTime()
        throws ComException
    {
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
            LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)});
        return LastModificationTime;
    }

    /**
     * The underlying object is returned as a bare IUnknownImpl, so any further interface must be
     * obtained from it by the caller.
     */
    public IUnknown getMAPIOBJECT()
        throws ComException
    {
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
            MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)});
        return MAPIOBJECT;
    }

    public BStr getMessageClass()
        throws ComException
    {
        BStr MessageClass = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
            MessageClass == null ? PTR_NULL : new Pointer(MessageClass)});
        return MessageClass;
    }

    /**
     * MessageClass is written at slot 32, right after its getter at 31, using the same Const
     * wrapping as the other string setters.
     */
    public void setMessageClass(BStr MessageClass)
        throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {
            MessageClass == null ? PTR_NULL : new Const(MessageClass)});
    }

    public BStr getMileage()
        throws ComException
    {
        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {
            Mileage == null ? PTR_NULL : new Pointer(Mileage)});
        return Mileage;
    }

    public void setMileage(BStr Mileage)
        throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {
            Mileage == null ? PTR_NULL : new Const(Mileage)});
    }

    public VariantBool getNoAging()
        throws ComException
    {
        VariantBool NoAging = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {
            NoAging == null ? PTR_NULL : new Pointer(NoAging)});
        return NoAging;
    }

    public void setNoAging(VariantBool NoAging)
        throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {
            NoAging});
    }

    /**
     * Read-only 32-bit integer at slot 37, followed by the string getter for OutlookVersion at 38.
     */
    public Int32 getOutlookInternalVersion()
        throws ComException
    {
        Int32 OutlookInternalVersion = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {
            OutlookInternalVersion == null ? PTR_NULL : new Pointer(OutlookInternalVersion)});
        return OutlookInternalVersion;
    }

    public BStr getOutlookVersion()
        throws ComException
    {
        BStr OutlookVersion = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {
            OutlookVersion == null ? PTR_NULL : new Pointer(OutlookVersion)});
        return OutlookVersion;
    }

    /**
     * Saved has no setter here, so Sensitivity begins at the next slot, with its getter at 40 and
     * setter at 41.
     */
    public VariantBool getSaved()
        throws ComException
    {
        VariantBool Saved = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {
            Saved == null ? PTR_NULL : new Pointer(Saved)});
        return Saved;
    }

    public Sensitivity getSensitivity()
        throws ComException
    {
        Sensitivity Sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {
            Sensitivity == null ? PTR_NULL : new Pointer(Sensitivity)});
        return Sensitivity;
    }

    public void setSensitivity(Sensitivity Sensitivity)
        throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {
            Sensitivity});
    }

    /**
     * Size is a read-only Int32 at slot 42, filled in place like the other numeric out values.
     */
    public Int32 getSize()
        throws ComException
    {
        Int32 Size = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {
            Size == null ? PTR_NULL : new Pointer(Size)});
        return Size;
    }

    public BStr getSubject()
        throws ComException
    {
        BStr Subject = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {
            Subject == null ? PTR_NULL : new Pointer(Subject)});
        return Subject;
    }

    public void setSubject(BStr Subject)
        throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {
            Subject == null ? PTR_NULL : new Const(Subject)});
    }

    /**
     * UnRead is read at 45 and written at 46. Its setter passes the VariantBool directly, like the
     * other non-string setters.
     */
    public VariantBool getUnRead()
        throws ComException
    {
        VariantBool UnRead = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {
            UnRead == null ? PTR_NULL : new Pointer(UnRead)});
        return UnRead;
    }

    public void setUnRead(VariantBool UnRead)
        throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {
            UnRead});
    }

    /**
     * UserProperties at slot 47 is the last property before the action methods, which start at 48.
     */
    public UserProperties getUserProperties()
        throws ComException
    {
        UserPropertiesImpl UserProperties = new UserPropertiesImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {
            UserProperties == null ? PTR_NULL : new Pointer(UserProperties)});
        return UserProperties;
    }

    /**
     * SaveMode is passed directly as the only input, and no value is returned.
     */
    public void close(SaveMode SaveMode)
        throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {
            SaveMode});
    }

    /**
     * Produces a separate item as a generic IDispatchImpl. The clone method below, by contrast,
     * only creates a second wrapper for this same item.
     */
    public IDispatch copy()
        throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {
            Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * Takes no arguments and returns no out value, so it passes an empty parameter array. printOut
     * and save use the same shape.
     */
    public void delete()
        throws ComException
    {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {});
    }

    /**
     * The Variant is passed as given, so the caller decides whether it holds a flag or an empty
     * optional value.
     */
    public void display(Variant Modal)
        throws ComException
    {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {
            Modal});
    }

    /**
     * The native signature takes the destination folder as an input first and the out pointer for
     * the moved item second, so the order of the two parameters must not change. A non-null Folder
     * must also be a Parameter, or the cast throws ClassCastException. A null folder is sent as
     * PTR_NULL.
     */
    public IDispatch move(Folder DestFldr)
        throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {
            DestFldr == null ? PTR_NULL : new Const((Parameter)DestFldr),
            Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * Uses only the first element and ignores any others. An empty array throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException. A null first
     * element goes through the PTR_NULL path of the single-folder overload.
     */
    public IDispatch move(Folder[] DestFldr)
        throws ComException
    {
        return move(DestFldr[0]);
    }

    public void printOut()
        throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {});
    }

    public void save()
        throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {});
    }

    /**
     * A null path is sent as PTR_NULL, while the Type variant goes through unchanged as the second
     * input.
     */
    public void saveAs(BStr Path, Variant Type)
        throws ComException
    {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {
            Path == null ? PTR_NULL : new Const(Path),
            Type});
    }

    /**
     * The flag is passed first as an input and the out pointer second. The result is filled into
     * an OutlookTaskItemImpl and returned as a TaskItem.
     */
    public TaskItem getAssociatedTask(VariantBool AddToTaskList)
        throws ComException
    {
        OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {
            AddToTaskList,
            Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * Links is filled through the Pointer at slot 57 and returned as a LinksImpl.
     */
    public Links getLinks()
        throws ComException
    {
        LinksImpl Links = new LinksImpl();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {
            Links == null ? PTR_NULL : new Pointer(Links)});
        return Links;
    }

    public DownloadState getDownloadState()
        throws ComException
    {
        DownloadState DownloadState = new DownloadState();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {
            DownloadState == null ? PTR_NULL : new Pointer(DownloadState)});
        return DownloadState;
    }

    /**
     * Takes no arguments and returns nothing, so it passes an empty parameter array.
     */
    public void showCategoriesDialog()
        throws ComException
    {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {});
    }

    /**
     * ItemProperties comes back at slot 60 as an ItemPropertiesImpl filled in place.
     */
    public ItemProperties getItemProperties()
        throws ComException
    {
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {
            ItemProperties == null ? PTR_NULL : new Pointer(ItemProperties)});
        return ItemProperties;
    }

    /**
     * MarkForDownload is read at 61 and written at 62. The setter passes the enum value directly
     * without any null substitution.
     */
    public MarkForDownload getMarkForDownload()
        throws ComException
    {
        MarkForDownload MarkForDownload = new MarkForDownload();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {
            MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)});
        return MarkForDownload;
    }

    public void setMarkForDownload(MarkForDownload MarkForDownload)
        throws ComException
    {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {
            MarkForDownload});
    }

    /**
     * IsConflict and AutoResolvedWinner are read-only VariantBool values at slots 63 and 64.
     */
    public VariantBool getIsConflict()
        throws ComException
    {
        VariantBool IsConflict = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {
            IsConflict == null ? PTR_NULL : new Pointer(IsConflict)});
        return IsConflict;
    }

    public VariantBool getAutoResolvedWinner()
        throws ComException
    {
        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {
            AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)});
        return AutoResolvedWinner;
    }

    /**
     * The Conflicts result is filled into a Borders object, which is what this method returns as
     * the Conflicts type.
     */
    public Conflicts getConflicts()
        throws ComException
    {
        Borders Conflicts = new Borders();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {
            Conflicts == null ? PTR_NULL : new Pointer(Conflicts)});
        return Conflicts;
    }

    /**
     * PropertyAccessor sits at slot 66, the highest slot used in this class.
     */
    public PropertyAccessor getPropertyAccessor()
        throws ComException
    {
        PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {
            PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)});
        return PropertyAccessor;
    }

    /**
     * Returns the shared IID parsed from INTERFACE_IDENTIFIER, the same object for every instance.
     */
    public IID getIID()
    {
        return taskRequestAcceptItemIid;
    }

    /**
     * Creates a new wrapper bound to the same COM object and does not duplicate the Outlook item
     * itself, which is what copy does through slot 49.
     */
    public Object clone()
    {
        return new _TaskRequestAcceptItemImpl(this);
    }

}
