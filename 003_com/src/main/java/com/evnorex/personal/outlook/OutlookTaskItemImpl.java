/*
 * Exposes a task item's properties and actions to Java by calling its COM virtual method table
 * slots directly, starting at slot 7, right after the three IUnknown and four IDispatch slots.
 * Each getter creates an empty value holder or wrapper, passes a Pointer to it as the
 * out-parameter and returns it once the native call has written the result. Setters pass strings
 * and interface objects wrapped in Const, with PTR_NULL for null, and pass numbers, flags, dates
 * and enumeration holders directly. Every property with both accessors reads at slot n and writes
 * at slot n+1, so the slot numbers must match the interface layout exactly. Failures surface as
 * ComException, which every call declares.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.api.InspectorImpl;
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
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.AccountInterface2;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Ownership;
import com.evnorex.personal.outlook.api.RecurrencePatternInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.ResponseState;
import com.evnorex.personal.outlook.api.DelegationState;
import com.evnorex.personal.outlook.api.TaskItem;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.UserProperties2;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.Status;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;

/**
 * Wraps the "TaskItem" COM interface through its virtual method table.
 */

public class OutlookTaskItemImpl extends IDispatchImpl implements TaskItem
{
    /**
     * Interface identifier in brace form; it is parsed once into interfaceId and returned by
     * getIID, so it must name the interface whose slot layout the methods below assume.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063035-0000-0000-C000-000000000046}";
    /**
     * Built once when the class loads and shared by all instances, because getIID returns this
     * same object rather than a new one.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Default constructor.
     */
    public OutlookTaskItemImpl()
    {
    }

    /**
     * Wraps the COM object already held by another wrapper; clone passes this instance here to
     * produce a second task item wrapper.
     */
    protected OutlookTaskItemImpl(IUnknownImpl that)
            throws ComException
    {
        // Hands the existing wrapper to the IDispatchImpl base, which holds the interface pointer
        // that every slot call below goes through.
        super(that);
    }

    /**
     * Turns any IUnknown, such as a result of another call, into a task item wrapper so the slot
     * calls below can be made on it.
     */
    public OutlookTaskItemImpl(IUnknown that)
            throws ComException
    {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context, instead of wrapping one
     * that already exists.
     */
    public OutlookTaskItemImpl(CLSID clsid, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the class-based constructor, but also passes pUnkOuter, the controlling object used
     * for COM aggregation.
     */
    public OutlookTaskItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The first own slot is 7, because slots 0 to 2 belong to IUnknown and 3 to 6 to IDispatch (3
     * + 4 = 7); each later method counts up from here.
     */
    public Application getApplication() throws ComException
    {

        // Starts unbound; the native call writes an interface pointer into it through the Pointer
        // below, and that bound wrapper is what the caller receives.
        ApplicationImpl Application = new ApplicationImpl();
        invokeStandardVirtualMethod(7, (byte)2
                , new Parameter[]{(Application == null) ? PTR_NULL : new Pointer(Application)
                });

        return Application;
    }

    public ClassProperty getObjectClass() throws ComException
    {

        // ClassProperty is a value holder that the native call fills through the pointer, so the
        // returned object carries the class code of this item.
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2
                , new Parameter[]{(paramClass == null) ? PTR_NULL : new Pointer(paramClass)
                });

        return paramClass;
    }

    public Session getSession() throws ComException
    {

        // Filled in the same out-parameter way as the application wrapper above, but through slot
        // 9.
        SessionImpl Session = new SessionImpl();
        invokeStandardVirtualMethod(9, (byte)2
                , new Parameter[]{(Session == null) ? PTR_NULL : new Pointer(Session)
                });

        return Session;
    }

    /**
     * Returns only a plain IDispatch wrapper, so a caller that needs a specific interface must
     * wrap the result in a typed wrapper itself.
     */
    public IDispatch getParent() throws ComException
    {

        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2
                , new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer(Parent)
                });

        return Parent;
    }

    public Actions getActions() throws ComException
    {

        // The actions collection wrapper is created empty and bound by slot 11 before it is
        // returned.
        ActionCollectionImpl Actions = new ActionCollectionImpl();
        invokeStandardVirtualMethod(11, (byte)2
                , new Parameter[]{(Actions == null) ? PTR_NULL : new Pointer(Actions)
                });

        return Actions;
    }

    public Attachments getAttachments() throws ComException
    {

        // Attachments come back as a collection wrapper bound through slot 12; nothing is read
        // until the caller uses that collection.
        AttachmentCollectionImpl Attachments = new AttachmentCollectionImpl();
        invokeStandardVirtualMethod(12, (byte)2
                , new Parameter[]{(Attachments == null) ? PTR_NULL : new Pointer(Attachments)
                });

        return Attachments;
    }

    /**
     * Slot 13 reads and slot 14 writes this property, the first of the adjacent getter and setter
     * pairs that run through the rest of the table.
     */
    public BStr getBillingInformation() throws ComException
    {

        // A fresh BStr receives the native string; the caller owns this holder once it is
        // returned.
        BStr BillingInformation = new BStr();
        invokeStandardVirtualMethod(13, (byte)2
                , new Parameter[]{(BillingInformation == null) ? PTR_NULL : new Pointer(BillingInformation)
                });

        return BillingInformation;
    }

    /**
     * The setter takes the slot right after its getter, 14 after 13; swapping the two numbers
     * would read where a write was meant.
     */
    public void setBillingInformation(BStr BillingInformation) throws ComException
    {

        // A null string is sent as PTR_NULL, while a non-null one is wrapped in Const so it goes
        // in as an input and is not read back.
        invokeStandardVirtualMethod(14, (byte)2
                , new Parameter[]{(BillingInformation == null) ? PTR_NULL : new Const(BillingInformation)
                });
    }

    public BStr getBody() throws ComException
    {

        BStr Body = new BStr();
        invokeStandardVirtualMethod(15, (byte)2
                , new Parameter[]{(Body == null) ? PTR_NULL : new Pointer(Body)
                });

        return Body;
    }

    /**
     * Body is written through slot 16 with the same null rule as the other string setters: null
     * becomes PTR_NULL.
     */
    public void setBody(BStr Body) throws ComException
    {

        invokeStandardVirtualMethod(16, (byte)2
                , new Parameter[]{(Body == null) ? PTR_NULL : new Const(Body)
                });
    }

    public BStr getCategories() throws ComException
    {

        BStr Categories = new BStr();
        invokeStandardVirtualMethod(17, (byte)2
                , new Parameter[]{(Categories == null) ? PTR_NULL : new Pointer(Categories)
                });

        return Categories;
    }

    /**
     * Categories are written as one string through slot 18; any splitting of it is up to the
     * caller.
     */
    public void setCategories(BStr Categories) throws ComException
    {

        invokeStandardVirtualMethod(18, (byte)2
                , new Parameter[]{(Categories == null) ? PTR_NULL : new Const(Categories)
                });
    }

    public BStr getCompanies() throws ComException
    {

        BStr Companies = new BStr();
        invokeStandardVirtualMethod(19, (byte)2
                , new Parameter[]{(Companies == null) ? PTR_NULL : new Pointer(Companies)
                });

        return Companies;
    }

    /**
     * Writes the companies string through slot 20, the slot just after its getter at 19.
     */
    public void setCompanies(BStr Companies) throws ComException
    {

        invokeStandardVirtualMethod(20, (byte)2
                , new Parameter[]{(Companies == null) ? PTR_NULL : new Const(Companies)
                });
    }

    /**
     * Read-only here: no setter uses slot 21 or 22, so both conversation values can only be
     * fetched.
     */
    public BStr getConversationIndex() throws ComException
    {

        BStr ConversationIndex = new BStr();
        invokeStandardVirtualMethod(21, (byte)2
                , new Parameter[]{(ConversationIndex == null) ? PTR_NULL : new Pointer(ConversationIndex)
                });

        return ConversationIndex;
    }

    public BStr getConversationTopic() throws ComException
    {

        BStr ConversationTopic = new BStr();
        invokeStandardVirtualMethod(22, (byte)2
                , new Parameter[]{(ConversationTopic == null) ? PTR_NULL : new Pointer(ConversationTopic)
                });

        return ConversationTopic;
    }

    /**
     * The Date holder is filled through the pointer, so the result is whatever value the native
     * side wrote into slot 23's out-parameter.
     */
    public Date getCreationTime() throws ComException
    {

        Date CreationTime = new Date();
        invokeStandardVirtualMethod(23, (byte)2
                , new Parameter[]{(CreationTime == null) ? PTR_NULL : new Pointer(CreationTime)
                });

        return CreationTime;
    }

    /**
     * The entry ID comes back as a BStr through slot 24 and has no setter in this class.
     */
    public BStr getEntryID() throws ComException
    {

        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(24, (byte)2
                , new Parameter[]{(EntryID == null) ? PTR_NULL : new Pointer(EntryID)
                });

        return EntryID;
    }

    /**
     * Returns the FormDescriptionImpl wrapper, typed as the FormDescription2 interface, after slot
     * 25 binds it.
     */
    public FormDescription2 getFormDescription() throws ComException
    {

        FormDescriptionImpl FormDescription = new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, (byte)2
                , new Parameter[]{(FormDescription == null) ? PTR_NULL : new Pointer(FormDescription)
                });

        return FormDescription;
    }

    public Inspector getInspector() throws ComException
    {

        // InspectorDispatch is assigned to an InspectorImpl variable, so it must be a subtype of
        // InspectorImpl; the caller receives the InspectorDispatch instance.
        InspectorImpl GetInspector = new com.evnorex.personal.outlook.InspectorDispatch();
        invokeStandardVirtualMethod(26, (byte)2
                , new Parameter[]{(GetInspector == null) ? PTR_NULL : new Pointer(GetInspector)
                });

        return GetInspector;
    }

    public Importance getImportance() throws ComException
    {

        // Importance is an enumeration holder filled by the native call; the setter below sends
        // such a holder back unchanged.
        Importance Importance = new Importance();
        invokeStandardVirtualMethod(27, (byte)2
                , new Parameter[]{(Importance == null) ? PTR_NULL : new Pointer(Importance)
                });

        return Importance;
    }

    public void setImportance(Importance Importance) throws ComException
    {

        // Enumeration and value holders go in directly, with no Const wrapper and no null check,
        // unlike the string setters.
        invokeStandardVirtualMethod(28, (byte)2
                , new Parameter[]{Importance
                });
    }

    public Date getLastModificationTime() throws ComException
    {

        // Last modification time is read-only here; slot 29 has no matching setter.
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(29, (byte)2
                , new Parameter[]{(LastModificationTime == null) ? PTR_NULL : new Pointer(LastModificationTime)
                });

        return LastModificationTime;
    }

    public IUnknown getMapiObject() throws ComException
    {

        // The MAPI object is returned only as a bare IUnknown wrapper, with no typed interface on
        // top of it.
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte)2
                , new Parameter[]{(MAPIOBJECT == null) ? PTR_NULL : new Pointer(MAPIOBJECT)
                });

        return MAPIOBJECT;
    }

    public BStr getMessageClass() throws ComException
    {

        BStr MessageClass = new BStr();
        invokeStandardVirtualMethod(31, (byte)2
                , new Parameter[]{(MessageClass == null) ? PTR_NULL : new Pointer(MessageClass)
                });

        return MessageClass;
    }

    /**
     * Message class is written through slot 32 with the usual null-to-PTR_NULL rule for strings.
     */
    public void setMessageClass(BStr MessageClass) throws ComException
    {

        invokeStandardVirtualMethod(32, (byte)2
                , new Parameter[]{(MessageClass == null) ? PTR_NULL : new Const(MessageClass)
                });
    }

    /**
     * Mileage is kept as a BStr, not a number, in both the getter at 33 and the setter at 34.
     */
    public BStr getMileage() throws ComException
    {

        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(33, (byte)2
                , new Parameter[]{(Mileage == null) ? PTR_NULL : new Pointer(Mileage)
                });

        return Mileage;
    }

    public void setMileage(BStr Mileage) throws ComException
    {

        invokeStandardVirtualMethod(34, (byte)2
                , new Parameter[]{(Mileage == null) ? PTR_NULL : new Const(Mileage)
                });
    }

    /**
     * VariantBool holders come back filled by slot 35; the setter at 36 passes the holder as is.
     */
    public VariantBool getNoAging() throws ComException
    {

        VariantBool NoAging = new VariantBool();
        invokeStandardVirtualMethod(35, (byte)2
                , new Parameter[]{(NoAging == null) ? PTR_NULL : new Pointer(NoAging)
                });

        return NoAging;
    }

    public void setNoAging(VariantBool NoAging) throws ComException
    {

        invokeStandardVirtualMethod(36, (byte)2
                , new Parameter[]{NoAging
                });
    }

    /**
     * An Int32 holder receives the internal version number through slot 37.
     */
    public Int32 getOutlookInternalVersion() throws ComException
    {

        Int32 OutlookInternalVersion = new Int32();
        invokeStandardVirtualMethod(37, (byte)2
                , new Parameter[]{(OutlookInternalVersion == null) ? PTR_NULL : new Pointer(OutlookInternalVersion)
                });

        return OutlookInternalVersion;
    }

    public BStr getOutlookVersion() throws ComException
    {

        BStr OutlookVersion = new BStr();
        invokeStandardVirtualMethod(38, (byte)2
                , new Parameter[]{(OutlookVersion == null) ? PTR_NULL : new Pointer(OutlookVersion)
                });

        return OutlookVersion;
    }

    /**
     * Saved has only a getter, at slot 39; the next slot belongs to Sensitivity.
     */
    public VariantBool getSaved() throws ComException
    {

        VariantBool Saved = new VariantBool();
        invokeStandardVirtualMethod(39, (byte)2
                , new Parameter[]{(Saved == null) ? PTR_NULL : new Pointer(Saved)
                });

        return Saved;
    }

    public Sensitivity getSensitivity() throws ComException
    {

        Sensitivity Sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte)2
                , new Parameter[]{(Sensitivity == null) ? PTR_NULL : new Pointer(Sensitivity)
                });

        return Sensitivity;
    }

    /**
     * The Sensitivity holder is passed directly to slot 41, so a null holder is not turned into
     * PTR_NULL.
     */
    public void setSensitivity(Sensitivity Sensitivity) throws ComException
    {

        invokeStandardVirtualMethod(41, (byte)2
                , new Parameter[]{Sensitivity
                });
    }

    /**
     * Size comes back as an Int32 through slot 42 and cannot be set here.
     */
    public Int32 getSize() throws ComException
    {

        Int32 Size = new Int32();
        invokeStandardVirtualMethod(42, (byte)2
                , new Parameter[]{(Size == null) ? PTR_NULL : new Pointer(Size)
                });

        return Size;
    }

    public BStr getSubject() throws ComException
    {

        BStr Subject = new BStr();
        invokeStandardVirtualMethod(43, (byte)2
                , new Parameter[]{(Subject == null) ? PTR_NULL : new Pointer(Subject)
                });

        return Subject;
    }

    /**
     * Subject uses slot 44, the one after its getter at 43, with the string null rule.
     */
    public void setSubject(BStr Subject) throws ComException
    {

        invokeStandardVirtualMethod(44, (byte)2
                , new Parameter[]{(Subject == null) ? PTR_NULL : new Const(Subject)
                });
    }

    public VariantBool getUnRead() throws ComException
    {

        VariantBool UnRead = new VariantBool();
        invokeStandardVirtualMethod(45, (byte)2
                , new Parameter[]{(UnRead == null) ? PTR_NULL : new Pointer(UnRead)
                });

        return UnRead;
    }

    /**
     * UnRead is written through slot 46 as a VariantBool passed by value.
     */
    public void setUnRead(VariantBool UnRead) throws ComException
    {

        invokeStandardVirtualMethod(46, (byte)2
                , new Parameter[]{UnRead
                });
    }

    public UserProperties2 getUserProperties() throws ComException
    {

        // UserPropertyCollection is returned through the UserProperties2 interface after slot 47
        // binds it.
        UserPropertyCollection UserProperties = new UserPropertyCollection();
        invokeStandardVirtualMethod(47, (byte)2
                , new Parameter[]{(UserProperties == null) ? PTR_NULL : new Pointer(UserProperties)
                });

        return UserProperties;
    }

    /**
     * The only setter here without a getter next to it; it fills slot 48, between the user
     * properties getter and getItem.
     */
    public void setSaveMode(SaveMode SaveMode) throws ComException
    {

        invokeStandardVirtualMethod(48, (byte)2
                , new Parameter[]{SaveMode
                });
    }

    public IDispatch getItem() throws ComException
    {

        // Like getParent, the result is only a plain IDispatch wrapper bound through slot 49.
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte)2
                , new Parameter[]{(Item == null) ? PTR_NULL : new Pointer(Item)
                });

        return Item;
    }

    /**
     * Takes no arguments: the empty array means the native method receives only the interface
     * pointer itself.
     */
    public void save() throws ComException
    {

        invokeStandardVirtualMethod(50, (byte)2
                , new Parameter[]{
                });
    }

    /**
     * Modal goes straight into slot 51 as a Variant, so the caller decides how it is encoded.
     */
    public void display(Variant Modal) throws ComException
    {

        invokeStandardVirtualMethod(51, (byte)2
                , new Parameter[]{Modal
                });
    }

    /**
     * The destination folder is the input and the returned item the out-parameter; this argument
     * order has to match the slot 52 signature.
     */
    public IDispatch move(Folder DestFldr) throws ComException
    {

        IDispatchImpl Item = new IDispatchImpl();
        // The folder is cast to Parameter before being wrapped, so a Folder implementation that is
        // not also a Parameter throws ClassCastException here.
        invokeStandardVirtualMethod(52, (byte)2
                , new Parameter[]{(DestFldr == null) ? PTR_NULL : new Const((Parameter) DestFldr),
                                  (Item == null) ? PTR_NULL : new Pointer(Item)
                });

        return Item;
    }

    /**
     * The array form passes the first folder of the array as the single destination folder.
     */
    public IDispatch move(Folder[] DestFldr) throws ComException
    {
        return move(DestFldr[0]);
    }

    public void delete() throws ComException
    {

        // Delete and close below both send only the interface pointer, through slots 53 and 54.
        invokeStandardVirtualMethod(53, (byte)2
                , new Parameter[]{
                });
    }

    public void close() throws ComException
    {

        invokeStandardVirtualMethod(54, (byte)2
                , new Parameter[]{
                });
    }

    /**
     * The path follows the string null rule, while Type is passed through unchanged as a Variant
     * in the second position.
     */
    public void saveAs(BStr Path, Variant Type) throws ComException
    {

        invokeStandardVirtualMethod(55, (byte)2
                , new Parameter[]{(Path == null) ? PTR_NULL : new Const(Path),
                                  Type
                });
    }

    /**
     * Actual work comes back as an Int32 holder at slot 56; the setter sends an Int32 at 57.
     */
    public Int32 getActualWork() throws ComException
    {

        Int32 ActualWork = new Int32();
        invokeStandardVirtualMethod(56, (byte)2
                , new Parameter[]{(ActualWork == null) ? PTR_NULL : new Pointer(ActualWork)
                });

        return ActualWork;
    }

    public void setActualWork(Int32 ActualWork) throws ComException
    {

        invokeStandardVirtualMethod(57, (byte)2
                , new Parameter[]{ActualWork
                });
    }

    public BStr getCardData() throws ComException
    {

        // Card data is a BStr read at slot 58 and written at 59.
        BStr CardData = new BStr();
        invokeStandardVirtualMethod(58, (byte)2
                , new Parameter[]{(CardData == null) ? PTR_NULL : new Pointer(CardData)
                });

        return CardData;
    }

    public void setCardData(BStr CardData) throws ComException
    {

        invokeStandardVirtualMethod(59, (byte)2
                , new Parameter[]{(CardData == null) ? PTR_NULL : new Const(CardData)
                });
    }

    /**
     * Complete is read as a VariantBool at slot 60 and written at 61.
     */
    public VariantBool getComplete() throws ComException
    {

        VariantBool Complete = new VariantBool();
        invokeStandardVirtualMethod(60, (byte)2
                , new Parameter[]{(Complete == null) ? PTR_NULL : new Pointer(Complete)
                });

        return Complete;
    }

    public void setComplete(VariantBool Complete) throws ComException
    {

        invokeStandardVirtualMethod(61, (byte)2
                , new Parameter[]{Complete
                });
    }

    /**
     * Contacts and contact names are two separate string properties in slots 62 to 65, each with
     * its own getter and setter.
     */
    public BStr getContacts() throws ComException
    {

        BStr Contacts = new BStr();
        invokeStandardVirtualMethod(62, (byte)2
                , new Parameter[]{(Contacts == null) ? PTR_NULL : new Pointer(Contacts)
                });

        return Contacts;
    }

    public void setContacts(BStr Contacts) throws ComException
    {

        invokeStandardVirtualMethod(63, (byte)2
                , new Parameter[]{(Contacts == null) ? PTR_NULL : new Const(Contacts)
                });
    }

    public BStr getContactNames() throws ComException
    {

        BStr ContactNames = new BStr();
        invokeStandardVirtualMethod(64, (byte)2
                , new Parameter[]{(ContactNames == null) ? PTR_NULL : new Pointer(ContactNames)
                });

        return ContactNames;
    }

    public void setContactNames(BStr ContactNames) throws ComException
    {

        invokeStandardVirtualMethod(65, (byte)2
                , new Parameter[]{(ContactNames == null) ? PTR_NULL : new Const(ContactNames)
                });
    }

    public Date getDateCompleted() throws ComException
    {

        // The completion date is read into a Date holder at slot 66 and written back at 67 by
        // value.
        Date DateCompleted = new Date();
        invokeStandardVirtualMethod(66, (byte)2
                , new Parameter[]{(DateCompleted == null) ? PTR_NULL : new Pointer(DateCompleted)
                });

        return DateCompleted;
    }

    public void setDateCompleted(Date DateCompleted) throws ComException
    {

        invokeStandardVirtualMethod(67, (byte)2
                , new Parameter[]{DateCompleted
                });
    }

    /**
     * Delegation state and delegator, at slots 68 and 69, are read-only in this class.
     */
    public DelegationState getDelegationState() throws ComException
    {

        DelegationState DelegationState = new DelegationState();
        invokeStandardVirtualMethod(68, (byte)2
                , new Parameter[]{(DelegationState == null) ? PTR_NULL : new Pointer(DelegationState)
                });

        return DelegationState;
    }

    public BStr getDelegator() throws ComException
    {

        BStr Delegator = new BStr();
        invokeStandardVirtualMethod(69, (byte)2
                , new Parameter[]{(Delegator == null) ? PTR_NULL : new Pointer(Delegator)
                });

        return Delegator;
    }

    /**
     * Due date uses slot 70 to read and 71 to write, both through Date holders.
     */
    public Date getDueDate() throws ComException
    {

        Date DueDate = new Date();
        invokeStandardVirtualMethod(70, (byte)2
                , new Parameter[]{(DueDate == null) ? PTR_NULL : new Pointer(DueDate)
                });

        return DueDate;
    }

    public void setDueDate(Date DueDate) throws ComException
    {

        invokeStandardVirtualMethod(71, (byte)2
                , new Parameter[]{DueDate
                });
    }

    /**
     * IsRecurring has no setter here; slot 73 after it belongs to Ordinal.
     */
    public VariantBool getIsRecurring() throws ComException
    {

        VariantBool IsRecurring = new VariantBool();
        invokeStandardVirtualMethod(72, (byte)2
                , new Parameter[]{(IsRecurring == null) ? PTR_NULL : new Pointer(IsRecurring)
                });

        return IsRecurring;
    }

    /**
     * Ordinal is an Int32 read at slot 73 and written at 74.
     */
    public Int32 getOrdinal() throws ComException
    {

        Int32 Ordinal = new Int32();
        invokeStandardVirtualMethod(73, (byte)2
                , new Parameter[]{(Ordinal == null) ? PTR_NULL : new Pointer(Ordinal)
                });

        return Ordinal;
    }

    public void setOrdinal(Int32 Ordinal) throws ComException
    {

        invokeStandardVirtualMethod(74, (byte)2
                , new Parameter[]{Ordinal
                });
    }

    /**
     * Owner is a string property at slots 75 and 76, with ownership following read-only at 77.
     */
    public BStr getOwner() throws ComException
    {

        BStr Owner = new BStr();
        invokeStandardVirtualMethod(75, (byte)2
                , new Parameter[]{(Owner == null) ? PTR_NULL : new Pointer(Owner)
                });

        return Owner;
    }

    public void setOwner(BStr Owner) throws ComException
    {

        invokeStandardVirtualMethod(76, (byte)2
                , new Parameter[]{(Owner == null) ? PTR_NULL : new Const(Owner)
                });
    }

    public Ownership getOwnership() throws ComException
    {

        Ownership Ownership = new Ownership();
        invokeStandardVirtualMethod(77, (byte)2
                , new Parameter[]{(Ownership == null) ? PTR_NULL : new Pointer(Ownership)
                });

        return Ownership;
    }

    public Int32 getPercentComplete() throws ComException
    {

        // Percent complete is returned exactly as the native side wrote it; no range check is made
        // in Java before it is returned.
        Int32 PercentComplete = new Int32();
        invokeStandardVirtualMethod(78, (byte)2
                , new Parameter[]{(PercentComplete == null) ? PTR_NULL : new Pointer(PercentComplete)
                });

        return PercentComplete;
    }

    public void setPercentComplete(Int32 PercentComplete) throws ComException
    {

        // The Int32 is passed as is, so any range rule on the percentage is applied on the native
        // side or not at all.
        invokeStandardVirtualMethod(79, (byte)2
                , new Parameter[]{PercentComplete
                });
    }

    public Recipients getRecipients() throws ComException
    {

        // Recipients come back as a RecipientCollectionImpl bound through slot 80.
        RecipientCollectionImpl Recipients = new RecipientCollectionImpl();
        invokeStandardVirtualMethod(80, (byte)2
                , new Parameter[]{(Recipients == null) ? PTR_NULL : new Pointer(Recipients)
                });

        return Recipients;
    }

    /**
     * Reminder time is read at slot 81 and written at 82; the reminder flags and sound file follow
     * in slots 83 to 90.
     */
    public Date getReminderTime() throws ComException
    {

        Date ReminderTime = new Date();
        invokeStandardVirtualMethod(81, (byte)2
                , new Parameter[]{(ReminderTime == null) ? PTR_NULL : new Pointer(ReminderTime)
                });

        return ReminderTime;
    }

    public void setReminderTime(Date ReminderTime) throws ComException
    {

        invokeStandardVirtualMethod(82, (byte)2
                , new Parameter[]{ReminderTime
                });
    }

    public VariantBool getReminderOverrideDefault() throws ComException
    {

        VariantBool ReminderOverrideDefault = new VariantBool();
        invokeStandardVirtualMethod(83, (byte)2
                , new Parameter[]{(ReminderOverrideDefault == null) ? PTR_NULL : new Pointer(ReminderOverrideDefault)
                });

        return ReminderOverrideDefault;
    }

    /**
     * Each reminder VariantBool setter passes its holder directly, one slot after its getter.
     */
    public void setReminderOverrideDefault(VariantBool ReminderOverrideDefault) throws ComException
    {

        invokeStandardVirtualMethod(84, (byte)2
                , new Parameter[]{ReminderOverrideDefault
                });
    }

    public VariantBool getReminderPlaySound() throws ComException
    {

        VariantBool ReminderPlaySound = new VariantBool();
        invokeStandardVirtualMethod(85, (byte)2
                , new Parameter[]{(ReminderPlaySound == null) ? PTR_NULL : new Pointer(ReminderPlaySound)
                });

        return ReminderPlaySound;
    }

    public void setReminderPlaySound(VariantBool ReminderPlaySound) throws ComException
    {

        invokeStandardVirtualMethod(86, (byte)2
                , new Parameter[]{ReminderPlaySound
                });
    }

    public VariantBool getReminderSet() throws ComException
    {

        VariantBool ReminderSet = new VariantBool();
        invokeStandardVirtualMethod(87, (byte)2
                , new Parameter[]{(ReminderSet == null) ? PTR_NULL : new Pointer(ReminderSet)
                });

        return ReminderSet;
    }

    public void setReminderSet(VariantBool ReminderSet) throws ComException
    {

        invokeStandardVirtualMethod(88, (byte)2
                , new Parameter[]{ReminderSet
                });
    }

    public BStr getReminderSoundFile() throws ComException
    {

        BStr ReminderSoundFile = new BStr();
        invokeStandardVirtualMethod(89, (byte)2
                , new Parameter[]{(ReminderSoundFile == null) ? PTR_NULL : new Pointer(ReminderSoundFile)
                });

        return ReminderSoundFile;
    }

    /**
     * The sound file path is a BStr sent with the null-to-PTR_NULL rule through slot 90.
     */
    public void setReminderSoundFile(BStr ReminderSoundFile) throws ComException
    {

        invokeStandardVirtualMethod(90, (byte)2
                , new Parameter[]{(ReminderSoundFile == null) ? PTR_NULL : new Const(ReminderSoundFile)
                });
    }

    /**
     * Response state is only read here; the same enumeration type is also the first argument of
     * respond.
     */
    public ResponseState getResponseState() throws ComException
    {

        ResponseState ResponseState = new ResponseState();
        invokeStandardVirtualMethod(91, (byte)2
                , new Parameter[]{(ResponseState == null) ? PTR_NULL : new Pointer(ResponseState)
                });

        return ResponseState;
    }

    public BStr getRole() throws ComException
    {

        BStr Role = new BStr();
        invokeStandardVirtualMethod(92, (byte)2
                , new Parameter[]{(Role == null) ? PTR_NULL : new Pointer(Role)
                });

        return Role;
    }

    /**
     * Role is a string property written through slot 93.
     */
    public void setRole(BStr Role) throws ComException
    {

        invokeStandardVirtualMethod(93, (byte)2
                , new Parameter[]{(Role == null) ? PTR_NULL : new Const(Role)
                });
    }

    public BStr getSchedulePlusPriority() throws ComException
    {

        BStr SchedulePlusPriority = new BStr();
        invokeStandardVirtualMethod(94, (byte)2
                , new Parameter[]{(SchedulePlusPriority == null) ? PTR_NULL : new Pointer(SchedulePlusPriority)
                });

        return SchedulePlusPriority;
    }

    public void setSchedulePlusPriority(BStr SchedulePlusPriority) throws ComException
    {

        invokeStandardVirtualMethod(95, (byte)2
                , new Parameter[]{(SchedulePlusPriority == null) ? PTR_NULL : new Const(SchedulePlusPriority)
                });
    }

    /**
     * Start date is read at slot 96 and written at 97 through Date holders.
     */
    public Date getStartDate() throws ComException
    {

        Date StartDate = new Date();
        invokeStandardVirtualMethod(96, (byte)2
                , new Parameter[]{(StartDate == null) ? PTR_NULL : new Pointer(StartDate)
                });

        return StartDate;
    }

    public void setStartDate(Date StartDate) throws ComException
    {

        invokeStandardVirtualMethod(97, (byte)2
                , new Parameter[]{StartDate
                });
    }

    /**
     * Status is an enumeration holder read at slot 98 and written at 99.
     */
    public Status getStatus() throws ComException
    {

        Status Status = new Status();
        invokeStandardVirtualMethod(98, (byte)2
                , new Parameter[]{(Status == null) ? PTR_NULL : new Pointer(Status)
                });

        return Status;
    }

    public void setStatus(Status Status) throws ComException
    {

        invokeStandardVirtualMethod(99, (byte)2
                , new Parameter[]{Status
                });
    }

    /**
     * Both recipient-list strings, for completion and for updates, span slots 100 to 103, each
     * read one slot before it is written.
     */
    public BStr getStatusOnCompletionRecipients() throws ComException
    {

        BStr StatusOnCompletionRecipients = new BStr();
        invokeStandardVirtualMethod(100, (byte)2
                , new Parameter[]{(StatusOnCompletionRecipients == null) ? PTR_NULL : new Pointer(StatusOnCompletionRecipients)
                });

        return StatusOnCompletionRecipients;
    }

    public void setStatusOnCompletionRecipients(BStr StatusOnCompletionRecipients) throws ComException
    {

        invokeStandardVirtualMethod(101, (byte)2
                , new Parameter[]{(StatusOnCompletionRecipients == null) ? PTR_NULL : new Const(StatusOnCompletionRecipients)
                });
    }

    public BStr getStatusUpdateRecipients() throws ComException
    {

        BStr StatusUpdateRecipients = new BStr();
        invokeStandardVirtualMethod(102, (byte)2
                , new Parameter[]{(StatusUpdateRecipients == null) ? PTR_NULL : new Pointer(StatusUpdateRecipients)
                });

        return StatusUpdateRecipients;
    }

    public void setStatusUpdateRecipients(BStr StatusUpdateRecipients) throws ComException
    {

        invokeStandardVirtualMethod(103, (byte)2
                , new Parameter[]{(StatusUpdateRecipients == null) ? PTR_NULL : new Const(StatusUpdateRecipients)
                });
    }

    /**
     * TeamTask is a VariantBool at slots 104 and 105.
     */
    public VariantBool getTeamTask() throws ComException
    {

        VariantBool TeamTask = new VariantBool();
        invokeStandardVirtualMethod(104, (byte)2
                , new Parameter[]{(TeamTask == null) ? PTR_NULL : new Pointer(TeamTask)
                });

        return TeamTask;
    }

    public void setTeamTask(VariantBool TeamTask) throws ComException
    {

        invokeStandardVirtualMethod(105, (byte)2
                , new Parameter[]{TeamTask
                });
    }

    /**
     * Total work is an Int32 read at slot 106 and written at 107.
     */
    public Int32 getTotalWork() throws ComException
    {

        Int32 TotalWork = new Int32();
        invokeStandardVirtualMethod(106, (byte)2
                , new Parameter[]{(TotalWork == null) ? PTR_NULL : new Pointer(TotalWork)
                });

        return TotalWork;
    }

    public void setTotalWork(Int32 TotalWork) throws ComException
    {

        invokeStandardVirtualMethod(107, (byte)2
                , new Parameter[]{TotalWork
                });
    }

    public TaskItem copy() throws ComException
    {

        // The copy is received into a new unbound task item wrapper made with the default
        // constructor, so the result supports every method of this class.
        OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
        invokeStandardVirtualMethod(108, (byte)2
                , new Parameter[]{(Item == null) ? PTR_NULL : new Pointer(Item)
                });

        return Item;
    }

    public void send() throws ComException
    {

        // Send and printOut below pass only the interface pointer, through slots 109 and 110.
        invokeStandardVirtualMethod(109, (byte)2
                , new Parameter[]{
                });
    }

    public void printOut() throws ComException
    {

        invokeStandardVirtualMethod(110, (byte)2
                , new Parameter[]{
                });
    }

    public RecurrencePatternInterface getRecurrencePattern() throws ComException
    {

        // The recurrence pattern wrapper is returned through RecurrencePatternInterface after slot
        // 111 binds it.
        RecurrencePatternDispatch RecurrencePattern = new RecurrencePatternDispatch();
        invokeStandardVirtualMethod(111, (byte)2
                , new Parameter[]{(RecurrencePattern == null) ? PTR_NULL : new Pointer(RecurrencePattern)
                });

        return RecurrencePattern;
    }

    public void assign() throws ComException
    {

        // Assign takes no arguments and returns nothing; any outcome is seen only through later
        // reads or a ComException.
        invokeStandardVirtualMethod(112, (byte)2
                , new Parameter[]{
                });
    }

    public TaskItem respond(ResponseState Response, Variant fNoUI, Variant fAdditionalTextDialog) throws ComException
    {

        OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
        // The response state and the two Variant flags come first and the out item last; this
        // order must match the native signature of slot 113.
        invokeStandardVirtualMethod(113, (byte)2
                ,new Parameter[]{Response
                                 ,fNoUI
                                 ,fAdditionalTextDialog
                                 ,(Item == null) ? PTR_NULL : new Pointer(Item)
                });

        return Item;
    }

    public void markComplete() throws ComException
    {

        // Mark complete is a call with no arguments, at slot 114.
        invokeStandardVirtualMethod(114, (byte)2
                , new Parameter[]{
                });
    }

    public VariantBool getFlagged() throws ComException
    {

        // Flagged is read-only at slot 115; the status report at 116 comes back as a plain
        // IDispatch.
        VariantBool flagged = new VariantBool();
        invokeStandardVirtualMethod(115, (byte)2
                , new Parameter[]{(flagged == null) ? PTR_NULL : new Pointer(flagged)
                });

        return flagged;
    }

    public IDispatch getStatusReport() throws ComException
    {

        IDispatchImpl StatusReport = new IDispatchImpl();
        invokeStandardVirtualMethod(116, (byte)2
                , new Parameter[]{(StatusReport == null) ? PTR_NULL : new Pointer(StatusReport)
                });

        return StatusReport;
    }

    public Links getLinks() throws ComException
    {

        // Links come back as a LinksImpl bound through slot 117.
        LinksImpl Links = new LinksImpl();
        invokeStandardVirtualMethod(117, (byte)2
                , new Parameter[]{(Links == null) ? PTR_NULL : new Pointer(Links)
                });

        return Links;
    }

    public DownloadState getDownloadState() throws ComException
    {

        // Download state is read-only here; mark-for-download below has both a getter and a
        // setter.
        DownloadState DownloadState = new DownloadState();
        invokeStandardVirtualMethod(118, (byte)2
                , new Parameter[]{(DownloadState == null) ? PTR_NULL : new Pointer(DownloadState)
                });

        return DownloadState;
    }

    public void reset() throws ComException
    {

        // Reset sends only the interface pointer, through slot 119.
        invokeStandardVirtualMethod(119, (byte)2
                , new Parameter[]{
                });
    }

    public ItemProperties2 getItemProperties() throws ComException
    {

        // Item properties are returned as ItemPropertiesImpl after slot 120 binds the wrapper.
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
        invokeStandardVirtualMethod(120, (byte)2
                , new Parameter[]{(ItemProperties == null) ? PTR_NULL : new Pointer(ItemProperties)
                });

        return ItemProperties;
    }

    public Int32 getInternetCodepage() throws ComException
    {

        // The internet code page is an Int32 read at slot 121 and written at 122.
        Int32 InternetCodepage = new Int32();
        invokeStandardVirtualMethod(121, (byte)2
                , new Parameter[]{(InternetCodepage == null) ? PTR_NULL : new Pointer(InternetCodepage)
                });

        return InternetCodepage;
    }

    public void setInternetCodepage(Int32 InternetCodepage) throws ComException
    {

        invokeStandardVirtualMethod(122, (byte)2
                , new Parameter[]{InternetCodepage
                });
    }

    public MarkForDownload getMarkForDownload() throws ComException
    {

        // Mark for download is an enumeration holder at slots 123 and 124.
        MarkForDownload MarkForDownload = new MarkForDownload();
        invokeStandardVirtualMethod(123, (byte)2
                , new Parameter[]{(MarkForDownload == null) ? PTR_NULL : new Pointer(MarkForDownload)
                });

        return MarkForDownload;
    }

    public void setMarkForDownload(MarkForDownload MarkForDownload) throws ComException
    {

        invokeStandardVirtualMethod(124, (byte)2
                , new Parameter[]{MarkForDownload
                });
    }

    public VariantBool getIsConflict() throws ComException
    {

        // IsConflict and AutoResolvedWinner, at slots 125 and 126, are read-only flags.
        VariantBool IsConflict = new VariantBool();
        invokeStandardVirtualMethod(125, (byte)2
                , new Parameter[]{(IsConflict == null) ? PTR_NULL : new Pointer(IsConflict)
                });

        return IsConflict;
    }

    public VariantBool getAutoResolvedWinner() throws ComException
    {

        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(126, (byte)2
                , new Parameter[]{(AutoResolvedWinner == null) ? PTR_NULL : new Pointer(AutoResolvedWinner)
                });

        return AutoResolvedWinner;
    }

    public Conflicts getConflicts() throws ComException
    {

        // Conflicts come back as a collection wrapper bound through slot 127.
        ConflictCollectionImpl Conflicts = new ConflictCollectionImpl();
        invokeStandardVirtualMethod(127, (byte)2
                , new Parameter[]{(Conflicts == null) ? PTR_NULL : new Pointer(Conflicts)
                });

        return Conflicts;
    }

    public PropertyAccessor2 getPropertyAccessor() throws ComException
    {

        // The property accessor is returned as PropertyAccessorImpl through the PropertyAccessor2
        // interface.
        PropertyAccessorImpl PropertyAccessor = new PropertyAccessorImpl();
        invokeStandardVirtualMethod(128, (byte)2
                , new Parameter[]{(PropertyAccessor == null) ? PTR_NULL : new Pointer(PropertyAccessor)
                });

        return PropertyAccessor;
    }

    public AccountInterface2 getSendUsingAccount() throws ComException
    {

        // The account is received into an AccountDispatch, which the caller sees as
        // AccountInterface2.
        AccountDispatch SendUsingAccount = new AccountDispatch();
        invokeStandardVirtualMethod(129, (byte)2
                , new Parameter[]{(SendUsingAccount == null) ? PTR_NULL : new Pointer(SendUsingAccount)
                });

        return SendUsingAccount;
    }

    public void setSendUsingAccount(AccountInterface2 SendUsingAccount) throws ComException
    {

        // The account must also be a Parameter, or the cast throws ClassCastException; null is
        // sent as PTR_NULL.
        invokeStandardVirtualMethod(130, (byte)2
                , new Parameter[]{(SendUsingAccount == null) ? PTR_NULL : new Const((Parameter) SendUsingAccount)
                });
    }

    public void setSendUsingAccount(AccountInterface2[] SendUsingAccount) throws ComException
    {

        // Both overloads write through slot 130; this one first casts the array to Parameter[],
        // which throws ClassCastException unless the array's runtime element type is a Parameter
        // type.
        ComplexArray SendUsingAccountArray = new ComplexArray((Parameter[]) SendUsingAccount);
        
        invokeStandardVirtualMethod(130, (byte)2
                , new Parameter[]{(SendUsingAccountArray == null) ? PTR_NULL : new Const(SendUsingAccountArray)
                });
    }

    /**
     * The to-do ordinal is handled as a Date here, read at slot 131 and written at 132.
     */
    public Date getToDoTaskOrdinal() throws ComException
    {

        Date ToDoTaskOrdinal = new Date();
        invokeStandardVirtualMethod(131, (byte)2
                , new Parameter[]{(ToDoTaskOrdinal == null) ? PTR_NULL : new Pointer(ToDoTaskOrdinal)
                });

        return ToDoTaskOrdinal;
    }

    public void setToDoTaskOrdinal(Date ToDoTaskOrdinal) throws ComException
    {

        invokeStandardVirtualMethod(132, (byte)2
                , new Parameter[]{ToDoTaskOrdinal
                });
    }

    /**
     * Returns the shared identifier parsed from INTERFACE_IDENTIFIER, not a new IID each time.
     */
    public IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        // Builds the copy through the IUnknownImpl constructor with this wrapper as its source.
        return new OutlookTaskItemImpl(this);
    }
}
