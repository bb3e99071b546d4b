/*
 * Exposes a COM mail item to Java through MailItemInterface3, one method per interface slot.
 * Getters use an out-parameter pattern: an empty holder of the result type is created and passed
 * as a Pointer to invokeStandardVirtualMethod, and the filled holder is returned. Holders include
 * BStr, Int32, Date, VariantBool, or a wrapper class for a sub-object such as the actions or
 * attachments collection. Setters and actions pass their arguments in the order the slot expects,
 * with strings wrapped in Const and a null string sent as a null pointer. Slots run without gaps
 * from 7 to 65 in declaration order; copyToFolders calls no slot of its own and loops over copyTo.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.MailItemInterface3;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Sensitivity;

/**
 * COM wrapper; each method calls the interface method at the given vtable index.
 **/
public class MailItemDispatch3
    extends IDispatchImpl
    implements MailItemInterface3
{

    public static final String INTERFACE_IDENTIFIER = "{00063020-0000-0000-C000-000000000046}";

    /**
     * Built once from INTERFACE_IDENTIFIER at class load and returned by getIID for every
     * instance.
     */
    private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

    public MailItemDispatch3()
    {
    }

    protected MailItemDispatch3(IUnknownImpl pInterface) throws ComException
    {
        super(pInterface);
    }

    /**
     * Wraps an existing interface reference through IDispatchImpl without creating a COM object.
     */
    public MailItemDispatch3(IUnknown pInterface) throws ComException
    {
        super(pInterface);
    }

    /**
     * Creates a fresh COM object of class rclsid in the given context.
     */
    public MailItemDispatch3(CLSID rclsid, ClsCtx dwClsContext) throws ComException
    {
        super(rclsid, dwClsContext);
    }

    /**
     * Like the constructor above, but with pUnkOuter as the outer object for COM aggregation.
     */
    public MailItemDispatch3(CLSID rclsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(rclsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        // Slots 7 to 10 (application, item class, session, parent) match the numbers used in
        // ColumnItemDispatch.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(Application == null) ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getItemClass() throws ComException
    {
        ClassProperty ItemClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(ItemClass == null) ? PTR_NULL : new Pointer(ItemClass)});
        return ItemClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(Session == null) ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        // The parent comes back in a plain IDispatchImpl holder, not in a typed wrapper.
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {(Parent == null) ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public com.evnorex.personal.outlook.api.Actions getActions() throws ComException
    {
        // Collection slots such as 11 (actions) and 12 (attachments) fill an object of the
        // concrete wrapper class, which is returned under the api interface type.
        ActionCollectionImpl Actions = new ActionCollectionImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(Actions == null) ? PTR_NULL : new Pointer(Actions)});
        return Actions;
    }

    public com.evnorex.personal.outlook.api.Attachments getAttachments() throws ComException
    {
        AttachmentCollectionImpl Attachments = new AttachmentCollectionImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {(Attachments == null) ? PTR_NULL : new Pointer(Attachments)});
        return Attachments;
    }

    public BStr getBillingInformation() throws ComException
    {
        BStr BillingInformation = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {(BillingInformation == null) ? PTR_NULL : new Pointer(BillingInformation)});
        return BillingInformation;
    }

    public void setBillingInformation(BStr BillingInformation) throws ComException
    {
        // Slots 13 and 14 are the billing pair; a null argument becomes a null pointer rather than
        // an empty string.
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
        // Body, categories and companies follow the same getter/setter pairing at 15/16, 17/18 and
        // 19/20.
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

    public BStr getConversationIndex() throws ComException
    {
        // Slots 21 to 24 (conversation index, conversation topic, creation time, entry id) are
        // read-only, so their numbers follow one another with no setter between them.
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

    public Date getCreationTime() throws ComException
    {
        Date CreationTime = new Date();
        // The Date holder receives the creation time written by the call; the last modification
        // time at slot 29 is read the same way.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {(CreationTime == null) ? PTR_NULL : new Pointer(CreationTime)});
        return CreationTime;
    }

    public BStr getEntryId() throws ComException
    {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {(EntryID == null) ? PTR_NULL : new Pointer(EntryID)});
        return EntryID;
    }

    public FormDescription2 getFormDescription() throws ComException
    {
        // Filled into a FormDescriptionImpl and returned as FormDescription2.
        FormDescriptionImpl FormDescription = new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {(FormDescription == null) ? PTR_NULL : new Pointer(FormDescription)});
        return FormDescription;
    }

    public com.evnorex.personal.outlook.api.Inspector getInspector() throws ComException
    {
        WindowDispatch GetInspector = new WindowDispatch();
        // The inspector is written into a WindowDispatch holder and returned under the api
        // Inspector type.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {(GetInspector == null) ? PTR_NULL : new Pointer(GetInspector)});
        return GetInspector;
    }

    public com.evnorex.personal.outlook.api.Importance getImportance() throws ComException
    {
        com.evnorex.personal.outlook.api.Importance Importance = new com.evnorex.personal.outlook.api.Importance();
        // Importance is a getter/setter pair at 27 and 28; the setter passes the value itself with
        // no Const wrapper and no null check.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {(Importance == null) ? PTR_NULL : new Pointer(Importance)});
        return Importance;
    }

    public void setImportance(com.evnorex.personal.outlook.api.Importance Importance) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {Importance});
    }

    public Date getLastModificationTime() throws ComException
    {
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {(LastModificationTime == null) ? PTR_NULL : new Pointer(LastModificationTime)});
        return LastModificationTime;
    }

    public IUnknown getMapiObject() throws ComException
    {
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        // Slot 30 yields an untyped IUnknownImpl; nothing in this method asks it for a more
        // specific interface.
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
        // Mileage is held as a string, not a number, and is set through slot 34 with the usual
        // Const wrapping.
        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {(Mileage == null) ? PTR_NULL : new Pointer(Mileage)});
        return Mileage;
    }

    public void setMileage(BStr Mileage) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {(Mileage == null) ? PTR_NULL : new Const(Mileage)});
    }

    public VariantBool getNoAging() throws ComException
    {
        VariantBool NoAging = new VariantBool();
        // NoAging is a VariantBool pair at 35 and 36; the setter passes the holder directly.
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {(NoAging == null) ? PTR_NULL : new Pointer(NoAging)});
        return NoAging;
    }

    public void setNoAging(VariantBool NoAging) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {NoAging});
    }

    public Int32 getOutlookInternalVersion() throws ComException
    {
        Int32 OutlookInternalVersion = new Int32();
        // Slots 37 and 38 report the version twice, first as an Int32 and then as a BStr, and
        // neither has a setter.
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
        // Slot 39 is read-only, so sensitivity takes 40 and 41.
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
        // Size at 42 has no setter, which puts the subject pair at 43 and 44.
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

    public VariantBool isUnread() throws ComException
    {
        VariantBool UnRead = new VariantBool();
        // Unread is a VariantBool pair at 45 and 46; the setter passes the holder without Const.
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {(UnRead == null) ? PTR_NULL : new Pointer(UnRead)});
        return UnRead;
    }

    public void setUnread(VariantBool UnRead) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {UnRead});
    }

    public com.evnorex.personal.outlook.api.UserProperties2 getUserProperties() throws ComException
    {
        UserPropertiesImpl UserProperties = new UserPropertiesImpl();
        // Filled into a UserPropertiesImpl and returned as UserProperties2.
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {(UserProperties == null) ? PTR_NULL : new Pointer(UserProperties)});
        return UserProperties;
    }

    public void saveWithMode(com.evnorex.personal.outlook.api.SaveMode SaveMode) throws ComException
    {
        // The save mode uses slot 48, while the argument-free save() uses a separate slot, 58.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {SaveMode});
    }

    public IDispatch getItem() throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        // The item at slot 49 comes back in a generic IDispatchImpl holder.
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {(Item == null) ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    public void display() throws ComException
    {
        // Actions with no arguments still pass an empty Parameter array.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {});
    }

    public void displayModal(Variant Modal) throws ComException
    {
        // The Variant goes through as it is, so the caller chooses how Modal is encoded.
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {Modal});
    }

    public IDispatch copyTo(com.evnorex.personal.outlook.api.Folder DestFldr) throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        // Passes two arguments in order: the destination folder as Const, then a Pointer for the
        // copy the call returns. The cast needs the Folder object to also be a Parameter, or a
        // ClassCastException is thrown; a null folder is sent as a null pointer.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {(DestFldr == null) ? PTR_NULL : new Const((Parameter) DestFldr), (Item == null) ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    public IDispatch copyToFolders(com.evnorex.personal.outlook.api.Folder[] DestFldr) throws ComException
    {
        // Starting at null means an empty array returns null with no COM call; a null array throws
        // NullPointerException when DestFldr.length is read.
        IDispatch Item = null;
        // Slot 52 takes a single folder, so the item is copied to each folder in turn through
        // copyTo, and the copy made in the last folder is returned.
        for (int i = 0; i < DestFldr.length; i++)
        {
            // A failing copy throws its ComException out of the loop, so later folders are not
            // tried, and nothing here undoes the copies already made.
            Item = copyTo(DestFldr[i]);
        }
        return Item;
    }

    public void send() throws ComException
    {
        // Send (53) and delete (54) take no arguments and return nothing.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {});
    }

    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {});
    }

    public void saveAs(BStr Path, Variant Type) throws ComException
    {
        // Path is passed as Const, or as a null pointer when null, and Type follows as a bare
        // Variant in that order.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {(Path == null) ? PTR_NULL : new Const(Path), Type});
    }

    public com.evnorex.personal.outlook.api.Links getLinks() throws ComException
    {
        LinksImpl Links = new LinksImpl();
        // Filled into a LinksImpl and returned under the api Links type.
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {(Links == null) ? PTR_NULL : new Pointer(Links)});
        return Links;
    }

    public com.evnorex.personal.outlook.api.DownloadState getDownloadState() throws ComException
    {
        com.evnorex.personal.outlook.api.DownloadState DownloadState = new com.evnorex.personal.outlook.api.DownloadState();
        // Download state at 57 is read-only, while the mark for download at 60 and 61 can be both
        // read and set.
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {(DownloadState == null) ? PTR_NULL : new Pointer(DownloadState)});
        return DownloadState;
    }

    public void save() throws ComException
    {
        // Save with no arguments uses slot 58, separate from saveWithMode at 48.
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {});
    }

    public com.evnorex.personal.outlook.api.ItemProperties2 getItemProperties() throws ComException
    {
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
        // Filled into an ItemPropertiesImpl and returned as ItemProperties2.
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {(ItemProperties == null) ? PTR_NULL : new Pointer(ItemProperties)});
        return ItemProperties;
    }

    public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload() throws ComException
    {
        com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload = new com.evnorex.personal.outlook.api.MarkForDownload();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {(MarkForDownload == null) ? PTR_NULL : new Pointer(MarkForDownload)});
        return MarkForDownload;
    }

    public void setMarkForDownload(com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload) throws ComException
    {
        // The mark is passed as the parameter itself, like the other non-string setters.
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {MarkForDownload});
    }

    public VariantBool isConflict() throws ComException
    {
        VariantBool IsConflict = new VariantBool();
        // Slots 62 and 63 are read-only VariantBool flags.
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {(IsConflict == null) ? PTR_NULL : new Pointer(IsConflict)});
        return IsConflict;
    }

    public VariantBool isAutoResolvedWinner() throws ComException
    {
        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {(AutoResolvedWinner == null) ? PTR_NULL : new Pointer(AutoResolvedWinner)});
        return AutoResolvedWinner;
    }

    public Conflicts getConflicts() throws ComException
    {
        ConflictCollectionImpl Conflicts = new ConflictCollectionImpl();
        // Filled into a ConflictCollectionImpl and returned under the api Conflicts type.
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {(Conflicts == null) ? PTR_NULL : new Pointer(Conflicts)});
        return Conflicts;
    }

    public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor() throws ComException
    {
        PropertyAccessorImpl PropertyAccessor = new PropertyAccessorImpl();
        // Slot 65 is the highest in this wrapper; a new member added after it would take 66.
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {(PropertyAccessor == null) ? PTR_NULL : new Pointer(PropertyAccessor)});
        return PropertyAccessor;
    }

    public IID getIID()
    {
        // Returns the shared static IID instead of parsing the identifier on each call.
        return interfaceIid;
    }

    public Object clone()
    {
        // Wraps this instance through a wrapping constructor, not a CLSID one, so no new COM
        // object is created.
        return new MailItemDispatch3(this);
    }


}
