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
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FormDescription;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.ItemClassType;
import com.evnorex.personal.outlook.api.ItemProperties;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.MailItemApi;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.Recipient;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.UserProperties;

/**
 * Wraps the Outlook mail item COM interface by calling its vtable directly instead of going
 * through IDispatch::Invoke. Each method is bound to a fixed slot number, so the numbers must
 * follow the interface's declared method order exactly. A wrong or shifted number calls a
 * different native method with the wrong argument layout and does not fail cleanly.
 */
public class MailItemImpl extends IDispatchImpl implements MailItemApi {

    /**
     * Unique identifier of the interface. The value of this field is equal to "{00063081-0000-0000-C000-000000000046}".
     */
    public static final String INTERFACE_IDENTIFIER = "{00063081-0000-0000-C000-000000000046}";


    /**
     * Parsed once when the class loads, so every instance and every call to getIID share this one
     * IID object.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /** Calling convention code passed with every vtable call. */
    private static final byte STDCALL = 2;

    /** Creates an empty instance. */
    public MailItemImpl() {
    }

    /**
     * Creates a new object of this class by casting the specified COM object
     * to the {@link com.jniwrapper.win32.com.impl.IUnknownImpl} class.
     *
     * @param that original COM object.
     * @throws ComException if handled COM error occurs.
     */
    protected MailItemImpl(IUnknownImpl that) throws ComException {
        // Used by clone() to make a second wrapper around the same COM object as an existing
        // wrapper.
        super(that);
    }

    /**
     * Creates a new object of this class by casting the specified COM object
     * to the {@link IUnknown} class.
     *
     * @param that original COM object.
     * @throws ComException if handled COM error occurs.
     */
    public MailItemImpl(IUnknown that) throws ComException {
        // Wraps an existing COM object instead of creating one. ComException is unchecked, which
        // follows from clone() calling this class's constructor without catching it or declaring
        // it. Callers therefore get no compile-time prompt to handle it.
        super(that);
    }


    /**
     * Constructs an object and initializes it
     * with an instance of the specified class.
     *
     * @param clsid          the unique identifier of the class to be instantiated.
     * @param dwClsContext   the context in which the created code will execute (DLL or EXE).
     * @throws ComException  if handled COM error occurs.
     */
    public MailItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        // Creates a new COM instance of the given class. The context selects in-process or
        // out-of-process creation.
        super(clsid, dwClsContext);
    }

    /**
     * Constructs an object by creating and initializing an instance of the
     * specified class identified by the given CLSID.
     *
     * @param clsid          the unique identifier of the class to be instantiated.
     * @param pUnkOuter      IUnknown pointer to controlling outer object if
     *                       the object is being created as part of an aggregate.
     * @param dwClsContext   the context in which the created code will execute (DLL or EXE).
     * @throws ComException  if handled COM error occurs.
     */
    public MailItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        // Aggregating form of creation. pUnkOuter is the controlling outer object when this
        // instance is built inside an aggregate.
        super(clsid, pUnkOuter, dwClsContext);
    }

    

/**
 * Returns an Application object that represents the Microsoft Outlook application.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Application getApplication() throws ComException {
        // A new wrapper is created on every call, so two calls for the same underlying object give
        // two distinct Java objects, and == cannot be used to test COM identity.
        ApplicationImpl Application = new ApplicationImpl();
        // Slot 7 is the first method of this interface because IUnknown takes slots 0 to 2 and
        // IDispatch adds four more (3 + 4 = 7). The getters that follow rely on this offset and
        // run in declaration order from here. An empty wrapper is passed by Pointer as the
        // out-parameter and the callee fills it in, so the object returned is the one the native
        // call wrote into.
        invokeStandardVirtualMethod(7, STDCALL,
            new Parameter[]{
                 Application != null ? new Pointer(Application) : PTR_NULL
            }
        );
        return Application;
    }

    

/**
 * Returns the class of the object. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public ItemClassType getObjectClass() throws ComException {
        ItemClassType paramClass = new ItemClassType();
        // ItemClassType is filled through the pointer like the other enum-like getters.
        invokeStandardVirtualMethod(8, STDCALL,
            new Parameter[]{
                 paramClass != null ? new Pointer(paramClass) : PTR_NULL
            }
        );
        return paramClass;
    }

    

/**
 * Returns a Session object representing the current session.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Session getSession() throws ComException {
        SessionImpl Session = new SessionImpl();
        invokeStandardVirtualMethod(9, STDCALL,
            new Parameter[]{
                 Session != null ? new Pointer(Session) : PTR_NULL
            }
        );
        return Session;
    }

    

/**
 * Returns the parent of this item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        // The parent comes back as a plain IDispatchImpl, not a typed wrapper. A caller wanting a
        // specific interface wraps it again through a constructor that takes an IUnknown, like
        // this class's.
        invokeStandardVirtualMethod(10, STDCALL,
            new Parameter[]{
                 Parent != null ? new Pointer(Parent) : PTR_NULL
            }
        );
        return Parent;
    }

    

/**
 * Returns the Actions object of this item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Actions getActions() throws ComException {
        ActionCollectionImpl Actions = new ActionCollectionImpl();
        invokeStandardVirtualMethod(11, STDCALL,
            new Parameter[]{
                 Actions != null ? new Pointer(Actions) : PTR_NULL
            }
        );
        return Actions;
    }

    

/**
 * Returns an Attachments object.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Attachments getAttachments() throws ComException {
        AttachmentCollectionImpl Attachments = new AttachmentCollectionImpl();
        invokeStandardVirtualMethod(12, STDCALL,
            new Parameter[]{
                 Attachments != null ? new Pointer(Attachments) : PTR_NULL
            }
        );
        return Attachments;
    }

    

/**
 * Returns the billing information of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getBillingInformation() throws ComException {
        BStr BillingInformation = new BStr();
        // String getters pass an empty BStr by Pointer so the callee can store the returned string
        // in it.
        invokeStandardVirtualMethod(13, STDCALL,
            new Parameter[]{
                 BillingInformation != null ? new Pointer(BillingInformation) : PTR_NULL
            }
        );
        return BillingInformation;
    }

    

/**
 * Sets the billing information of the item.
 *
 * @param BillingInformation  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setBillingInformation(BStr BillingInformation) throws ComException {
        invokeStandardVirtualMethod(14, STDCALL,
            new Parameter[]{
                 BillingInformation != null ? new Const(BillingInformation) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the body text.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getBody() throws ComException {
        BStr Body = new BStr();
        // Read-write properties take two adjacent slots, getter first. For example, Body uses 15
        // and 16 and Subject uses 43 and 44. Read-only properties such as ConversationIndex (21)
        // take just one.
        invokeStandardVirtualMethod(15, STDCALL,
            new Parameter[]{
                 Body != null ? new Pointer(Body) : PTR_NULL
            }
        );
        return Body;
    }

    

/**
 * Sets the body text.
 *
 * @param Body  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setBody(BStr Body) throws ComException {
        // Setter pattern for string properties. A non-null value is passed wrapped in Const as an
        // input, and a null argument becomes PTR_NULL. The setter slot directly follows its
        // getter: getBody is 15, setBody is 16.
        invokeStandardVirtualMethod(16, STDCALL,
            new Parameter[]{
                 Body != null ? new Const(Body) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the categories assigned to the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getCategories() throws ComException {
        BStr Categories = new BStr();
        invokeStandardVirtualMethod(17, STDCALL,
            new Parameter[]{
                 Categories != null ? new Pointer(Categories) : PTR_NULL
            }
        );
        return Categories;
    }

    

/**
 * Sets the categories assigned to the item.
 *
 * @param Categories  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setCategories(BStr Categories) throws ComException {
        invokeStandardVirtualMethod(18, STDCALL,
            new Parameter[]{
                 Categories != null ? new Const(Categories) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the companies associated with the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getCompanies() throws ComException {
        BStr Companies = new BStr();
        invokeStandardVirtualMethod(19, STDCALL,
            new Parameter[]{
                 Companies != null ? new Pointer(Companies) : PTR_NULL
            }
        );
        return Companies;
    }

    

/**
 * Sets the companies associated with the item.
 *
 * @param Companies  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setCompanies(BStr Companies) throws ComException {
        invokeStandardVirtualMethod(20, STDCALL,
            new Parameter[]{
                 Companies != null ? new Const(Companies) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the conversation index of the item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getConversationIndex() throws ComException {
        BStr ConversationIndex = new BStr();
        invokeStandardVirtualMethod(21, STDCALL,
            new Parameter[]{
                 ConversationIndex != null ? new Pointer(ConversationIndex) : PTR_NULL
            }
        );
        return ConversationIndex;
    }

    

/**
 * Returns the conversation topic. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getConversationTopic() throws ComException {
        BStr ConversationTopic = new BStr();
        invokeStandardVirtualMethod(22, STDCALL,
            new Parameter[]{
                 ConversationTopic != null ? new Pointer(ConversationTopic) : PTR_NULL
            }
        );
        return ConversationTopic;
    }

    

/**
 * Returns the time the item was created. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getCreationTime() throws ComException {
        Date CreationTime = new Date();
        // A COM Date holder is filled in place by the native call, and the same object is
        // returned.
        invokeStandardVirtualMethod(23, STDCALL,
            new Parameter[]{
                 CreationTime != null ? new Pointer(CreationTime) : PTR_NULL
            }
        );
        return CreationTime;
    }

    

/**
 * Returns the MAPI EntryID. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getEntryID() throws ComException {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(24, STDCALL,
            new Parameter[]{
                 EntryID != null ? new Pointer(EntryID) : PTR_NULL
            }
        );
        return EntryID;
    }

    

/**
 * Returns a FormDescription object that represents the form associated with this item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public FormDescription getFormDescription() throws ComException {
        FormDescriptionImpl FormDescription = new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, STDCALL,
            new Parameter[]{
                 FormDescription != null ? new Pointer(FormDescription) : PTR_NULL
            }
        );
        return FormDescription;
    }

    

/**
 * Returns an Inspector object for this item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Inspector getInspector() throws ComException {
        InspectorImpl GetInspector = new com.evnorex.personal.outlook.InspectorDispatch();
        // The local holder is named GetInspector. It is filled by slot 26 and returned as an
        // Inspector.
        invokeStandardVirtualMethod(26, STDCALL,
            new Parameter[]{
                 GetInspector != null ? new Pointer(GetInspector) : PTR_NULL
            }
        );
        return GetInspector;
    }

    

/**
 * Returns the importance of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Importance getImportance() throws ComException {
        Importance Importance = new Importance();
        invokeStandardVirtualMethod(27, STDCALL,
            new Parameter[]{
                 Importance != null ? new Pointer(Importance) : PTR_NULL
            }
        );
        return Importance;
    }

    

/**
 * Sets the importance of the item.
 *
 * @param Importance  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setImportance(Importance Importance) throws ComException {
        // Enum-like and scalar values are passed by value without Const and without null
        // substitution, so a null Importance goes into the argument array as null.
        invokeStandardVirtualMethod(28, STDCALL,
            new Parameter[]{
                 Importance
            }
        );
    }

    

/**
 * Returns the time the item was last modified. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getLastModificationTime() throws ComException {
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(29, STDCALL,
            new Parameter[]{
                 LastModificationTime != null ? new Pointer(LastModificationTime) : PTR_NULL
            }
        );
        return LastModificationTime;
    }

    

/**
 * Returns the underlying MAPI object.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public IUnknown getMapiObject() throws ComException {
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        // Returned as a bare IUnknownImpl. No dispatch or typed interface is assumed for this
        // object.
        invokeStandardVirtualMethod(30, STDCALL,
            new Parameter[]{
                 MAPIOBJECT != null ? new Pointer(MAPIOBJECT) : PTR_NULL
            }
        );
        return MAPIOBJECT;
    }

    

/**
 * Returns the message class of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getMessageClass() throws ComException {
        BStr MessageClass = new BStr();
        invokeStandardVirtualMethod(31, STDCALL,
            new Parameter[]{
                 MessageClass != null ? new Pointer(MessageClass) : PTR_NULL
            }
        );
        return MessageClass;
    }

    

/**
 * Sets the message class of the item.
 *
 * @param MessageClass  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setMessageClass(BStr MessageClass) throws ComException {
        invokeStandardVirtualMethod(32, STDCALL,
            new Parameter[]{
                 MessageClass != null ? new Const(MessageClass) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the mileage associated with the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getMileage() throws ComException {
        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(33, STDCALL,
            new Parameter[]{
                 Mileage != null ? new Pointer(Mileage) : PTR_NULL
            }
        );
        return Mileage;
    }

    

/**
 * Sets the mileage associated with the item.
 *
 * @param Mileage  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setMileage(BStr Mileage) throws ComException {
        invokeStandardVirtualMethod(34, STDCALL,
            new Parameter[]{
                 Mileage != null ? new Const(Mileage) : PTR_NULL
            }
        );
    }

    

/**
 * Returns a value that indicates if the item is exempt from aging.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool getNoAging() throws ComException {
        VariantBool NoAging = new VariantBool();
        // VariantBool out-parameter. The holder is created fresh and filled by slot 35.
        invokeStandardVirtualMethod(35, STDCALL,
            new Parameter[]{
                 NoAging != null ? new Pointer(NoAging) : PTR_NULL
            }
        );
        return NoAging;
    }

    

/**
 * Sets a value that indicates if the item is exempt from aging.
 *
 * @param NoAging  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setNoAging(VariantBool NoAging) throws ComException {
        // VariantBool is passed by value, unlike the string setters. There is no PTR_NULL fallback
        // for a null argument.
        invokeStandardVirtualMethod(36, STDCALL,
            new Parameter[]{
                 NoAging
            }
        );
    }

    

/**
 * Returns the Outlook internal version number of the object. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Int32 getOutlookInternalVersion() throws ComException {
        Int32 OutlookInternalVersion = new Int32();
        // The Int32 holder is written by the callee through the pointer, and its value is valid
        // only after the call returns without ComException.
        invokeStandardVirtualMethod(37, STDCALL,
            new Parameter[]{
                 OutlookInternalVersion != null ? new Pointer(OutlookInternalVersion) : PTR_NULL
            }
        );
        return OutlookInternalVersion;
    }

    

/**
 * Returns the Outlook version string. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getOutlookVersion() throws ComException {
        BStr OutlookVersion = new BStr();
        // Read-only string at slot 38, directly after the Int32 internal version at slot 37.
        invokeStandardVirtualMethod(38, STDCALL,
            new Parameter[]{
                 OutlookVersion != null ? new Pointer(OutlookVersion) : PTR_NULL
            }
        );
        return OutlookVersion;
    }

    

/**
 * Returns a value that indicates if the item has been saved. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isSaved() throws ComException {
        VariantBool Saved = new VariantBool();
        // Read-only at slot 39. Slot 40 that follows starts the Sensitivity pair.
        invokeStandardVirtualMethod(39, STDCALL,
            new Parameter[]{
                 Saved != null ? new Pointer(Saved) : PTR_NULL
            }
        );
        return Saved;
    }

    

/**
 * Returns the sensitivity of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Sensitivity getSensitivity() throws ComException {
        Sensitivity Sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(40, STDCALL,
            new Parameter[]{
                 Sensitivity != null ? new Pointer(Sensitivity) : PTR_NULL
            }
        );
        return Sensitivity;
    }

    

/**
 * Sets the sensitivity of the item.
 *
 * @param Sensitivity  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setSensitivity(Sensitivity Sensitivity) throws ComException {
        invokeStandardVirtualMethod(41, STDCALL,
            new Parameter[]{
                 Sensitivity
            }
        );
    }

    

/**
 * Returns the size of the item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Int32 getSize() throws ComException {
        Int32 Size = new Int32();
        // Read-only Int32 at slot 42. Slot 43 that follows starts the Subject pair.
        invokeStandardVirtualMethod(42, STDCALL,
            new Parameter[]{
                 Size != null ? new Pointer(Size) : PTR_NULL
            }
        );
        return Size;
    }

    

/**
 * Returns the subject of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getSubject() throws ComException {
        BStr Subject = new BStr();
        invokeStandardVirtualMethod(43, STDCALL,
            new Parameter[]{
                 Subject != null ? new Pointer(Subject) : PTR_NULL
            }
        );
        return Subject;
    }

    

/**
 * Sets the subject of the item.
 *
 * @param Subject  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setSubject(BStr Subject) throws ComException {
        invokeStandardVirtualMethod(44, STDCALL,
            new Parameter[]{
                 Subject != null ? new Const(Subject) : PTR_NULL
            }
        );
    }

    

/**
 * Returns a value that indicates whether the item is unread.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isUnRead() throws ComException {
        VariantBool UnRead = new VariantBool();
        invokeStandardVirtualMethod(45, STDCALL,
            new Parameter[]{
                 UnRead != null ? new Pointer(UnRead) : PTR_NULL
            }
        );
        return UnRead;
    }

    

/**
 * Sets the unread state of the item.
 *
 * @param UnRead  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setUnRead(VariantBool UnRead) throws ComException {
        invokeStandardVirtualMethod(46, STDCALL,
            new Parameter[]{
                 UnRead
            }
        );
    }

    

/**
 * Returns the UserProperties collection of the item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public UserProperties getUserProperties() throws ComException {
        UserPropertiesImpl UserProperties = new UserPropertiesImpl();
        // Slot 47 is read-only. Slot 48 that follows is saveAs(SaveMode), not a setter.
        invokeStandardVirtualMethod(47, STDCALL,
            new Parameter[]{
                 UserProperties != null ? new Pointer(UserProperties) : PTR_NULL
            }
        );
        return UserProperties;
    }

    

/**
 * Handles the item according to the given save mode.
 *
 * @param SaveMode  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void saveAs(SaveMode SaveMode) throws ComException {
        // This saveAs takes only a SaveMode and calls slot 48. The two-argument saveAs(BStr,
        // Variant) is a different native method at slot 55, so the overloads share a Java name but
        // not a slot.
        invokeStandardVirtualMethod(48, STDCALL,
            new Parameter[]{
                 SaveMode
            }
        );
    }

    

/**
 * Returns an item as a dispatch object.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public IDispatch getItem() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        // Also returns a plain IDispatchImpl. Slot 49 is distinct from getParent's slot 10 even
        // though both return IDispatch.
        invokeStandardVirtualMethod(49, STDCALL,
            new Parameter[]{
                 Item != null ? new Pointer(Item) : PTR_NULL
            }
        );
        return Item;
    }

    

/**
 * Saves the item.
 *
 * @throws ComException  if handled COM error occurs.
 */
    public void save() throws ComException {
        // The empty array means slot 50 takes no explicit arguments. Failure shows up only as
        // ComException.
        invokeStandardVirtualMethod(50, STDCALL,
            new Parameter[]{
            }
        );
    }

    

/**
 * Displays the item in an inspector window.
 *
 * @param Modal  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void display(Variant Modal) throws ComException {
        // Modal is a Variant passed by value with no null substitution.
        invokeStandardVirtualMethod(51, STDCALL,
            new Parameter[]{
                 Modal
            }
        );
    }

    

/**
 * Copies the item to the given folder and returns the resulting item.
 *
 * @param DestFldr  This is an input parameter.
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public IDispatch copy(Folder DestFldr) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        // Arguments go in native order: the destination folder as input first, then the
        // out-pointer that receives the copied item. The (Parameter) cast below throws
        // ClassCastException for any Folder implementation that is not also a Parameter.
        invokeStandardVirtualMethod(52, STDCALL,
            new Parameter[]{
                 DestFldr != null ? new Const((Parameter) DestFldr) : PTR_NULL,
                 Item != null ? new Pointer(Item) : PTR_NULL
            }
        );
        return Item;
    }

    /**
     * Array overload of copy. It uses the same slot 52 as the single-folder form but sends the
     * folders packed into one ComplexArray argument instead of a single object.
     */
    public IDispatch copy(Folder[] DestFldr) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        // The array cast needs the array's runtime component type to be a Parameter subtype. An
        // array created as new Folder[n] throws ClassCastException here even if every element is a
        // Parameter. The null check below is always true because the array was just constructed.
        ComplexArray DestFldrArray = new ComplexArray((Parameter[]) DestFldr);
        invokeStandardVirtualMethod(52, STDCALL,
            new Parameter[]{
                 DestFldrArray != null ? new Const(DestFldrArray) : PTR_NULL,
                 Item != null ? new Pointer(Item) : PTR_NULL
            }
        );
        return Item;
    }
    

/**
 * Deletes the object.
 *
 * @throws ComException  if handled COM error occurs.
 */
    public void delete() throws ComException {
        // Slot 53 takes no arguments. After a successful call, this wrapper still holds its COM
        // pointer, because nothing in this method clears it.
        invokeStandardVirtualMethod(53, STDCALL,
            new Parameter[]{
            }
        );
    }

    

/**
 * Prints the item.
 *
 * @throws ComException  if handled COM error occurs.
 */
    public void print() throws ComException {
        // Slot 54 takes no arguments.
        invokeStandardVirtualMethod(54, STDCALL,
            new Parameter[]{
            }
        );
    }

    

/**
 * Saves the item to the specified location given a path and save format.
 *
 * @param Path  This is an input parameter.
 * @param Type  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void saveAs(BStr Path,
                       Variant Type) throws ComException {
        // Path is a string pointer and becomes PTR_NULL when null. Type is a Variant passed by
        // value with no null substitution, so a null Type goes into the argument array as null.
        invokeStandardVirtualMethod(55, STDCALL,
            new Parameter[]{
                 Path != null ? new Const(Path) : PTR_NULL,
                 Type
            }
        );
    }

    

/**
 * Returns the name of the distribution list.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getDLName() throws ComException {
        BStr DLName = new BStr();
        invokeStandardVirtualMethod(56, STDCALL,
            new Parameter[]{
                 DLName != null ? new Pointer(DLName) : PTR_NULL
            }
        );
        return DLName;
    }

    

/**
 * Sets the name of the distribution list.
 *
 * @param DLName  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setDLName(BStr DLName) throws ComException {
        invokeStandardVirtualMethod(57, STDCALL,
            new Parameter[]{
                 DLName != null ? new Const(DLName) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the number of members in the distribution list. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Int32 getMemberCount() throws ComException {
        Int32 MemberCount = new Int32();
        // Read-only count with a single slot (58). There is no setter slot next to it.
        invokeStandardVirtualMethod(58, STDCALL,
            new Parameter[]{
                 MemberCount != null ? new Pointer(MemberCount) : PTR_NULL
            }
        );
        return MemberCount;
    }

    

/**
 * Returns the checksum of the distribution list. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Int32 getCheckSum() throws ComException {
        Int32 CheckSum = new Int32();
        // Read-only with a single slot (59). Slot 60 that follows belongs to Members.
        invokeStandardVirtualMethod(59, STDCALL,
            new Parameter[]{
                 CheckSum != null ? new Pointer(CheckSum) : PTR_NULL
            }
        );
        return CheckSum;
    }

    

/**
 * Returns the members of the distribution list.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Variant getMembers() throws ComException {
        Variant Members = new Variant();
        // The Variant is an out-parameter here, and the callee decides what type it holds.
        invokeStandardVirtualMethod(60, STDCALL,
            new Parameter[]{
                 Members != null ? new Pointer(Members) : PTR_NULL
            }
        );
        return Members;
    }

    

/**
 * Sets the members of the distribution list.
 *
 * @param Members  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setMembers(Variant Members) throws ComException {
        // The Variant is passed by value as given. Compare getMembers, which passes an empty
        // Variant by Pointer to be filled in.
        invokeStandardVirtualMethod(61, STDCALL,
            new Parameter[]{
                 Members
            }
        );
    }

    

/**
 * Returns the one-off members of the distribution list.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Variant getOneOffMembers() throws ComException {
        Variant OneOffMembers = new Variant();
        invokeStandardVirtualMethod(62, STDCALL,
            new Parameter[]{
                 OneOffMembers != null ? new Pointer(OneOffMembers) : PTR_NULL
            }
        );
        return OneOffMembers;
    }

    

/**
 * Sets the one-off members of the distribution list.
 *
 * @param OneOffMembers  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setOneOffMembers(Variant OneOffMembers) throws ComException {
        invokeStandardVirtualMethod(63, STDCALL,
            new Parameter[]{
                 OneOffMembers
            }
        );
    }

    

/**
 * Returns the Links collection for this object. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Links getLinks() throws ComException {
        LinksImpl Links = new LinksImpl();
        // Slot 64 fills a fresh LinksImpl. Slots 65 and 66 that follow are add and remove
        // recipient, not a setter.
        invokeStandardVirtualMethod(64, STDCALL,
            new Parameter[]{
                 Links != null ? new Pointer(Links) : PTR_NULL
            }
        );
        return Links;
    }

    

/**
 * Adds recipients to the distribution list.
 *
 * @param Recipients  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void addRecipient(Recipients Recipients) throws ComException {
        // Slot 65 takes a Recipients collection. The single-Recipient addRecipient uses slot 70,
        // so the argument's static type picks the native method. A bare null literal matches all
        // four addRecipient overloads and will not compile without a cast, and that cast then
        // decides which slot is called.
        invokeStandardVirtualMethod(65, STDCALL,
            new Parameter[]{
                 Recipients != null ? new Const((Parameter) Recipients) : PTR_NULL
            }
        );
    }

    /**
     * Array form of slot 65. The Recipients[] must have a Parameter-subtype runtime component type
     * or the cast below throws ClassCastException.
     */
    public void addRecipient(Recipients[] Recipients) throws ComException {
        ComplexArray RecipientsArray = new ComplexArray((Parameter[]) Recipients);
        invokeStandardVirtualMethod(65, STDCALL,
            new Parameter[]{
                 RecipientsArray != null ? new Const(RecipientsArray) : PTR_NULL
            }
        );
    }
    

/**
 * Removes the given recipients from the distribution list.
 *
 * @param Recipients  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void removeRecipient(Recipients Recipients) throws ComException {
        // Slot 66 takes a Recipients collection, while the single-Recipient removeRecipient uses
        // slot 71. As with addRecipient, a bare null argument must be cast to pick one.
        invokeStandardVirtualMethod(66, STDCALL,
            new Parameter[]{
                 Recipients != null ? new Const((Parameter) Recipients) : PTR_NULL
            }
        );
    }

    /**
     * Array form of slot 66, with the same array-cast precondition as the other array overloads.
     */
    public void removeRecipient(Recipients[] Recipients) throws ComException {
        ComplexArray RecipientsArray = new ComplexArray((Parameter[]) Recipients);
        invokeStandardVirtualMethod(66, STDCALL,
            new Parameter[]{
                 RecipientsArray != null ? new Const(RecipientsArray) : PTR_NULL
            }
        );
    }
    

/**
 * Returns the recipient at the given index.
 *
 * @param Index  This is an input parameter.
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Recipient getRecipient(Int32 Index) throws ComException {
        // A RecipientWrapper is the out-parameter holder here, not a ...Impl class like the other
        // object getters use. It is returned through the Recipient interface.
        RecipientWrapper Recipient = new RecipientWrapper();
        // The index is an input passed by value and comes first. The out-pointer for the Recipient
        // comes last. Swapping the two breaks the native call.
        invokeStandardVirtualMethod(67, STDCALL,
            new Parameter[]{
                 Index,
                 Recipient != null ? new Pointer(Recipient) : PTR_NULL
            }
        );
        return Recipient;
    }

    

/**
 * Returns the download state of the item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public DownloadState getDownloadState() throws ComException {
        DownloadState DownloadState = new DownloadState();
        // Read-only. DownloadState is filled through the pointer, and slot 69 that follows is
        // clearTask, not a setter.
        invokeStandardVirtualMethod(68, STDCALL,
            new Parameter[]{
                 DownloadState != null ? new Pointer(DownloadState) : PTR_NULL
            }
        );
        return DownloadState;
    }

    

/**
 * Clears the task marking of the item.
 *
 * @throws ComException  if handled COM error occurs.
 */
    public void clearTask() throws ComException {
        // Slot 69. A second no-argument clear operation, clearTask_(), sits at slot 100, and the
        // two must not be merged.
        invokeStandardVirtualMethod(69, STDCALL,
            new Parameter[]{
            }
        );
    }

    

/**
 * Adds a recipient to the distribution list.
 *
 * @param Recipient  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void addRecipient(Recipient Recipient) throws ComException {
        // Slot 70 takes one Recipient. The Recipients-collection overload goes to slot 65 instead.
        // The (Parameter) cast throws ClassCastException for a Recipient implementation that is
        // not a Parameter.
        invokeStandardVirtualMethod(70, STDCALL,
            new Parameter[]{
                 Recipient != null ? new Const((Parameter) Recipient) : PTR_NULL
            }
        );
    }

    /**
     * Array form of slot 70. The cast below needs the array's runtime component type to be a
     * Parameter subtype.
     */
    public void addRecipient(Recipient[] Recipient) throws ComException {
        ComplexArray RecipientArray = new ComplexArray((Parameter[]) Recipient);
        invokeStandardVirtualMethod(70, STDCALL,
            new Parameter[]{
                 RecipientArray != null ? new Const(RecipientArray) : PTR_NULL
            }
        );
    }
    

/**
 * Removes a given recipient from the distribution list.
 *
 * @param Recipient  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void removeRecipient(Recipient Recipient) throws ComException {
        // Slot 71 takes one Recipient, and the collection form goes to slot 66. The cast to
        // Parameter has the same precondition as in addRecipient.
        invokeStandardVirtualMethod(71, STDCALL,
            new Parameter[]{
                 Recipient != null ? new Const((Parameter) Recipient) : PTR_NULL
            }
        );
    }

    /**
     * Array form of slot 71, with the same array-cast precondition.
     */
    public void removeRecipient(Recipient[] Recipient) throws ComException {
        ComplexArray RecipientArray = new ComplexArray((Parameter[]) Recipient);
        invokeStandardVirtualMethod(71, STDCALL,
            new Parameter[]{
                 RecipientArray != null ? new Const(RecipientArray) : PTR_NULL
            }
        );
    }
    

/**
 * Returns the ItemProperties collection of the item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public ItemProperties getItemProperties() throws ComException {
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
        // Slot 72 fills a fresh ItemPropertiesImpl holder.
        invokeStandardVirtualMethod(72, STDCALL,
            new Parameter[]{
                 ItemProperties != null ? new Pointer(ItemProperties) : PTR_NULL
            }
        );
        return ItemProperties;
    }

    

/**
 * Returns the download marking of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public MarkForDownload getMarkForDownload() throws ComException {
        MarkForDownload MarkForDownload = new MarkForDownload();
        // Read-write pair at slots 73 and 74. The setter passes MarkForDownload by value.
        invokeStandardVirtualMethod(73, STDCALL,
            new Parameter[]{
                 MarkForDownload != null ? new Pointer(MarkForDownload) : PTR_NULL
            }
        );
        return MarkForDownload;
    }

    

/**
 * Sets the download marking of the item.
 *
 * @param MarkForDownload  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setMarkForDownload(MarkForDownload MarkForDownload) throws ComException {
        invokeStandardVirtualMethod(74, STDCALL,
            new Parameter[]{
                 MarkForDownload
            }
        );
    }

    

/**
 * Returns a value that indicates whether the item is in conflict. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isConflict() throws ComException {
        VariantBool IsConflict = new VariantBool();
        // Read-only VariantBool at slot 75. Slot 76 that follows is a separate read-only property.
        invokeStandardVirtualMethod(75, STDCALL,
            new Parameter[]{
                 IsConflict != null ? new Pointer(IsConflict) : PTR_NULL
            }
        );
        return IsConflict;
    }

    

/**
 * Returns a value that indicates whether the item is an automatically resolved winner of a conflict. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isAutoResolvedWinner() throws ComException {
        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(76, STDCALL,
            new Parameter[]{
                 AutoResolvedWinner != null ? new Pointer(AutoResolvedWinner) : PTR_NULL
            }
        );
        return AutoResolvedWinner;
    }

    

/**
 * Returns the Conflicts collection of this item. Read-only.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Conflicts getConflicts() throws ComException {
        ConflictCollectionImpl Conflicts = new ConflictCollectionImpl();
        // The Conflicts collection comes back as a new ConflictCollectionImpl filled through the
        // pointer.
        invokeStandardVirtualMethod(77, STDCALL,
            new Parameter[]{
                 Conflicts != null ? new Pointer(Conflicts) : PTR_NULL
            }
        );
        return Conflicts;
    }

    

/**
 * Returns a PropertyAccessor object for the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public PropertyAccessor getPropertyAccessor() throws ComException {
        PropertyAccessorImpl PropertyAccessor = new PropertyAccessorImpl();
        // Slot 78 fills a fresh PropertyAccessorImpl, and each call returns a separate wrapper.
        invokeStandardVirtualMethod(78, STDCALL,
            new Parameter[]{
                 PropertyAccessor != null ? new Pointer(PropertyAccessor) : PTR_NULL
            }
        );
        return PropertyAccessor;
    }

    

/**
 * Returns the task subject of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getTaskSubject() throws ComException {
        BStr TaskSubject = new BStr();
        invokeStandardVirtualMethod(79, STDCALL,
            new Parameter[]{
                 TaskSubject != null ? new Pointer(TaskSubject) : PTR_NULL
            }
        );
        return TaskSubject;
    }

    

/**
 * Sets the task subject of the item.
 *
 * @param TaskSubject  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setTaskSubject(BStr TaskSubject) throws ComException {
        invokeStandardVirtualMethod(80, STDCALL,
            new Parameter[]{
                 TaskSubject != null ? new Const(TaskSubject) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the task due date of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getTaskDueDate() throws ComException {
        Date TaskDueDate = new Date();
        invokeStandardVirtualMethod(81, STDCALL,
            new Parameter[]{
                 TaskDueDate != null ? new Pointer(TaskDueDate) : PTR_NULL
            }
        );
        return TaskDueDate;
    }

    

/**
 * Sets the task due date of the item.
 *
 * @param TaskDueDate  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setTaskDueDate(Date TaskDueDate) throws ComException {
        invokeStandardVirtualMethod(82, STDCALL,
            new Parameter[]{
                 TaskDueDate
            }
        );
    }

    

/**
 * Returns the task start date of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getTaskStartDate() throws ComException {
        Date TaskStartDate = new Date();
        invokeStandardVirtualMethod(83, STDCALL,
            new Parameter[]{
                 TaskStartDate != null ? new Pointer(TaskStartDate) : PTR_NULL
            }
        );
        return TaskStartDate;
    }

    

/**
 * Sets the task start date of the item.
 *
 * @param TaskStartDate  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setTaskStartDate(Date TaskStartDate) throws ComException {
        invokeStandardVirtualMethod(84, STDCALL,
            new Parameter[]{
                 TaskStartDate
            }
        );
    }

    

/**
 * Returns the date on which the task was completed.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getTaskCompletedDate() throws ComException {
        Date TaskCompletedDate = new Date();
        invokeStandardVirtualMethod(85, STDCALL,
            new Parameter[]{
                 TaskCompletedDate != null ? new Pointer(TaskCompletedDate) : PTR_NULL
            }
        );
        return TaskCompletedDate;
    }

    

/**
 * Sets the date on which the task was completed.
 *
 * @param TaskCompletedDate  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setTaskCompletedDate(Date TaskCompletedDate) throws ComException {
        invokeStandardVirtualMethod(86, STDCALL,
            new Parameter[]{
                 TaskCompletedDate
            }
        );
    }

    

/**
 * Returns the to-do task ordinal of the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getToDoTaskOrdinal() throws ComException {
        Date ToDoTaskOrdinal = new Date();
        invokeStandardVirtualMethod(87, STDCALL,
            new Parameter[]{
                 ToDoTaskOrdinal != null ? new Pointer(ToDoTaskOrdinal) : PTR_NULL
            }
        );
        return ToDoTaskOrdinal;
    }

    

/**
 * Sets the to-do task ordinal of the item.
 *
 * @param ToDoTaskOrdinal  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setToDoTaskOrdinal(Date ToDoTaskOrdinal) throws ComException {
        // Date values are passed by value. A null Date is not replaced by PTR_NULL.
        invokeStandardVirtualMethod(88, STDCALL,
            new Parameter[]{
                 ToDoTaskOrdinal
            }
        );
    }

    

/**
 * Returns whether the reminder overrides the default reminder settings.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isReminderOverrideDefault() throws ComException {
        VariantBool ReminderOverrideDefault = new VariantBool();
        invokeStandardVirtualMethod(89, STDCALL,
            new Parameter[]{
                 ReminderOverrideDefault != null ? new Pointer(ReminderOverrideDefault) : PTR_NULL
            }
        );
        return ReminderOverrideDefault;
    }

    

/**
 * Sets whether the reminder overrides the default reminder settings.
 *
 * @param ReminderOverrideDefault  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setReminderOverrideDefault(VariantBool ReminderOverrideDefault) throws ComException {
        invokeStandardVirtualMethod(90, STDCALL,
            new Parameter[]{
                 ReminderOverrideDefault
            }
        );
    }

    

/**
 * Returns whether the reminder plays a sound.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isReminderPlaySound() throws ComException {
        VariantBool ReminderPlaySound = new VariantBool();
        invokeStandardVirtualMethod(91, STDCALL,
            new Parameter[]{
                 ReminderPlaySound != null ? new Pointer(ReminderPlaySound) : PTR_NULL
            }
        );
        return ReminderPlaySound;
    }

    

/**
 * Sets whether the reminder plays a sound.
 *
 * @param ReminderPlaySound  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setReminderPlaySound(VariantBool ReminderPlaySound) throws ComException {
        invokeStandardVirtualMethod(92, STDCALL,
            new Parameter[]{
                 ReminderPlaySound
            }
        );
    }

    

/**
 * Returns whether a reminder is set for the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isReminderSet() throws ComException {
        VariantBool ReminderSet = new VariantBool();
        invokeStandardVirtualMethod(93, STDCALL,
            new Parameter[]{
                 ReminderSet != null ? new Pointer(ReminderSet) : PTR_NULL
            }
        );
        return ReminderSet;
    }

    

/**
 * Sets whether a reminder is set for the item.
 *
 * @param ReminderSet  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setReminderSet(VariantBool ReminderSet) throws ComException {
        invokeStandardVirtualMethod(94, STDCALL,
            new Parameter[]{
                 ReminderSet
            }
        );
    }

    

/**
 * Returns the sound file of the reminder.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public BStr getReminderSoundFile() throws ComException {
        BStr ReminderSoundFile = new BStr();
        invokeStandardVirtualMethod(95, STDCALL,
            new Parameter[]{
                 ReminderSoundFile != null ? new Pointer(ReminderSoundFile) : PTR_NULL
            }
        );
        return ReminderSoundFile;
    }

    

/**
 * Sets the sound file of the reminder.
 *
 * @param ReminderSoundFile  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setReminderSoundFile(BStr ReminderSoundFile) throws ComException {
        invokeStandardVirtualMethod(96, STDCALL,
            new Parameter[]{
                 ReminderSoundFile != null ? new Const(ReminderSoundFile) : PTR_NULL
            }
        );
    }

    

/**
 * Returns the time of the reminder for the item.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public Date getReminderTime() throws ComException {
        Date ReminderTime = new Date();
        invokeStandardVirtualMethod(97, STDCALL,
            new Parameter[]{
                 ReminderTime != null ? new Pointer(ReminderTime) : PTR_NULL
            }
        );
        return ReminderTime;
    }

    

/**
 * Sets the time of the reminder for the item.
 *
 * @param ReminderTime  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setReminderTime(Date ReminderTime) throws ComException {
        invokeStandardVirtualMethod(98, STDCALL,
            new Parameter[]{
                 ReminderTime
            }
        );
    }

    

/**
 * Marks the item as a task with the given interval.
 *
 * @param MarkInterval  This is an input parameter.
 * @throws ComException  if handled COM error occurs.
 */
    public void setMarkInterval(MarkInterval MarkInterval) throws ComException {
        // Slot 99 has no matching getter in this class, so MarkInterval can be written but not
        // read back through this wrapper.
        invokeStandardVirtualMethod(99, STDCALL,
            new Parameter[]{
                 MarkInterval
            }
        );
    }

    

/**
 * Clears the task-related properties of the item.
 *
 * @throws ComException  if handled COM error occurs.
 */
    public void clearTask_() throws ComException {
        // The trailing underscore keeps this name distinct from clearTask(), which has the same
        // empty signature. The two call different slots (100 here, 69 there), so they cannot be
        // swapped for each other.
        invokeStandardVirtualMethod(100, STDCALL,
            new Parameter[]{
            }
        );
    }

    

/**
 * Returns whether the item is marked as a task.
 *
 * @return  Function return value.
 * @throws ComException  if handled COM error occurs.
 */
    public VariantBool isMarkedAsTask() throws ComException {
        VariantBool IsMarkedAsTask = new VariantBool();
        // Slot 101 is the last slot this class calls. Any later methods of the interface are not
        // reachable through this wrapper.
        invokeStandardVirtualMethod(101, STDCALL,
            new Parameter[]{
                 IsMarkedAsTask != null ? new Pointer(IsMarkedAsTask) : PTR_NULL
            }
        );
        return IsMarkedAsTask;
    }

    

/**
 * Returns the identifier of the interface which is declared in the IDL definition of the COM class.
 *
 * @return identifier of the interface.
 */
    public IID getIID() {
        // Returns the shared static instance, not a copy. Changing it changes the IID for all
        // instances.
        return interfaceId;
    }

    /**
     * Returns a new object initialized with the pointer to the COM object copied from specified object.
     *
     * @return a new object initialized with the pointer to the COM object copied from specified object.
     */
    public Object clone() { return new MailItemImpl(this); }
}
