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
import com.evnorex.personal.outlook.api.MailItem4;

/**
 * Implementation of the COM interface "_TaskRequestItem".
 */
public class _TaskRequestItemImpl extends IDispatchImpl implements MailItem4 {
    /**
     * Interface identifier of "_TaskRequestItem".
     */
    public static final String INTERFACE_IDENTIFIER = "{00063036-0000-0000-C000-000000000046}";

    /**
     * Built once when the class loads, from INTERFACE_IDENTIFIER. A malformed identifier string
     * would therefore fail class initialisation, not a later call. getIID hands back this single
     * shared instance.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper with no interface pointer yet. Getters in this and other wrappers use such
     * an empty instance as the out-target a COM call fills in. Calling a method on it before it is
     * filled has nothing to dispatch to.
     */
    public _TaskRequestItemImpl() {
    }

    /**
     * Protected so that clone, and subclasses in this package, can build a second wrapper from an
     * existing implementation object.
     */
    protected _TaskRequestItemImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps an interface obtained elsewhere, such as the IDispatch returned by getParent or copy,
     * as this interface type. It may throw ComException, so the caller must be ready for the
     * object not to support it.
     */
    public _TaskRequestItemImpl(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context, rather than wrapping one
     * that already exists.
     */
    public _TaskRequestItemImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the class-and-context form, but with an outer unknown for aggregation. The outer
     * object is passed straight to the superclass.
     */
    public _TaskRequestItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Application</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Application getApplication()
            throws ComException {
        // Every getter follows this pattern. It creates an empty result object, passes a Pointer
        // to it as the out-argument, and returns it once the callee has written into it. The local
        // was just constructed, so the null test never picks PTR_NULL. If the call throws
        // ComException, the half-filled object is never returned.
        OutlookApplication Application = new OutlookApplication();
        // Slot numbers count vtable entries from zero. IUnknown takes 3 slots and IDispatch takes
        // 4 more, so 3 + 4 = 7 is the first slot of this interface. The remaining slots must keep
        // exactly the interface's declaration order. Renumbering or reordering any call here would
        // invoke a different native method with the wrong argument layout. The byte argument is
        // the same on every call in this class.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Class</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public ClassProperty getClassProperty()
            throws ComException {
        // The method is not named getClass because Object.getClass is final and returns
        // java.lang.Class. It reads the Class property at slot 8.
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                paramClass == null ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Session</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Session getSession()
            throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Parent</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public IDispatch getParent()
            throws ComException {
        // The parent comes back only as a generic IDispatch. Callers needing a specific interface
        // must wrap it themselves, for example through an IUnknown constructor of the target
        // wrapper.
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Actions</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Actions getActions()
            throws ComException {
        OfficeCollection Actions = new OfficeCollection();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                Actions == null ? PTR_NULL : new Pointer(Actions)});
        return Actions;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Attachments</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Attachments getAttachments()
            throws ComException {
        AttachmentCollection Attachments = new AttachmentCollection();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                Attachments == null ? PTR_NULL : new Pointer(Attachments)});
        return Attachments;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>BillingInformation</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getBillingInformation()
            throws ComException {
        BStr BillingInformation = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                BillingInformation == null ? PTR_NULL : new Pointer(BillingInformation)});
        return BillingInformation;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>BillingInformation</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param BillingInformation Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setBillingInformation(BStr BillingInformation)
            throws ComException {
        // Property puts take the value wrapped in Const as an input argument, and no out-argument.
        // A null value is sent as PTR_NULL rather than causing an exception here. Each put sits in
        // the slot right after its get: the get is 13 and the put is 14.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                BillingInformation == null ? PTR_NULL : (Parameter) new Const(BillingInformation)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Body</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getBody()
            throws ComException {
        BStr Body = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                Body == null ? PTR_NULL : new Pointer(Body)});
        return Body;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Body</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Body Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setBody(BStr Body)
            throws ComException {
        // Same input-only pattern as the other string puts: a null Body becomes PTR_NULL. Slot 16
        // follows the get at 15.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                Body == null ? PTR_NULL : (Parameter) new Const(Body)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Categories</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getCategories()
            throws ComException {
        BStr Categories = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                Categories == null ? PTR_NULL : new Pointer(Categories)});
        return Categories;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Categories</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Categories Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setCategories(BStr Categories)
            throws ComException {
        // Null Categories is passed as PTR_NULL. Slot 18 follows the get at 17.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                Categories == null ? PTR_NULL : (Parameter) new Const(Categories)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Companies</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getCompanies()
            throws ComException {
        BStr Companies = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                Companies == null ? PTR_NULL : new Pointer(Companies)});
        return Companies;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Companies</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Companies Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setCompanies(BStr Companies)
            throws ComException {
        // Null Companies is passed as PTR_NULL. Slot 20 follows the get at 19.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                Companies == null ? PTR_NULL : (Parameter) new Const(Companies)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>ConversationIndex</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getConversationIndex()
            throws ComException {
        // ConversationIndex and ConversationTopic at 21 and 22 have only gets, so the slot numbers
        // advance by one each, not two.
        BStr ConversationIndex = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                ConversationIndex == null ? PTR_NULL : new Pointer(ConversationIndex)});
        return ConversationIndex;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>ConversationTopic</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getConversationTopic()
            throws ComException {
        BStr ConversationTopic = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                ConversationTopic == null ? PTR_NULL : new Pointer(ConversationTopic)});
        return ConversationTopic;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>CreationTime</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Date getCreationTime()
            throws ComException {
        // The result is a COM Date filled in by the callee. Any conversion to a Java time type is
        // left to the caller.
        Date CreationTime = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
                CreationTime == null ? PTR_NULL : new Pointer(CreationTime)});
        return CreationTime;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>EntryID</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getEntryID()
            throws ComException {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
                EntryID == null ? PTR_NULL : new Pointer(EntryID)});
        return EntryID;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>FormDescription</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public FormDescription getFormDescription()
            throws ComException {
        FormDescriptionImpl FormDescription = new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
                FormDescription == null ? PTR_NULL : new Pointer(FormDescription)});
        return FormDescription;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>GetInspector</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Inspector getGetInspector()
            throws ComException {
        // The doubled "Get" in the name comes from the Automation property itself being called
        // GetInspector. Slot 26 is a property get like the others.
        WindowDispatch GetInspector = new WindowDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                GetInspector == null ? PTR_NULL : new Pointer(GetInspector)});
        return GetInspector;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Importance</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Importance getImportance()
            throws ComException {
        Importance Importance = new Importance();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
                Importance == null ? PTR_NULL : new Pointer(Importance)});
        return Importance;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Importance</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Importance Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setImportance(Importance Importance)
            throws ComException {
        // Enumeration values are passed as they are, with no Const wrapper and no null-to-PTR_NULL
        // substitution as in the string puts. Slot 28 follows the get at 27.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
                Importance});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>LastModificationTime</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Date getLastModificationTime()
            throws ComException {
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
                LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)});
        return LastModificationTime;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>MAPIOBJECT</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public IUnknown getMAPIOBJECT()
            throws ComException {
        // The MAPI object is returned only as IUnknown. Nothing here queries it for any further
        // interface.
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
                MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)});
        return MAPIOBJECT;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>MessageClass</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getMessageClass()
            throws ComException {
        BStr MessageClass = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
                MessageClass == null ? PTR_NULL : new Pointer(MessageClass)});
        return MessageClass;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>MessageClass</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param MessageClass Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setMessageClass(BStr MessageClass)
            throws ComException {
        // Null MessageClass is passed as PTR_NULL. Slot 32 follows the get at 31.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
                MessageClass == null ? PTR_NULL : (Parameter) new Const(MessageClass)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Mileage</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getMileage()
            throws ComException {
        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
                Mileage == null ? PTR_NULL : new Pointer(Mileage)});
        return Mileage;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Mileage</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Mileage Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setMileage(BStr Mileage)
            throws ComException {
        // Null Mileage is passed as PTR_NULL. Slot 34 follows the get at 33.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
                Mileage == null ? PTR_NULL : (Parameter) new Const(Mileage)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>NoAging</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public VariantBool getNoAging()
            throws ComException {
        VariantBool NoAging = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
                NoAging == null ? PTR_NULL : new Pointer(NoAging)});
        return NoAging;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>NoAging</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param NoAging Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setNoAging(VariantBool NoAging)
            throws ComException {
        // VariantBool is passed directly, with no Const wrapper and no null substitution. Slot 36
        // follows the get at 35.
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
                NoAging});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>OutlookInternalVersion</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Int32 getOutlookInternalVersion()
            throws ComException {
        // OutlookInternalVersion at 37 and OutlookVersion at 38 are get-only, so no put slot sits
        // between them.
        Int32 OutlookInternalVersion = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
                OutlookInternalVersion == null ? PTR_NULL : new Pointer(OutlookInternalVersion)});
        return OutlookInternalVersion;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>OutlookVersion</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getOutlookVersion()
            throws ComException {
        BStr OutlookVersion = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
                OutlookVersion == null ? PTR_NULL : new Pointer(OutlookVersion)});
        return OutlookVersion;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Saved</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public VariantBool getSaved()
            throws ComException {
        // Saved at 39 has no put. Sensitivity therefore starts at 40.
        VariantBool Saved = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
                Saved == null ? PTR_NULL : new Pointer(Saved)});
        return Saved;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Sensitivity</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Sensitivity getSensitivity()
            throws ComException {
        Sensitivity Sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
                Sensitivity == null ? PTR_NULL : new Pointer(Sensitivity)});
        return Sensitivity;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Sensitivity</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Sensitivity Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setSensitivity(Sensitivity Sensitivity)
            throws ComException {
        // The enumeration is passed directly, as in setImportance. Slot 41 follows the get at 40.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
                Sensitivity});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Size</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Int32 getSize()
            throws ComException {
        // Size at 42 is get-only and returned as Int32 exactly as the callee wrote it.
        Int32 Size = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
                Size == null ? PTR_NULL : new Pointer(Size)});
        return Size;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Subject</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public BStr getSubject()
            throws ComException {
        BStr Subject = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
                Subject == null ? PTR_NULL : new Pointer(Subject)});
        return Subject;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Subject</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param Subject Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setSubject(BStr Subject)
            throws ComException {
        // Null Subject is passed as PTR_NULL. Slot 44 follows the get at 43.
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
                Subject == null ? PTR_NULL : (Parameter) new Const(Subject)});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>UnRead</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public VariantBool getUnRead()
            throws ComException {
        VariantBool UnRead = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
                UnRead == null ? PTR_NULL : new Pointer(UnRead)});
        return UnRead;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>UnRead</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param UnRead Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setUnRead(VariantBool UnRead)
            throws ComException {
        // VariantBool is passed directly. Slot 46 follows the get at 45.
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
                UnRead});
    }

    /**
     * Calling the interface method "UserProperties". Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from this method call.
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public UserProperties getUserProperties()
            throws ComException {
        // This uses the same out-argument pattern as the property getters, at slot 47, the last
        // property before the interface methods begin.
        UserPropertiesImpl UserProperties = new UserPropertiesImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
                UserProperties == null ? PTR_NULL : new Pointer(UserProperties)});
        return UserProperties;
    }

    /**
     * Calling the interface method "Close".
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void close(SaveMode SaveMode)
            throws ComException {
        // SaveMode is passed straight through. Which save behaviour applies on close is decided
        // entirely by the enumeration value the caller supplies.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
                SaveMode});
    }

    /**
     * Calling the interface method "Copy". Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from this method call.
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public IDispatch copy()
            throws ComException {
        // The copy comes back as a generic IDispatch, not as this wrapper type. Callers wanting
        // task-request access must wrap it again.
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
                Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * Calling the interface method "Delete".
     * No parameter provided for the 0 length parameters list.
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void delete()
            throws ComException {
        // Delete takes no arguments, so an empty array is passed. It must not be null, since the
        // same call shape is used for every slot.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
    }

    /**
     * Calling the interface method "Display".
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void display(Variant Modal)
            throws ComException {
        // Modal is a Variant passed as is. The caller decides whether it carries a value.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
                Modal});
    }

    /**
     * Calling the interface method "Move". Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from this method call.
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public IDispatch move(Folder DestFldr)
            throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        // The input folder comes first and the out-pointer for the moved item second, matching the
        // native argument order. A null folder is sent as PTR_NULL. The cast to Parameter requires
        // the MAPIFolder implementation to be a Parameter, or a ClassCastException is raised
        // before the call.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
                DestFldr == null ? PTR_NULL : (Parameter) new Const((Parameter) DestFldr),
                Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * Calling the interface method "Move". Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from this method call.
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public IDispatch move(Folder[] DestFldr)
            throws ComException {
        return move(DestFldr[0]);
    }

    /**
     * Calling the interface method "PrintOut".
     * No parameter provided for the 0 length parameters list.
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void printOut()
            throws ComException {
        // PrintOut takes no arguments and returns nothing, so only the empty parameter array is
        // sent.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
    }

    /**
     * Calling the interface method "Save".
     * No parameter provided for the 0 length parameters list.
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void save()
            throws ComException {
        // Save takes no arguments. Changes made through the property puts are only persisted when
        // the native item is saved.
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
    }

    /**
     * Calling the interface method "SaveAs".
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void saveAs(BStr Path, Variant Type)
            throws ComException {
        // Path is an input string, sent as PTR_NULL when null. Type is a Variant passed as is, so
        // the caller controls whether a format is given.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
                Path == null ? PTR_NULL : (Parameter) new Const(Path),
                Type});
    }

    /**
     * Calling the interface method "GetAssociatedTask". Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from this method call.
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public TaskItem getAssociatedTask(VariantBool AddToTaskList)
            throws ComException {
        OutlookTaskItemImpl Item = new OutlookTaskItemImpl();
        // AddToTaskList goes first as an input flag, and the out-pointer for the task goes last.
        // The result is returned as a typed _TaskItem wrapper, unlike copy and move.
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
                AddToTaskList,
                Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Links</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Links getLinks()
            throws ComException {
        // Links at 57 begins the properties declared after GetAssociatedTask. Their slot numbers
        // continue from 56 without gaps.
        LinksImpl Links = new LinksImpl();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
                Links == null ? PTR_NULL : new Pointer(Links)});
        return Links;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>DownloadState</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public DownloadState getDownloadState()
            throws ComException {
        DownloadState DownloadState = new DownloadState();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{
                DownloadState == null ? PTR_NULL : new Pointer(DownloadState)});
        return DownloadState;
    }

    /**
     * Calling the interface method "ShowCategoriesDialog".
     * No parameter provided for the 0 length parameters list.
     *
     * @throws com.jniwrapper.win32.com.ComException
     *          In the case of the invocation target exception.
     */
    public void showCategoriesDialog()
            throws ComException {
        // ShowCategoriesDialog at 59 takes no arguments. Any dialog it shows is driven by the
        // native side.
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[0]);
    }

    /**
     * Calling the method corresponding to the Automation property <tt>ItemProperties</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public ItemProperties getItemProperties()
            throws ComException {
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
                ItemProperties == null ? PTR_NULL : new Pointer(ItemProperties)});
        return ItemProperties;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>MarkForDownload</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public MarkForDownload getMarkForDownload()
            throws ComException {
        // MarkForDownload has a get at 61 and a put at 62, following the same get-then-put layout
        // as the earlier properties.
        MarkForDownload MarkForDownload = new MarkForDownload();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{
                MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)});
        return MarkForDownload;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>MarkForDownload</tt> with
     * <code>propertyPut</code> flag.
     *
     * @param MarkForDownload Parameter to pass as the part of the Automation property call.
     * @throws ComException In the case of the invocation target exception.
     */
    public void setMarkForDownload(MarkForDownload MarkForDownload)
            throws ComException {
        // The enumeration is passed directly, as in the other enumeration puts.
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
                MarkForDownload});
    }

    /**
     * Calling the method corresponding to the Automation property <tt>IsConflict</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public VariantBool getIsConflict()
            throws ComException {
        // IsConflict at 63 and AutoResolvedWinner at 64 are get-only.
        VariantBool IsConflict = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{
                IsConflict == null ? PTR_NULL : new Pointer(IsConflict)});
        return IsConflict;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>AutoResolvedWinner</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public VariantBool getAutoResolvedWinner()
            throws ComException {
        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
                AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)});
        return AutoResolvedWinner;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>Conflicts</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public Conflicts getConflicts()
            throws ComException {
        Borders Conflicts = new Borders();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
                Conflicts == null ? PTR_NULL : new Pointer(Conflicts)});
        return Conflicts;
    }

    /**
     * Calling the method corresponding to the Automation property <tt>PropertyAccessor</tt> with
     * <code>propertyGet</code> flag. Creating the returning value using empty default constructor.
     *
     * @return Value retrieved from the Automation property.
     * @throws ComException In the case of the invocation target exception.
     */
    public PropertyAccessor getPropertyAccessor()
            throws ComException {
        // PropertyAccessor at 66 is the highest slot used. Any later interface member would take
        // slot 67.
        PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
                PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)});
        return PropertyAccessor;
    }

    /**
     * Returns the identifier this wrapper claims to implement. It must stay equal to
     * INTERFACE_IDENTIFIER for the wrapper to match its interface.
     */
    public IID getIID() {
        return interfaceIID;
    }

    /**
     * Builds a new wrapper through the protected IUnknownImpl constructor, using this object as
     * the source. The result has the same type, but it is a separate Java object.
     */
    public Object clone() {
        return new _TaskRequestItemImpl(this);
    }
}
