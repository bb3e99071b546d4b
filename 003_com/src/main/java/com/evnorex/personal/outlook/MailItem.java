/*
 * Exposes the properties and actions of a native mail item interface as Java methods by passing
 * each call to the inherited invokeStandardVirtualMethod with a hard-coded slot number. The
 * numbers start at 7 and rise to 166, and most read-write properties use two neighbouring slots.
 * Getters create an empty Java wrapper of the result type, pass a Pointer to it as the
 * out-parameter, and return that same wrapper once the native call has written into it. Setters
 * and actions send their arguments either wrapped in Const or as the value itself. The class holds
 * no state of its own beyond what the superclass keeps and one static IID shared by all instances;
 * every ComException from the native side passes to the caller uncaught.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PermissionService;
import com.evnorex.personal.outlook.api.Item2;

// COM wrapper for the mail item interface; each call goes to a fixed vtable slot.
public class MailItem
    extends IDispatchImpl implements Item2
{
    /**
     * Parsed once into mailItemIid below, so editing this string changes the interface identity
     * that every MailItem reports through getIID.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063034-0000-0000-C000-000000000046}";
    /**
     * Created once when the class loads and shared by all instances, so getIID returns the same
     * object each time and never parses the string again.
     */
    private static final IID mailItemIid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper with no interface bound; reply, replyAll and forward create instances
     * this way and let the native call write the new interface into them before returning.
     */
    public MailItem()
    {
    }

    /**
     * Protected, so only subclasses and same-package code can wrap an IUnknownImpl directly;
     * outside callers use the public IUnknown form below.
     */
    protected MailItem(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Hands an existing interface to the superclass constructor unchanged; any ComException raised
     * there reaches the caller, because this constructor declares it and does not catch it.
     */
    public MailItem(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Takes a class identifier and a COM class context instead of an existing pointer, and passes
     * both unchanged to the superclass constructor.
     */
    public MailItem(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the two-argument form, but it also forwards an outer unknown, which COM uses when a
     * new object is aggregated inside another; all three values go to the superclass unchanged.
     */
    public MailItem(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first one after the seven entries every IDispatch interface inherits:
     * QueryInterface, AddRef and Release from IUnknown at 0 to 2, and the four IDispatch members
     * at 3 to 6. Each later member takes the next number in the native interface's declared order.
     */
    public com.evnorex.personal.outlook.api.Application getApplication() throws com.jniwrapper.win32.com.ComException
    {
        // Allocated empty before the call; the Pointer built from it is the out-parameter, so the
        // object returned is the one the native method wrote the application interface into.
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
           Application == null ? PTR_NULL : new Pointer(Application)
        });
        return Application;
    }

    /**
     * The native method writes the item's class value into the ClassProperty wrapper through the
     * pointer, and the caller receives that wrapper directly.
     */
    public ClassProperty getItemClass() throws com.jniwrapper.win32.com.ComException
    {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
           paramClass == null ? PTR_NULL : new Pointer(paramClass)
        });
        return paramClass;
    }

    /**
     * Works like getApplication at slot 9, but the result is written into a SessionObject and
     * returned under the Session interface type.
     */
    public com.evnorex.personal.outlook.api.Session getSession() throws com.jniwrapper.win32.com.ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
           Session == null ? PTR_NULL : new Pointer(Session)
        });
        return Session;
    }

    /**
     * The parent comes back as a plain IDispatchImpl rather than a typed wrapper, so a caller who
     * needs a specific interface must wrap or query the result itself.
     */
    public IDispatch getParent() throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
           Parent == null ? PTR_NULL : new Pointer(Parent)
        });
        return Parent;
    }

    /**
     * Slot 11 writes into an OfficeCollection wrapper, which the caller receives typed as the
     * Actions interface.
     */
    public com.evnorex.personal.outlook.api.Actions getActions() throws com.jniwrapper.win32.com.ComException
    {
        OfficeCollection Actions = new OfficeCollection();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
           Actions == null ? PTR_NULL : new Pointer(Actions)
        });
        return Actions;
    }

    /**
     * Slot 12 fills an AttachmentCollection, which is returned typed as Attachments; each call
     * creates a new wrapper rather than reusing an earlier one.
     */
    public com.evnorex.personal.outlook.api.Attachments getAttachments() throws com.jniwrapper.win32.com.ComException
    {
        AttachmentCollection Attachments = new AttachmentCollection();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{
           Attachments == null ? PTR_NULL : new Pointer(Attachments)
        });
        return Attachments;
    }

    /**
     * A read-write string property takes two neighbouring slots with the getter first:
     * BillingInformation is read at 13 and written at 14. The value arrives in a new BStr filled
     * through the pointer.
     */
    public com.jniwrapper.win32.automation.types.BStr getBillingInformation() throws com.jniwrapper.win32.com.ComException
    {
        BStr BillingInformation = new BStr();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
           BillingInformation == null ? PTR_NULL : new Pointer(BillingInformation)
        });
        return BillingInformation;
    }

    /**
     * A string argument is wrapped in Const so it is sent as input only; a null argument is sent
     * as PTR_NULL in its place, so the native setter receives a null pointer rather than an empty
     * string.
     */
    public void setBillingInformation(com.jniwrapper.win32.automation.types.BStr BillingInformation) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{
            BillingInformation == null ? PTR_NULL : new Const(BillingInformation)
        });
    }

    /**
     * Body getter at 15 and setter at 16, kept apart from the HTMLBody pair at 76 and 77 and the
     * BodyFormat pair at 125 and 126.
     */
    public com.jniwrapper.win32.automation.types.BStr getBody() throws com.jniwrapper.win32.com.ComException
    {
        BStr Body = new BStr();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{
           Body == null ? PTR_NULL : new Pointer(Body)
        });
        return Body;
    }

    /**
     * Same Const or PTR_NULL handling as every other BStr setter in the class.
     */
    public void setBody(com.jniwrapper.win32.automation.types.BStr Body) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{
            Body == null ? PTR_NULL : new Const(Body)
        });
    }

    /**
     * Categories uses slots 17 and 18 and comes back as a single BStr; any splitting into separate
     * entries is left to the caller.
     */
    public com.jniwrapper.win32.automation.types.BStr getCategories() throws com.jniwrapper.win32.com.ComException
    {
        BStr Categories = new BStr();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{
           Categories == null ? PTR_NULL : new Pointer(Categories)
        });
        return Categories;
    }

    /**
     * Writes slot 18, the partner of the getter at 17.
     */
    public void setCategories(com.jniwrapper.win32.automation.types.BStr Categories) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{
            Categories == null ? PTR_NULL : new Const(Categories)
        });
    }

    /**
     * Companies getter at 19; the setter that follows uses 20.
     */
    public com.jniwrapper.win32.automation.types.BStr getCompanies() throws com.jniwrapper.win32.com.ComException
    {
        BStr Companies = new BStr();
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{
           Companies == null ? PTR_NULL : new Pointer(Companies)
        });
        return Companies;
    }

    /**
     * Slot 20, with the BStr wrapped in Const and a null argument replaced by PTR_NULL.
     */
    public void setCompanies(com.jniwrapper.win32.automation.types.BStr Companies) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{
            Companies == null ? PTR_NULL : new Const(Companies)
        });
    }

    /**
     * Read-only: ConversationIndex has a getter at 21 but no setter, so ConversationTopic takes
     * slot 22 with no gap between them.
     */
    public com.jniwrapper.win32.automation.types.BStr getConversationIndex() throws com.jniwrapper.win32.com.ComException
    {
        BStr ConversationIndex = new BStr();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{
           ConversationIndex == null ? PTR_NULL : new Pointer(ConversationIndex)
        });
        return ConversationIndex;
    }

    /**
     * Also read-only at 22, so the next property, CreationTime, starts at 23.
     */
    public com.jniwrapper.win32.automation.types.BStr getConversationTopic() throws com.jniwrapper.win32.com.ComException
    {
        BStr ConversationTopic = new BStr();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{
           ConversationTopic == null ? PTR_NULL : new Pointer(ConversationTopic)
        });
        return ConversationTopic;
    }

    /**
     * Times are returned in the library's COM Date wrapper and filled through the pointer like any
     * other out-parameter; CreationTime is read-only at 23.
     */
    public Date getCreationTime() throws com.jniwrapper.win32.com.ComException
    {
        Date CreationTime = new Date();
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{
           CreationTime == null ? PTR_NULL : new Pointer(CreationTime)
        });
        return CreationTime;
    }

    /**
     * EntryID is read-only at slot 24 and arrives as a BStr.
     */
    public com.jniwrapper.win32.automation.types.BStr getEntryID() throws com.jniwrapper.win32.com.ComException
    {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{
           EntryID == null ? PTR_NULL : new Pointer(EntryID)
        });
        return EntryID;
    }

    /**
     * Slot 25 writes into a FormDescriptionImpl, which is returned typed as FormDescription2.
     */
    public com.evnorex.personal.outlook.api.FormDescription2 getFormDescription() throws com.jniwrapper.win32.com.ComException
    {
        FormDescriptionImpl FormDescription = new FormDescriptionImpl();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{
           FormDescription == null ? PTR_NULL : new Pointer(FormDescription)
        });
        return FormDescription;
    }

    /**
     * Slot 26 writes the inspector into a WindowDispatch wrapper, which the caller receives typed
     * as Inspector.
     */
    public com.evnorex.personal.outlook.api.Inspector getInspector() throws com.jniwrapper.win32.com.ComException
    {
        WindowDispatch GetInspector = new WindowDispatch();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{
           GetInspector == null ? PTR_NULL : new Pointer(GetInspector)
        });
        return GetInspector;
    }

    /**
     * The importance comes back in its own wrapper type from the api package, filled through the
     * pointer at slot 27.
     */
    public com.evnorex.personal.outlook.api.Importance getImportance() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.Importance Importance = new com.evnorex.personal.outlook.api.Importance();
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{
           Importance == null ? PTR_NULL : new Pointer(Importance)
        });
        return Importance;
    }

    /**
     * Unlike the string setters, the Importance wrapper goes into the array as it is, with no
     * Const and no null replacement.
     */
    public void setImportance(com.evnorex.personal.outlook.api.Importance Importance) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{
            Importance
        });
    }

    /**
     * Read-only Date at slot 29; there is no setter, so getMapiObject follows at 30.
     */
    public Date getLastModificationTime() throws com.jniwrapper.win32.com.ComException
    {
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{
           LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)
        });
        return LastModificationTime;
    }

    /**
     * The MAPI object is written into a plain IUnknownImpl and returned under the IUnknown type,
     * with no richer wrapper around it.
     */
    public com.jniwrapper.win32.com.IUnknown getMapiObject() throws com.jniwrapper.win32.com.ComException
    {
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{
           MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)
        });
        return MAPIOBJECT;
    }

    /**
     * MessageClass pair at 31 and 32, the string form read here.
     */
    public com.jniwrapper.win32.automation.types.BStr getMessageClass() throws com.jniwrapper.win32.com.ComException
    {
        BStr MessageClass = new BStr();
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{
           MessageClass == null ? PTR_NULL : new Pointer(MessageClass)
        });
        return MessageClass;
    }

    /**
     * Slot 32 receives the new message class as a Const BStr, or PTR_NULL when the argument is
     * null.
     */
    public void setMessageClass(com.jniwrapper.win32.automation.types.BStr MessageClass) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{
            MessageClass == null ? PTR_NULL : new Const(MessageClass)
        });
    }

    /**
     * Mileage is exposed as a BStr at 33 even though its name suggests a number; the string is
     * passed through as the native side provides it.
     */
    public com.jniwrapper.win32.automation.types.BStr getMileage() throws com.jniwrapper.win32.com.ComException
    {
        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{
           Mileage == null ? PTR_NULL : new Pointer(Mileage)
        });
        return Mileage;
    }

    /**
     * Writes Mileage at slot 34.
     */
    public void setMileage(com.jniwrapper.win32.automation.types.BStr Mileage) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{
            Mileage == null ? PTR_NULL : new Const(Mileage)
        });
    }

    /**
     * Boolean properties use VariantBool in both directions: they are read through a pointer, as
     * here at 35, and written by putting the wrapper itself in the array.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getNoAging() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool NoAging = new VariantBool();
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{
           NoAging == null ? PTR_NULL : new Pointer(NoAging)
        });
        return NoAging;
    }

    /**
     * Slot 36, with the VariantBool placed in the array directly.
     */
    public void setNoAging(com.jniwrapper.win32.automation.types.VariantBool NoAging) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{
            NoAging
        });
    }

    /**
     * The numeric version is an Int32 at slot 37 and the string version is a separate BStr at 38;
     * both are read-only.
     */
    public Int32 getOutlookInternalVersion() throws com.jniwrapper.win32.com.ComException
    {
        Int32 OutlookInternalVersion = new Int32();
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{
           OutlookInternalVersion == null ? PTR_NULL : new Pointer(OutlookInternalVersion)
        });
        return OutlookInternalVersion;
    }

    /**
     * String form of the version at slot 38, independent of the Int32 at 37.
     */
    public com.jniwrapper.win32.automation.types.BStr getOutlookVersion() throws com.jniwrapper.win32.com.ComException
    {
        BStr OutlookVersion = new BStr();
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{
           OutlookVersion == null ? PTR_NULL : new Pointer(OutlookVersion)
        });
        return OutlookVersion;
    }

    /**
     * Saved is read-only at 39; there is no way to set it through this class.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getSaved() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool Saved = new VariantBool();
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{
           Saved == null ? PTR_NULL : new Pointer(Saved)
        });
        return Saved;
    }

    /**
     * Sensitivity getter at 40, filled into a new api Sensitivity wrapper.
     */
    public com.evnorex.personal.outlook.api.Sensitivity getSensitivity() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.Sensitivity Sensitivity = new com.evnorex.personal.outlook.api.Sensitivity();
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{
           Sensitivity == null ? PTR_NULL : new Pointer(Sensitivity)
        });
        return Sensitivity;
    }

    /**
     * Slot 41 receives the Sensitivity wrapper directly, the same way the other enumeration-style
     * setters do.
     */
    public void setSensitivity(com.evnorex.personal.outlook.api.Sensitivity Sensitivity) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{
            Sensitivity
        });
    }

    /**
     * Size is a read-only Int32 at slot 42.
     */
    public Int32 getSize() throws com.jniwrapper.win32.com.ComException
    {
        Int32 Size = new Int32();
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{
           Size == null ? PTR_NULL : new Pointer(Size)
        });
        return Size;
    }

    /**
     * Subject pair at 43 and 44.
     */
    public com.jniwrapper.win32.automation.types.BStr getSubject() throws com.jniwrapper.win32.com.ComException
    {
        BStr Subject = new BStr();
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{
           Subject == null ? PTR_NULL : new Pointer(Subject)
        });
        return Subject;
    }

    /**
     * Writes the subject at 44; a null BStr is sent as PTR_NULL.
     */
    public void setSubject(com.jniwrapper.win32.automation.types.BStr Subject) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{
            Subject == null ? PTR_NULL : new Const(Subject)
        });
    }

    /**
     * UnRead getter at 45, returned as a VariantBool.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getUnRead() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool UnRead = new VariantBool();
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{
           UnRead == null ? PTR_NULL : new Pointer(UnRead)
        });
        return UnRead;
    }

    /**
     * Slot 46 takes the VariantBool itself.
     */
    public void setUnRead(com.jniwrapper.win32.automation.types.VariantBool UnRead) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{
            UnRead
        });
    }

    /**
     * Slot 47 fills a UserPropertyCollection and returns it typed as UserProperties2.
     */
    public com.evnorex.personal.outlook.api.UserProperties2 getUserProperties() throws com.jniwrapper.win32.com.ComException
    {
        UserPropertyCollection UserProperties = new UserPropertyCollection();
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{
           UserProperties == null ? PTR_NULL : new Pointer(UserProperties)
        });
        return UserProperties;
    }

    /**
     * Sends a single SaveMode value to slot 48 and reads nothing back. The two-argument saveAs at
     * slot 55 is a different native member; Java overload resolution alone decides which one a
     * call reaches.
     */
    public void saveAs(com.evnorex.personal.outlook.api.SaveMode SaveMode) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{
            SaveMode
        });
    }

    /**
     * Slot 49 returns a plain IDispatchImpl, the same untyped form that getParent uses.
     */
    public com.jniwrapper.win32.automation.IDispatch getItem() throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{
           Item == null ? PTR_NULL : new Pointer(Item)
        });
        return Item;
    }

    /**
     * An empty parameter array means the native member at 50 takes no arguments and this wrapper
     * reads no value back.
     */
    public void close() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{
        });
    }

    /**
     * Modal is a Variant placed in the array unwrapped, so whatever the caller puts in it goes to
     * slot 51 unchanged.
     */
    public void display(com.jniwrapper.win32.automation.types.Variant Modal) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{
            Modal
        });
    }

    /**
     * Sends two parameters to slot 52 in order: the destination folder as Const, then a pointer to
     * a new IDispatchImpl that receives the moved item. The Folder is cast to Parameter, so a
     * Folder object that is not also a jniwrapper Parameter fails with ClassCastException before
     * any native call.
     */
    public com.jniwrapper.win32.automation.IDispatch move(com.evnorex.personal.outlook.api.Folder DestFldr) throws com.jniwrapper.win32.com.ComException
    {
        // Receives the moved item; this is the object returned, not this MailItem.
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{
            DestFldr == null ? PTR_NULL : new Const((com.jniwrapper.Parameter)DestFldr),
           Item == null ? PTR_NULL : new Pointer(Item)
        });
        return Item;
    }

    /**
     * Shares slot 52 with the single-folder overload but sends the folders packed in a
     * ComplexArray in place of a single folder; the out-parameter for the moved item is the same.
     */
    public com.jniwrapper.win32.automation.IDispatch move(com.evnorex.personal.outlook.api.Folder[] DestFldr) throws com.jniwrapper.win32.com.ComException
    {
        IDispatchImpl Item = new IDispatchImpl();
        // The array cast succeeds only when the array's own runtime type is an array of a
        // Parameter type, for example one created with a concrete wrapper class as its element
        // type; an array created as Folder[] passes only if Folder itself extends Parameter.
        ComplexArray DestFldrArray = new ComplexArray((com.jniwrapper.Parameter [])DestFldr);
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{
            DestFldrArray == null ? PTR_NULL : new Const(DestFldrArray),
           Item == null ? PTR_NULL : new Pointer(Item)
        });
        return Item;
    }

    /**
     * Slot 53 takes no arguments; the Java wrapper stays the same object afterwards.
     */
    public void delete() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[]{
        });
    }

    /**
     * Slot 54, another action with no arguments and no value read back.
     */
    public void printOut() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[]{
        });
    }

    /**
     * Path goes in as Const, or PTR_NULL when null, while Type is placed in the array unwrapped;
     * the native member at 55 receives them in that order.
     */
    public void saveAs(com.jniwrapper.win32.automation.types.BStr Path, com.jniwrapper.win32.automation.types.Variant Type) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{
            Path == null ? PTR_NULL : new Const(Path),
            Type
        });
    }

    /**
     * AlternateRecipientAllowed uses 56 and 57 and is the first property after the action slots 48
     * to 55.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getAlternateRecipientAllowed() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool AlternateRecipientAllowed = new VariantBool();
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{
           AlternateRecipientAllowed == null ? PTR_NULL : new Pointer(AlternateRecipientAllowed)
        });
        return AlternateRecipientAllowed;
    }

    /**
     * Slot 57, with the VariantBool passed as it is.
     */
    public void setAlternateRecipientAllowed(com.jniwrapper.win32.automation.types.VariantBool AlternateRecipientAllowed) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{
            AlternateRecipientAllowed
        });
    }

    /**
     * AutoForwarded getter at 58.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getAutoForwarded() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool AutoForwarded = new VariantBool();
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{
           AutoForwarded == null ? PTR_NULL : new Pointer(AutoForwarded)
        });
        return AutoForwarded;
    }

    /**
     * Writes AutoForwarded at 59.
     */
    public void setAutoForwarded(com.jniwrapper.win32.automation.types.VariantBool AutoForwarded) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[]{
            AutoForwarded
        });
    }

    /**
     * BCC is read as one BStr at 60; getRecipients at 89 returns a collection wrapper instead.
     */
    public com.jniwrapper.win32.automation.types.BStr getBCC() throws com.jniwrapper.win32.com.ComException
    {
        BStr BCC = new BStr();
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{
           BCC == null ? PTR_NULL : new Pointer(BCC)
        });
        return BCC;
    }

    /**
     * Slot 61 takes the BCC string as Const, or PTR_NULL for a null argument.
     */
    public void setBCC(com.jniwrapper.win32.automation.types.BStr BCC) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{
            BCC == null ? PTR_NULL : new Const(BCC)
        });
    }

    /**
     * CC pair at 62 and 63, handled the same way as BCC.
     */
    public com.jniwrapper.win32.automation.types.BStr getCC() throws com.jniwrapper.win32.com.ComException
    {
        BStr CC = new BStr();
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{
           CC == null ? PTR_NULL : new Pointer(CC)
        });
        return CC;
    }

    /**
     * Writes CC at 63.
     */
    public void setCC(com.jniwrapper.win32.automation.types.BStr CC) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{
            CC == null ? PTR_NULL : new Const(CC)
        });
    }

    /**
     * DeferredDeliveryTime is read into a new Date at 64.
     */
    public Date getDeferredDeliveryTime() throws com.jniwrapper.win32.com.ComException
    {
        Date DeferredDeliveryTime = new Date();
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{
           DeferredDeliveryTime == null ? PTR_NULL : new Pointer(DeferredDeliveryTime)
        });
        return DeferredDeliveryTime;
    }

    /**
     * Date setters put the Date wrapper itself into the array, here at 65, with no Const and no
     * null replacement.
     */
    public void setDeferredDeliveryTime(Date DeferredDeliveryTime) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[]{
            DeferredDeliveryTime
        });
    }

    /**
     * DeleteAfterSubmit getter at 66.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getDeleteAfterSubmit() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool DeleteAfterSubmit = new VariantBool();
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[]{
           DeleteAfterSubmit == null ? PTR_NULL : new Pointer(DeleteAfterSubmit)
        });
        return DeleteAfterSubmit;
    }

    /**
     * Slot 67 takes the VariantBool directly.
     */
    public void setDeleteAfterSubmit(com.jniwrapper.win32.automation.types.VariantBool DeleteAfterSubmit) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[]{
            DeleteAfterSubmit
        });
    }

    /**
     * ExpiryTime is read at 68 into a Date wrapper.
     */
    public Date getExpiryTime() throws com.jniwrapper.win32.com.ComException
    {
        Date ExpiryTime = new Date();
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[]{
           ExpiryTime == null ? PTR_NULL : new Pointer(ExpiryTime)
        });
        return ExpiryTime;
    }

    /**
     * Writes ExpiryTime at 69.
     */
    public void setExpiryTime(Date ExpiryTime) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[]{
            ExpiryTime
        });
    }

    /**
     * FlagDueBy getter at 70; the setter follows at 71.
     */
    public Date getFlagDueBy() throws com.jniwrapper.win32.com.ComException
    {
        Date FlagDueBy = new Date();
        invokeStandardVirtualMethod(70, (byte)2, new Parameter[]{
           FlagDueBy == null ? PTR_NULL : new Pointer(FlagDueBy)
        });
        return FlagDueBy;
    }

    /**
     * Slot 71 receives the Date as it is.
     */
    public void setFlagDueBy(Date FlagDueBy) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[]{
            FlagDueBy
        });
    }

    /**
     * FlagRequest is a BStr pair at 72 and 73.
     */
    public com.jniwrapper.win32.automation.types.BStr getFlagRequest() throws com.jniwrapper.win32.com.ComException
    {
        BStr FlagRequest = new BStr();
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[]{
           FlagRequest == null ? PTR_NULL : new Pointer(FlagRequest)
        });
        return FlagRequest;
    }

    /**
     * Writes FlagRequest at 73 using the usual Const or PTR_NULL choice.
     */
    public void setFlagRequest(com.jniwrapper.win32.automation.types.BStr FlagRequest) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(73, (byte)2, new Parameter[]{
            FlagRequest == null ? PTR_NULL : new Const(FlagRequest)
        });
    }

    /**
     * The local variable has the same simple name as the imported FlagStatus type; Java resolves
     * that name to the variable in expressions, so inside this method FlagStatus refers to the new
     * wrapper, not the class.
     */
    public com.evnorex.personal.outlook.api.FlagStatus getFlagStatus() throws com.jniwrapper.win32.com.ComException
    {
        FlagStatus FlagStatus = new FlagStatus();
        invokeStandardVirtualMethod(74, (byte)2, new Parameter[]{
           FlagStatus == null ? PTR_NULL : new Pointer(FlagStatus)
        });
        return FlagStatus;
    }

    /**
     * Slot 75 receives the FlagStatus wrapper directly; the parameter hides the type name in the
     * same way as in the getter.
     */
    public void setFlagStatus(com.evnorex.personal.outlook.api.FlagStatus FlagStatus) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(75, (byte)2, new Parameter[]{
            FlagStatus
        });
    }

    /**
     * HTMLBody pair at 76 and 77, separate from the Body pair at 15 and 16.
     */
    public com.jniwrapper.win32.automation.types.BStr getHTMLBody() throws com.jniwrapper.win32.com.ComException
    {
        BStr HTMLBody = new BStr();
        invokeStandardVirtualMethod(76, (byte)2, new Parameter[]{
           HTMLBody == null ? PTR_NULL : new Pointer(HTMLBody)
        });
        return HTMLBody;
    }

    /**
     * Writes the HTML body at 77; null is sent as PTR_NULL.
     */
    public void setHTMLBody(com.jniwrapper.win32.automation.types.BStr HTMLBody) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(77, (byte)2, new Parameter[]{
            HTMLBody == null ? PTR_NULL : new Const(HTMLBody)
        });
    }

    /**
     * OriginatorDeliveryReportRequested getter at 78.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getOriginatorDeliveryReportRequested() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool OriginatorDeliveryReportRequested = new VariantBool();
        invokeStandardVirtualMethod(78, (byte)2, new Parameter[]{
           OriginatorDeliveryReportRequested == null ? PTR_NULL : new Pointer(OriginatorDeliveryReportRequested)
        });
        return OriginatorDeliveryReportRequested;
    }

    /**
     * Slot 79 receives the VariantBool itself.
     */
    public void setOriginatorDeliveryReportRequested(com.jniwrapper.win32.automation.types.VariantBool OriginatorDeliveryReportRequested) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(79, (byte)2, new Parameter[]{
            OriginatorDeliveryReportRequested
        });
    }

    /**
     * ReadReceiptRequested pair at 80 and 81.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getReadReceiptRequested() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool ReadReceiptRequested = new VariantBool();
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[]{
           ReadReceiptRequested == null ? PTR_NULL : new Pointer(ReadReceiptRequested)
        });
        return ReadReceiptRequested;
    }

    /**
     * Writes ReadReceiptRequested at 81.
     */
    public void setReadReceiptRequested(com.jniwrapper.win32.automation.types.VariantBool ReadReceiptRequested) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[]{
            ReadReceiptRequested
        });
    }

    /**
     * Five read-only properties in a row take slots 82 to 86 with no setter slots between them.
     */
    public com.jniwrapper.win32.automation.types.BStr getReceivedByEntryID() throws com.jniwrapper.win32.com.ComException
    {
        BStr ReceivedByEntryID = new BStr();
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[]{
           ReceivedByEntryID == null ? PTR_NULL : new Pointer(ReceivedByEntryID)
        });
        return ReceivedByEntryID;
    }

    /**
     * Read-only BStr at 83.
     */
    public com.jniwrapper.win32.automation.types.BStr getReceivedByName() throws com.jniwrapper.win32.com.ComException
    {
        BStr ReceivedByName = new BStr();
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[]{
           ReceivedByName == null ? PTR_NULL : new Pointer(ReceivedByName)
        });
        return ReceivedByName;
    }

    /**
     * Read-only BStr at 84.
     */
    public com.jniwrapper.win32.automation.types.BStr getReceivedOnBehalfOfEntryID() throws com.jniwrapper.win32.com.ComException
    {
        BStr ReceivedOnBehalfOfEntryID = new BStr();
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[]{
           ReceivedOnBehalfOfEntryID == null ? PTR_NULL : new Pointer(ReceivedOnBehalfOfEntryID)
        });
        return ReceivedOnBehalfOfEntryID;
    }

    /**
     * Read-only BStr at 85.
     */
    public com.jniwrapper.win32.automation.types.BStr getReceivedOnBehalfOfName() throws com.jniwrapper.win32.com.ComException
    {
        BStr ReceivedOnBehalfOfName = new BStr();
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[]{
           ReceivedOnBehalfOfName == null ? PTR_NULL : new Pointer(ReceivedOnBehalfOfName)
        });
        return ReceivedOnBehalfOfName;
    }

    /**
     * ReceivedTime is the last of the read-only run, a Date at 86.
     */
    public Date getReceivedTime() throws com.jniwrapper.win32.com.ComException
    {
        Date ReceivedTime = new Date();
        invokeStandardVirtualMethod(86, (byte)2, new Parameter[]{
           ReceivedTime == null ? PTR_NULL : new Pointer(ReceivedTime)
        });
        return ReceivedTime;
    }

    /**
     * RecipientReassignmentProhibited getter at 87.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getRecipientReassignmentProhibited() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool RecipientReassignmentProhibited = new VariantBool();
        invokeStandardVirtualMethod(87, (byte)2, new Parameter[]{
           RecipientReassignmentProhibited == null ? PTR_NULL : new Pointer(RecipientReassignmentProhibited)
        });
        return RecipientReassignmentProhibited;
    }

    /**
     * Writes it at 88.
     */
    public void setRecipientReassignmentProhibited(com.jniwrapper.win32.automation.types.VariantBool RecipientReassignmentProhibited) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(88, (byte)2, new Parameter[]{
            RecipientReassignmentProhibited
        });
    }

    /**
     * Slot 89 fills a RecipientCollectionImpl and returns it typed as Recipients;
     * getReplyRecipients at 103 uses the same wrapper class.
     */
    public com.evnorex.personal.outlook.api.Recipients getRecipients() throws com.jniwrapper.win32.com.ComException
    {
        RecipientCollectionImpl Recipients = new RecipientCollectionImpl();
        invokeStandardVirtualMethod(89, (byte)2, new Parameter[]{
           Recipients == null ? PTR_NULL : new Pointer(Recipients)
        });
        return Recipients;
    }

    /**
     * ReminderOverrideDefault getter at 90, the first of the reminder pairs that run through slot
     * 99.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getReminderOverrideDefault() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool ReminderOverrideDefault = new VariantBool();
        invokeStandardVirtualMethod(90, (byte)2, new Parameter[]{
           ReminderOverrideDefault == null ? PTR_NULL : new Pointer(ReminderOverrideDefault)
        });
        return ReminderOverrideDefault;
    }

    /**
     * Slot 91 takes the VariantBool directly.
     */
    public void setReminderOverrideDefault(com.jniwrapper.win32.automation.types.VariantBool ReminderOverrideDefault) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(91, (byte)2, new Parameter[]{
            ReminderOverrideDefault
        });
    }

    /**
     * ReminderPlaySound getter at 92.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getReminderPlaySound() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool ReminderPlaySound = new VariantBool();
        invokeStandardVirtualMethod(92, (byte)2, new Parameter[]{
           ReminderPlaySound == null ? PTR_NULL : new Pointer(ReminderPlaySound)
        });
        return ReminderPlaySound;
    }

    /**
     * Writes ReminderPlaySound at 93.
     */
    public void setReminderPlaySound(com.jniwrapper.win32.automation.types.VariantBool ReminderPlaySound) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(93, (byte)2, new Parameter[]{
            ReminderPlaySound
        });
    }

    /**
     * ReminderSet getter at 94.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getReminderSet() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool ReminderSet = new VariantBool();
        invokeStandardVirtualMethod(94, (byte)2, new Parameter[]{
           ReminderSet == null ? PTR_NULL : new Pointer(ReminderSet)
        });
        return ReminderSet;
    }

    /**
     * Writes ReminderSet at 95.
     */
    public void setReminderSet(com.jniwrapper.win32.automation.types.VariantBool ReminderSet) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(95, (byte)2, new Parameter[]{
            ReminderSet
        });
    }

    /**
     * ReminderSoundFile is a BStr pair at 96 and 97.
     */
    public com.jniwrapper.win32.automation.types.BStr getReminderSoundFile() throws com.jniwrapper.win32.com.ComException
    {
        BStr ReminderSoundFile = new BStr();
        invokeStandardVirtualMethod(96, (byte)2, new Parameter[]{
           ReminderSoundFile == null ? PTR_NULL : new Pointer(ReminderSoundFile)
        });
        return ReminderSoundFile;
    }

    /**
     * Slot 97, with Const wrapping, or PTR_NULL for a null argument.
     */
    public void setReminderSoundFile(com.jniwrapper.win32.automation.types.BStr ReminderSoundFile) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(97, (byte)2, new Parameter[]{
            ReminderSoundFile == null ? PTR_NULL : new Const(ReminderSoundFile)
        });
    }

    /**
     * ReminderTime is read as a Date at 98.
     */
    public Date getReminderTime() throws com.jniwrapper.win32.com.ComException
    {
        Date ReminderTime = new Date();
        invokeStandardVirtualMethod(98, (byte)2, new Parameter[]{
           ReminderTime == null ? PTR_NULL : new Pointer(ReminderTime)
        });
        return ReminderTime;
    }

    /**
     * Writes ReminderTime at 99.
     */
    public void setReminderTime(Date ReminderTime) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(99, (byte)2, new Parameter[]{
            ReminderTime
        });
    }

    /**
     * Uses the same MarkForDownload wrapper type as the pair at 131 and 132, but slot 100 is a
     * separate native member.
     */
    public com.evnorex.personal.outlook.api.MarkForDownload getRemoteStatus() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.MarkForDownload RemoteStatus = new com.evnorex.personal.outlook.api.MarkForDownload();
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[]{
           RemoteStatus == null ? PTR_NULL : new Pointer(RemoteStatus)
        });
        return RemoteStatus;
    }

    /**
     * Slot 101 receives the MarkForDownload wrapper itself.
     */
    public void setRemoteStatus(com.evnorex.personal.outlook.api.MarkForDownload RemoteStatus) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(101, (byte)2, new Parameter[]{
            RemoteStatus
        });
    }

    /**
     * ReplyRecipientNames is a read-only BStr at 102.
     */
    public com.jniwrapper.win32.automation.types.BStr getReplyRecipientNames() throws com.jniwrapper.win32.com.ComException
    {
        BStr ReplyRecipientNames = new BStr();
        invokeStandardVirtualMethod(102, (byte)2, new Parameter[]{
           ReplyRecipientNames == null ? PTR_NULL : new Pointer(ReplyRecipientNames)
        });
        return ReplyRecipientNames;
    }

    /**
     * Slot 103 fills a new RecipientCollectionImpl, separate from the one getRecipients returns.
     */
    public com.evnorex.personal.outlook.api.Recipients getReplyRecipients() throws com.jniwrapper.win32.com.ComException
    {
        RecipientCollectionImpl ReplyRecipients = new RecipientCollectionImpl();
        invokeStandardVirtualMethod(103, (byte)2, new Parameter[]{
           ReplyRecipients == null ? PTR_NULL : new Pointer(ReplyRecipients)
        });
        return ReplyRecipients;
    }

    /**
     * Slot 104 writes the folder into an OutlookFolder wrapper, returned typed as Folder.
     */
    public com.evnorex.personal.outlook.api.Folder getSaveSentMessageFolder() throws com.jniwrapper.win32.com.ComException
    {
        OutlookFolder SaveSentMessageFolder = new OutlookFolder();
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[]{
           SaveSentMessageFolder == null ? PTR_NULL : new Pointer(SaveSentMessageFolder)
        });
        return SaveSentMessageFolder;
    }

    /**
     * Slot 105 takes the folder as Const after a cast to Parameter, so a Folder object that is not
     * also a Parameter fails with ClassCastException before the native call.
     */
    public void setSaveSentMessageFolder(com.evnorex.personal.outlook.api.Folder SaveSentMessageFolder) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[]{
            SaveSentMessageFolder == null ? PTR_NULL : new Const((com.jniwrapper.Parameter)SaveSentMessageFolder)
        });
    }

    /**
     * Also writes slot 105, but the folders are packed in a ComplexArray; the Parameter[] cast has
     * the same precondition on the array's runtime type as the array form of move.
     */
    public void setSaveSentMessageFolder(com.evnorex.personal.outlook.api.Folder[] SaveSentMessageFolder) throws com.jniwrapper.win32.com.ComException
    {
        ComplexArray SaveSentMessageFolderArray = new ComplexArray((com.jniwrapper.Parameter [])SaveSentMessageFolder);
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[]{
            SaveSentMessageFolderArray == null ? PTR_NULL : new Const(SaveSentMessageFolderArray)
        });
    }

    /**
     * SenderName is read-only at 106.
     */
    public com.jniwrapper.win32.automation.types.BStr getSenderName() throws com.jniwrapper.win32.com.ComException
    {
        BStr SenderName = new BStr();
        invokeStandardVirtualMethod(106, (byte)2, new Parameter[]{
           SenderName == null ? PTR_NULL : new Pointer(SenderName)
        });
        return SenderName;
    }

    /**
     * Sent is a read-only VariantBool at 107.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getSent() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool Sent = new VariantBool();
        invokeStandardVirtualMethod(107, (byte)2, new Parameter[]{
           Sent == null ? PTR_NULL : new Pointer(Sent)
        });
        return Sent;
    }

    /**
     * SentOn is a read-only Date at 108.
     */
    public Date getSentOn() throws com.jniwrapper.win32.com.ComException
    {
        Date SentOn = new Date();
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[]{
           SentOn == null ? PTR_NULL : new Pointer(SentOn)
        });
        return SentOn;
    }

    /**
     * SentOnBehalfOfName getter at 109; unlike SenderName, it also has a setter.
     */
    public com.jniwrapper.win32.automation.types.BStr getSentOnBehalfOfName() throws com.jniwrapper.win32.com.ComException
    {
        BStr SentOnBehalfOfName = new BStr();
        invokeStandardVirtualMethod(109, (byte)2, new Parameter[]{
           SentOnBehalfOfName == null ? PTR_NULL : new Pointer(SentOnBehalfOfName)
        });
        return SentOnBehalfOfName;
    }

    /**
     * Writes SentOnBehalfOfName at 110.
     */
    public void setSentOnBehalfOfName(com.jniwrapper.win32.automation.types.BStr SentOnBehalfOfName) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(110, (byte)2, new Parameter[]{
            SentOnBehalfOfName == null ? PTR_NULL : new Const(SentOnBehalfOfName)
        });
    }

    /**
     * Submitted is read-only at 111.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getSubmitted() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool Submitted = new VariantBool();
        invokeStandardVirtualMethod(111, (byte)2, new Parameter[]{
           Submitted == null ? PTR_NULL : new Pointer(Submitted)
        });
        return Submitted;
    }

    /**
     * The To line is read as a single BStr at 112.
     */
    public com.jniwrapper.win32.automation.types.BStr getTo() throws com.jniwrapper.win32.com.ComException
    {
        BStr To = new BStr();
        invokeStandardVirtualMethod(112, (byte)2, new Parameter[]{
           To == null ? PTR_NULL : new Pointer(To)
        });
        return To;
    }

    /**
     * Writes To at 113; null is sent as PTR_NULL.
     */
    public void setTo(com.jniwrapper.win32.automation.types.BStr To) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(113, (byte)2, new Parameter[]{
            To == null ? PTR_NULL : new Const(To)
        });
    }

    /**
     * VotingOptions pair at 114 and 115.
     */
    public com.jniwrapper.win32.automation.types.BStr getVotingOptions() throws com.jniwrapper.win32.com.ComException
    {
        BStr VotingOptions = new BStr();
        invokeStandardVirtualMethod(114, (byte)2, new Parameter[]{
           VotingOptions == null ? PTR_NULL : new Pointer(VotingOptions)
        });
        return VotingOptions;
    }

    /**
     * Writes VotingOptions at 115.
     */
    public void setVotingOptions(com.jniwrapper.win32.automation.types.BStr VotingOptions) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(115, (byte)2, new Parameter[]{
            VotingOptions == null ? PTR_NULL : new Const(VotingOptions)
        });
    }

    /**
     * VotingResponse getter at 116.
     */
    public com.jniwrapper.win32.automation.types.BStr getVotingResponse() throws com.jniwrapper.win32.com.ComException
    {
        BStr VotingResponse = new BStr();
        invokeStandardVirtualMethod(116, (byte)2, new Parameter[]{
           VotingResponse == null ? PTR_NULL : new Pointer(VotingResponse)
        });
        return VotingResponse;
    }

    /**
     * Writes VotingResponse at 117.
     */
    public void setVotingResponse(com.jniwrapper.win32.automation.types.BStr VotingResponse) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(117, (byte)2, new Parameter[]{
            VotingResponse == null ? PTR_NULL : new Const(VotingResponse)
        });
    }

    /**
     * Slot 118 takes no arguments and reads nothing back.
     */
    public void send() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(118, (byte)2, new Parameter[]{
        });
    }

    /**
     * The new item is written into a new MailItem, so the result can use every method of this
     * class; it is returned typed as Item2.
     */
    public com.evnorex.personal.outlook.api.Item2 reply() throws com.jniwrapper.win32.com.ComException
    {
        MailItem Item = new MailItem();
        invokeStandardVirtualMethod(119, (byte)2, new Parameter[]{
           Item == null ? PTR_NULL : new Pointer(Item)
        });
        return Item;
    }

    /**
     * Same as reply but at slot 120, again producing a new MailItem.
     */
    public com.evnorex.personal.outlook.api.Item2 replyAll() throws com.jniwrapper.win32.com.ComException
    {
        MailItem Item = new MailItem();
        invokeStandardVirtualMethod(120, (byte)2, new Parameter[]{
           Item == null ? PTR_NULL : new Pointer(Item)
        });
        return Item;
    }

    /**
     * Slot 121, with the new item written into its own MailItem wrapper.
     */
    public com.evnorex.personal.outlook.api.Item2 forward() throws com.jniwrapper.win32.com.ComException
    {
        MailItem Item = new MailItem();
        invokeStandardVirtualMethod(121, (byte)2, new Parameter[]{
           Item == null ? PTR_NULL : new Pointer(Item)
        });
        return Item;
    }

    /**
     * Action with no arguments at 122.
     */
    public void discard() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(122, (byte)2, new Parameter[]{
        });
    }

    /**
     * Slot 123 fills a LinksImpl, returned typed as Links.
     */
    public com.evnorex.personal.outlook.api.Links getLinks() throws com.jniwrapper.win32.com.ComException
    {
        LinksImpl Links = new LinksImpl();
        invokeStandardVirtualMethod(123, (byte)2, new Parameter[]{
           Links == null ? PTR_NULL : new Pointer(Links)
        });
        return Links;
    }

    /**
     * Slot 124 fills an ItemPropertiesImpl, returned typed as ItemProperties2.
     */
    public com.evnorex.personal.outlook.api.ItemProperties2 getItemProperties() throws com.jniwrapper.win32.com.ComException
    {
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
        invokeStandardVirtualMethod(124, (byte)2, new Parameter[]{
           ItemProperties == null ? PTR_NULL : new Pointer(ItemProperties)
        });
        return ItemProperties;
    }

    /**
     * BodyFormat getter at 125, filled into a new api BodyFormat wrapper.
     */
    public com.evnorex.personal.outlook.api.BodyFormat getBodyFormat() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.BodyFormat BodyFormat = new com.evnorex.personal.outlook.api.BodyFormat();
        invokeStandardVirtualMethod(125, (byte)2, new Parameter[]{
           BodyFormat == null ? PTR_NULL : new Pointer(BodyFormat)
        });
        return BodyFormat;
    }

    /**
     * Slot 126 takes the BodyFormat wrapper directly.
     */
    public void setBodyFormat(com.evnorex.personal.outlook.api.BodyFormat BodyFormat) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(126, (byte)2, new Parameter[]{
            BodyFormat
        });
    }

    /**
     * DownloadState is read-only at 127, so clearDownload takes 128.
     */
    public com.evnorex.personal.outlook.api.DownloadState getDownloadState() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.DownloadState DownloadState = new com.evnorex.personal.outlook.api.DownloadState();
        invokeStandardVirtualMethod(127, (byte)2, new Parameter[]{
           DownloadState == null ? PTR_NULL : new Pointer(DownloadState)
        });
        return DownloadState;
    }

    /**
     * Action with no arguments at 128.
     */
    public void clearDownload() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(128, (byte)2, new Parameter[]{
        });
    }

    /**
     * InternetCodepage is an Int32 read at 129.
     */
    public Int32 getInternetCodepage() throws com.jniwrapper.win32.com.ComException
    {
        Int32 InternetCodepage = new Int32();
        invokeStandardVirtualMethod(129, (byte)2, new Parameter[]{
           InternetCodepage == null ? PTR_NULL : new Pointer(InternetCodepage)
        });
        return InternetCodepage;
    }

    /**
     * Slot 130 takes the Int32 itself; there is no Const wrapping and no null replacement.
     */
    public void setInternetCodepage(Int32 InternetCodepage) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(130, (byte)2, new Parameter[]{
            InternetCodepage
        });
    }

    /**
     * MarkForDownload getter at 131.
     */
    public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload = new com.evnorex.personal.outlook.api.MarkForDownload();
        invokeStandardVirtualMethod(131, (byte)2, new Parameter[]{
           MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)
        });
        return MarkForDownload;
    }

    /**
     * Writes MarkForDownload at 132.
     */
    public void setMarkForDownload(com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(132, (byte)2, new Parameter[]{
            MarkForDownload
        });
    }

    /**
     * IsConflict is a read-only VariantBool at 133.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getIsConflict() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool IsConflict = new VariantBool();
        invokeStandardVirtualMethod(133, (byte)2, new Parameter[]{
           IsConflict == null ? PTR_NULL : new Pointer(IsConflict)
        });
        return IsConflict;
    }

    /**
     * IsIPFax getter at 134.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getIsIPFax() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool IsIPFax = new VariantBool();
        invokeStandardVirtualMethod(134, (byte)2, new Parameter[]{
           IsIPFax == null ? PTR_NULL : new Pointer(IsIPFax)
        });
        return IsIPFax;
    }

    /**
     * Writes IsIPFax at 135.
     */
    public void setIsIPFax(com.jniwrapper.win32.automation.types.VariantBool IsIPFax) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(135, (byte)2, new Parameter[]{
            IsIPFax
        });
    }

    /**
     * As in getFlagStatus, the local shares its simple name with the FlagIcon type, and inside the
     * method the name refers to the variable.
     */
    public FlagIcon getFlagIcon() throws com.jniwrapper.win32.com.ComException
    {
        FlagIcon FlagIcon = new FlagIcon();
        invokeStandardVirtualMethod(136, (byte)2, new Parameter[]{
           FlagIcon == null ? PTR_NULL : new Pointer(FlagIcon)
        });
        return FlagIcon;
    }

    /**
     * Slot 137 receives the FlagIcon wrapper directly.
     */
    public void setFlagIcon(FlagIcon FlagIcon) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(137, (byte)2, new Parameter[]{
            FlagIcon
        });
    }

    /**
     * HasCoverSheet getter at 138.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getHasCoverSheet() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool HasCoverSheet = new VariantBool();
        invokeStandardVirtualMethod(138, (byte)2, new Parameter[]{
           HasCoverSheet == null ? PTR_NULL : new Pointer(HasCoverSheet)
        });
        return HasCoverSheet;
    }

    /**
     * Writes HasCoverSheet at 139.
     */
    public void setHasCoverSheet(com.jniwrapper.win32.automation.types.VariantBool HasCoverSheet) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(139, (byte)2, new Parameter[]{
            HasCoverSheet
        });
    }

    /**
     * AutoResolvedWinner is read-only at 140.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getAutoResolvedWinner() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(140, (byte)2, new Parameter[]{
           AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)
        });
        return AutoResolvedWinner;
    }

    /**
     * Slot 141 fills a ConflictCollectionImpl, returned typed as Conflicts.
     */
    public com.evnorex.personal.outlook.api.Conflicts getConflicts() throws com.jniwrapper.win32.com.ComException
    {
        ConflictCollectionImpl Conflicts = new ConflictCollectionImpl();
        invokeStandardVirtualMethod(141, (byte)2, new Parameter[]{
           Conflicts == null ? PTR_NULL : new Pointer(Conflicts)
        });
        return Conflicts;
    }

    /**
     * Read-only BStr at 142.
     */
    public com.jniwrapper.win32.automation.types.BStr getSenderEmailAddress() throws com.jniwrapper.win32.com.ComException
    {
        BStr SenderEmailAddress = new BStr();
        invokeStandardVirtualMethod(142, (byte)2, new Parameter[]{
           SenderEmailAddress == null ? PTR_NULL : new Pointer(SenderEmailAddress)
        });
        return SenderEmailAddress;
    }

    /**
     * Read-only BStr at 143.
     */
    public com.jniwrapper.win32.automation.types.BStr getSenderEmailType() throws com.jniwrapper.win32.com.ComException
    {
        BStr SenderEmailType = new BStr();
        invokeStandardVirtualMethod(143, (byte)2, new Parameter[]{
           SenderEmailType == null ? PTR_NULL : new Pointer(SenderEmailType)
        });
        return SenderEmailType;
    }

    /**
     * EnableSharedAttachments getter at 144.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getEnableSharedAttachments() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool EnableSharedAttachments = new VariantBool();
        invokeStandardVirtualMethod(144, (byte)2, new Parameter[]{
           EnableSharedAttachments == null ? PTR_NULL : new Pointer(EnableSharedAttachments)
        });
        return EnableSharedAttachments;
    }

    /**
     * Writes EnableSharedAttachments at 145.
     */
    public void setEnableSharedAttachments(com.jniwrapper.win32.automation.types.VariantBool EnableSharedAttachments) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(145, (byte)2, new Parameter[]{
            EnableSharedAttachments
        });
    }

    /**
     * Permission getter at 146, filled into a new api Permission wrapper.
     */
    public com.evnorex.personal.outlook.api.Permission getPermission() throws com.jniwrapper.win32.com.ComException
    {
        com.evnorex.personal.outlook.api.Permission Permission = new com.evnorex.personal.outlook.api.Permission();
        invokeStandardVirtualMethod(146, (byte)2, new Parameter[]{
           Permission == null ? PTR_NULL : new Pointer(Permission)
        });
        return Permission;
    }

    /**
     * Slot 147 receives the Permission wrapper itself.
     */
    public void setPermission(com.evnorex.personal.outlook.api.Permission Permission) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(147, (byte)2, new Parameter[]{
            Permission
        });
    }

    /**
     * PermissionService getter at 148; the local shares its name with the imported type.
     */
    public PermissionService getPermissionService() throws com.jniwrapper.win32.com.ComException
    {
        PermissionService PermissionService = new PermissionService();
        invokeStandardVirtualMethod(148, (byte)2, new Parameter[]{
           PermissionService == null ? PTR_NULL : new Pointer(PermissionService)
        });
        return PermissionService;
    }

    /**
     * Writes PermissionService at 149.
     */
    public void setPermissionService(PermissionService PermissionService) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(149, (byte)2, new Parameter[]{
            PermissionService
        });
    }

    /**
     * Slot 150 fills a PropertyAccessorDispatch, returned typed as PropertyAccessor2.
     */
    public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor() throws com.jniwrapper.win32.com.ComException
    {
        PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(150, (byte)2, new Parameter[]{
           PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)
        });
        return PropertyAccessor;
    }

    /**
     * The contact is cast to Parameter and sent as Const to slot 151; a ContactItem object that is
     * not also a Parameter fails the cast before the native call.
     */
    public void addContact(com.evnorex.personal.outlook.api.ContactItem contact) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(151, (byte)2, new Parameter[]{
            contact == null ? PTR_NULL : new Const((com.jniwrapper.Parameter)contact)
        });
    }

    /**
     * Shares slot 151 but packs the contacts in a ComplexArray; the array's runtime type must be
     * an array of a Parameter type for the cast to succeed.
     */
    public void addContact(com.evnorex.personal.outlook.api.ContactItem[] contact) throws com.jniwrapper.win32.com.ComException
    {
        ComplexArray contactArray = new ComplexArray((com.jniwrapper.Parameter [])contact);
        invokeStandardVirtualMethod(151, (byte)2, new Parameter[]{
            contactArray == null ? PTR_NULL : new Const(contactArray)
        });
    }

    /**
     * Slot 152 fills an AccountDispatch, returned typed as AccountInterface2.
     */
    public com.evnorex.personal.outlook.api.AccountInterface2 getSendUsingAccount() throws com.jniwrapper.win32.com.ComException
    {
        AccountDispatch SendUsingAccount = new AccountDispatch();
        invokeStandardVirtualMethod(152, (byte)2, new Parameter[]{
           SendUsingAccount == null ? PTR_NULL : new Pointer(SendUsingAccount)
        });
        return SendUsingAccount;
    }

    /**
     * Slot 153 takes the account as Const after a cast to Parameter, or PTR_NULL when the argument
     * is null.
     */
    public void setSendUsingAccount(com.evnorex.personal.outlook.api.AccountInterface2 SendUsingAccount) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(153, (byte)2, new Parameter[]{
            SendUsingAccount == null ? PTR_NULL : new Const((com.jniwrapper.Parameter)SendUsingAccount)
        });
    }

    /**
     * Array form of the setter at the same slot 153, packed in a ComplexArray.
     */
    public void setSendUsingAccount(com.evnorex.personal.outlook.api.AccountInterface2[] SendUsingAccount) throws com.jniwrapper.win32.com.ComException
    {
        ComplexArray SendUsingAccountArray = new ComplexArray((com.jniwrapper.Parameter [])SendUsingAccount);
        invokeStandardVirtualMethod(153, (byte)2, new Parameter[]{
            SendUsingAccountArray == null ? PTR_NULL : new Const(SendUsingAccountArray)
        });
    }

    /**
     * TaskSubject pair at 154 and 155, separate from the Subject pair at 43 and 44.
     */
    public com.jniwrapper.win32.automation.types.BStr getTaskSubject() throws com.jniwrapper.win32.com.ComException
    {
        BStr TaskSubject = new BStr();
        invokeStandardVirtualMethod(154, (byte)2, new Parameter[]{
           TaskSubject == null ? PTR_NULL : new Pointer(TaskSubject)
        });
        return TaskSubject;
    }

    /**
     * Writes TaskSubject at 155.
     */
    public void setTaskSubject(com.jniwrapper.win32.automation.types.BStr TaskSubject) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(155, (byte)2, new Parameter[]{
            TaskSubject == null ? PTR_NULL : new Const(TaskSubject)
        });
    }

    /**
     * TaskDueDate getter at 156.
     */
    public Date getTaskDueDate() throws com.jniwrapper.win32.com.ComException
    {
        Date TaskDueDate = new Date();
        invokeStandardVirtualMethod(156, (byte)2, new Parameter[]{
           TaskDueDate == null ? PTR_NULL : new Pointer(TaskDueDate)
        });
        return TaskDueDate;
    }

    /**
     * Writes TaskDueDate at 157.
     */
    public void setTaskDueDate(Date TaskDueDate) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(157, (byte)2, new Parameter[]{
            TaskDueDate
        });
    }

    /**
     * TaskStartDate getter at 158.
     */
    public Date getTaskStartDate() throws com.jniwrapper.win32.com.ComException
    {
        Date TaskStartDate = new Date();
        invokeStandardVirtualMethod(158, (byte)2, new Parameter[]{
           TaskStartDate == null ? PTR_NULL : new Pointer(TaskStartDate)
        });
        return TaskStartDate;
    }

    /**
     * Writes TaskStartDate at 159.
     */
    public void setTaskStartDate(Date TaskStartDate) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(159, (byte)2, new Parameter[]{
            TaskStartDate
        });
    }

    /**
     * TaskCompletedDate getter at 160.
     */
    public Date getTaskCompletedDate() throws com.jniwrapper.win32.com.ComException
    {
        Date TaskCompletedDate = new Date();
        invokeStandardVirtualMethod(160, (byte)2, new Parameter[]{
           TaskCompletedDate == null ? PTR_NULL : new Pointer(TaskCompletedDate)
        });
        return TaskCompletedDate;
    }

    /**
     * Writes TaskCompletedDate at 161.
     */
    public void setTaskCompletedDate(Date TaskCompletedDate) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(161, (byte)2, new Parameter[]{
            TaskCompletedDate
        });
    }

    public Date getToDoTaskOrdinal() throws com.jniwrapper.win32.com.ComException
    {
        Date ToDoTaskOrdinal = new Date();
        invokeStandardVirtualMethod(162, (byte)2, new Parameter[]{
           ToDoTaskOrdinal == null ? PTR_NULL : new Pointer(ToDoTaskOrdinal)
        });
        return ToDoTaskOrdinal;
    }

    /**
     * Slot 163 receives the Date wrapper directly.
     */
    public void setToDoTaskOrdinal(Date ToDoTaskOrdinal) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(163, (byte)2, new Parameter[]{
            ToDoTaskOrdinal
        });
    }

    /**
     * Slot 164 receives the MarkInterval wrapper itself and reads nothing back.
     */
    public void markInterval(com.evnorex.personal.outlook.api.MarkInterval MarkInterval) throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(164, (byte)2, new Parameter[]{
            MarkInterval
        });
    }

    /**
     * Action with no arguments at 165.
     */
    public void markAsTask() throws com.jniwrapper.win32.com.ComException
    {
        invokeStandardVirtualMethod(165, (byte)2, new Parameter[]{
        });
    }

    /**
     * Slot 166 is the highest one this class calls.
     */
    public com.jniwrapper.win32.automation.types.VariantBool getMarkedAsTask() throws com.jniwrapper.win32.com.ComException
    {
        VariantBool IsMarkedAsTask = new VariantBool();
        invokeStandardVirtualMethod(166, (byte)2, new Parameter[]{
           IsMarkedAsTask == null ? PTR_NULL : new Pointer(IsMarkedAsTask)
        });
        return IsMarkedAsTask;
    }

    /**
     * Returns the shared static IID without touching the native pointer, so the answer is the same
     * for every instance, bound or not.
     */
    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return mailItemIid;
    }

    /**
     * Builds a second MailItem by passing this instance to a wrapping constructor. clone declares
     * no exception, yet those constructors declare ComException, so that exception type must be
     * unchecked, and a failure during wrapping propagates out of clone without being declared.
     */
    public Object clone()
    {
        return new MailItem(this);
    }
}
