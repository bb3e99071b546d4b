/*
 * Exposes one COM object to Java by calling entries of its native method table by number, through
 * invokeStandardVirtualMethod inherited from IDispatchImpl. Each reader creates a fresh, empty
 * wrapper, passes a Pointer to it as the out-parameter, and returns that same wrapper once the
 * native call has filled it. Each writer passes its value in, wrapping strings and interface
 * objects in Const. The class adds no instance fields, so every call acts on whatever object the
 * base class is bound to. No method catches ComException, so any failure of a native call reaches
 * the caller unchanged.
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
import com.evnorex.personal.outlook.api.AccountInterface2;
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.AppointmentInterface;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.BusyStatus;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Item2;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.MailItem3;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.MeetingResponse;
import com.evnorex.personal.outlook.api.MeetingStatus;
import com.evnorex.personal.outlook.api.NetMeetingType;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.RecurrencePatternInterface;
import com.evnorex.personal.outlook.api.RecurrenceState;
import com.evnorex.personal.outlook.api.ResponseStatus;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TimeZone;
import com.evnorex.personal.outlook.api.UserProperties2;

/**
 * Slot numbers start at 7 because a COM method table that extends IDispatch begins with the three
 * IUnknown and four IDispatch entries at 0 to 6. A property with both a reader and a writer takes
 * two adjacent slots, reader first: BillingInformation is read at 13 and written at 14. A
 * read-only property takes one slot. Every number must therefore match the native table exactly
 * when members are added or moved, or a call lands on a neighbouring entry with the wrong
 * arguments.
 */
public class AppointmentItem extends IDispatchImpl implements AppointmentInterface {

    /**
     * Text form of the interface identifier. It is parsed once into appointmentIid below, and
     * getIID hands out that parsed value, so changing this string changes what every instance
     * reports.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063033-0000-0000-C000-000000000046}";
    /**
     * Created once when the class loads and shared by every instance, so getIID never allocates
     * and always returns the same object.
     */
    private final static IID appointmentIid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper bound to nothing. The readers in this file build wrappers of other types
     * the same way and pass them to native code by Pointer, which is how those wrappers receive
     * their contents.
     */
    public AppointmentItem() {
    }

    /**
     * Binds to the same object as another wrapper. clone uses this constructor by passing itself,
     * since an AppointmentItem is an IUnknownImpl through IDispatchImpl.
     */
    protected AppointmentItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
     * Wraps an interface obtained elsewhere. The base class does the binding, and any ComException
     * it raises propagates from here.
     */
    public AppointmentItem(IUnknown that) throws ComException {
        super(that);
    }

    /**
     * Creates a new native object from its class id in the given execution context, instead of
     * wrapping one that already exists.
     */
    public AppointmentItem(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Like the class-id constructor but with an outer unknown, which COM uses when the new object
     * is aggregated inside pUnkOuter.
     */
    public AppointmentItem(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Reads slot 7, the first entry after the inherited ones. The OutlookApplication made here is
     * passed by Pointer, filled by the native side, and returned as the same Java object typed as
     * Application. Each call therefore yields a distinct wrapper.
     */
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(
              7,
              (byte)2,
              new Parameter[]{
                            Application == null ? PTR_NULL : new Pointer(Application)
                    }
        );
        return Application;
    }

    /**
     * Slot 8 fills a new ClassProperty with the value the native call writes. There is no writer,
     * so slot 9 belongs to Session.
     */
    public ClassProperty getItemClass() throws ComException {
        ClassProperty itemClass = new ClassProperty();
        invokeStandardVirtualMethod(
              8,
              (byte)2,
              new Parameter[]{
                            itemClass == null ? PTR_NULL : new Pointer(itemClass)
                    }
        );
        return itemClass;
    }

    /**
     * Slot 9 uses the same out-parameter pattern and returns the SessionObject created here, typed
     * as Session.
     */
    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(
              9,
              (byte)2,
              new Parameter[]{
                            Session == null ? PTR_NULL : new Pointer(Session)
                    }
        );
        return Session;
    }

    /**
     * Slot 10 returns the parent only as a plain IDispatchImpl. To reach typed members, a caller
     * has to wrap the result in a more specific class.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(
              10,
              (byte)2,
              new Parameter[]{
                            Parent == null ? PTR_NULL : new Pointer(Parent)
                    }
        );
        return Parent;
    }

    /**
     * Slot 11 returns the OfficeCollection created here, typed as Actions, after the native call
     * fills it.
     */
    public Actions getActions() throws ComException {
        OfficeCollection Actions = new OfficeCollection();
        invokeStandardVirtualMethod(
              11,
              (byte)2,
              new Parameter[]{
                            Actions == null ? PTR_NULL : new Pointer(Actions)
                    }
        );
        return Actions;
    }

    /**
     * Slot 12 returns the AttachmentCollection wrapper filled by the call. A new wrapper is made
     * on every call.
     */
    public Attachments getAttachments() throws ComException {
        AttachmentCollection Attachments = new AttachmentCollection();
        invokeStandardVirtualMethod(
              12,
              (byte)2,
              new Parameter[]{
                            Attachments == null ? PTR_NULL : new Pointer(Attachments)
                    }
        );
        return Attachments;
    }

    /**
     * Slot 13 reads BillingInformation into a new BStr. setBillingInformation writes the same
     * property through the next slot, 14.
     */
    public BStr getBillingInformation() throws ComException {
        BStr BillingInformation = new BStr();
        invokeStandardVirtualMethod(
              13,
              (byte)2,
              new Parameter[]{
                            BillingInformation == null ? PTR_NULL : new Pointer(BillingInformation)
                    }
        );
        return BillingInformation;
    }

    /**
     * Slot 14. A null argument is sent as PTR_NULL instead of throwing. Any other value is wrapped
     * in Const, so it is passed in as input and not read back after the call.
     */
    public void setBillingInformation(BStr BillingInformation) throws ComException {
        invokeStandardVirtualMethod(
              14,
              (byte)2,
              new Parameter[]{
                            BillingInformation == null ? PTR_NULL : new Const(BillingInformation)
                    }
        );
    }

    /**
     * Slot 15 reads Body into a fresh BStr. The matching writer uses slot 16.
     */
    public BStr getBody() throws ComException {
        BStr Body = new BStr();
        invokeStandardVirtualMethod(
              15,
              (byte)2,
              new Parameter[]{
                            Body == null ? PTR_NULL : new Pointer(Body)
                    }
        );
        return Body;
    }

    /**
     * Slot 16. As with every string writer here, null becomes PTR_NULL and a real value travels
     * inside Const.
     */
    public void setBody(BStr Body) throws ComException {
        invokeStandardVirtualMethod(
              16,
              (byte)2,
              new Parameter[]{
                            Body == null ? PTR_NULL : new Const(Body)
                    }
        );
    }

    /**
     * Slot 17 reads Categories as one BStr. The wrapper does not split or parse the text.
     */
    public BStr getCategories() throws ComException {
        BStr Categories = new BStr();
        invokeStandardVirtualMethod(
              17,
              (byte)2,
              new Parameter[]{
                            Categories == null ? PTR_NULL : new Pointer(Categories)
                    }
        );
        return Categories;
    }

    /**
     * Slot 18 writes Categories. The whole string is sent as given, and null is sent as PTR_NULL.
     */
    public void setCategories(BStr Categories) throws ComException {
        invokeStandardVirtualMethod(
              18,
              (byte)2,
              new Parameter[]{
                            Categories == null ? PTR_NULL : new Const(Categories)
                    }
        );
    }

    /**
     * Slot 19 reads Companies. The writer is slot 20.
     */
    public BStr getCompanies() throws ComException {
        BStr Companies = new BStr();
        invokeStandardVirtualMethod(
              19,
              (byte)2,
              new Parameter[]{
                            Companies == null ? PTR_NULL : new Pointer(Companies)
                    }
        );
        return Companies;
    }

    /**
     * Slot 20 writes Companies, passing null as PTR_NULL rather than failing on the Java side.
     */
    public void setCompanies(BStr Companies) throws ComException {
        invokeStandardVirtualMethod(
              20,
              (byte)2,
              new Parameter[]{
                            Companies == null ? PTR_NULL : new Const(Companies)
                    }
        );
    }

    /**
     * Slot 21. The property is read-only, so the next slot belongs to ConversationTopic rather
     * than to a writer.
     */
    public BStr getConversationIndex() throws ComException {
        BStr ConversationIndex = new BStr();
        invokeStandardVirtualMethod(
              21,
              (byte)2,
              new Parameter[]{
                            ConversationIndex == null ? PTR_NULL : new Pointer(ConversationIndex)
                    }
        );
        return ConversationIndex;
    }

    /**
     * Slot 22. A read-only string, like ConversationIndex just before it.
     */
    public BStr getConversationTopic() throws ComException {
        BStr ConversationTopic = new BStr();
        invokeStandardVirtualMethod(
              22,
              (byte)2,
              new Parameter[]{
                            ConversationTopic == null ? PTR_NULL : new Pointer(ConversationTopic)
                    }
        );
        return ConversationTopic;
    }

    /**
     * Slot 23 fills a new Date. There is no writer, so slot 24 is EntryID.
     */
    public Date getCreationTime() throws ComException {
        Date CreationTime = new Date();
        invokeStandardVirtualMethod(
              23,
              (byte)2,
              new Parameter[]{
                            CreationTime == null ? PTR_NULL : new Pointer(CreationTime)
                    }
        );
        return CreationTime;
    }

    /**
     * Slot 24 reads the entry id as a BStr. It is read-only, so slot 25 is FormDescription.
     */
    public BStr getEntryId() throws ComException {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(
              24,
              (byte)2,
              new Parameter[]{
                            EntryID == null ? PTR_NULL : new Pointer(EntryID)
                    }
        );
        return EntryID;
    }

    /**
     * Slot 25. The wrapper filled and returned is the OutlookFolder2 created here, exposed through
     * the FormDescription2 type.
     */
    public FormDescription2 getFormDescription() throws ComException {
        OutlookFolder2 FormDescription = new OutlookFolder2();
        invokeStandardVirtualMethod(
              25,
              (byte)2,
              new Parameter[]{
                            FormDescription == null ? PTR_NULL : new Pointer(FormDescription)
                    }
        );
        return FormDescription;
    }

    /**
     * Slot 26 returns a WindowDispatch wrapper as the Inspector, filled by the native call.
     */
    public Inspector getInspector() throws ComException {
        WindowDispatch inspector = new WindowDispatch();
        invokeStandardVirtualMethod(
              26,
              (byte)2,
              new Parameter[]{
                            inspector == null ? PTR_NULL : new Pointer(inspector)
                    }
        );
        return inspector;
    }

    /**
     * Slot 27 reads Importance into a new Importance value. The writer is slot 28.
     */
    public Importance getImportance() throws ComException {
        Importance Importance = new Importance();
        invokeStandardVirtualMethod(
              27,
              (byte)2,
              new Parameter[]{
                            Importance == null ? PTR_NULL : new Pointer(Importance)
                    }
        );
        return Importance;
    }

    /**
     * Slot 28. Unlike the string writers, the value goes straight into the parameter array with no
     * null substitution and no Const wrapper. The same holds for every enum, boolean, number and
     * date writer in this class.
     */
    public void setImportance(Importance Importance) throws ComException {
        invokeStandardVirtualMethod(
              28,
              (byte)2,
              new Parameter[]{
                            Importance
                    }
        );
    }

    /**
     * Slot 29 is a read-only Date. It pairs in meaning with CreationTime at slot 23 but is not
     * adjacent to it.
     */
    public Date getLastModificationTime() throws ComException {
        Date LastModificationTime = new Date();
        invokeStandardVirtualMethod(
              29,
              (byte)2,
              new Parameter[]{
                            LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)
                    }
        );
        return LastModificationTime;
    }

    /**
     * Slot 30 returns the underlying object as a bare IUnknownImpl, which gives only
     * IUnknown-level access.
     */
    public IUnknown getMapiObject() throws ComException {
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        invokeStandardVirtualMethod(
              30,
              (byte)2,
              new Parameter[]{
                            MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)
                    }
        );
        return MAPIOBJECT;
    }

    /**
     * Slot 31 reads MessageClass. Slot 32 writes it.
     */
    public BStr getMessageClass() throws ComException {
        BStr MessageClass = new BStr();
        invokeStandardVirtualMethod(
              31,
              (byte)2,
              new Parameter[]{
                            MessageClass == null ? PTR_NULL : new Pointer(MessageClass)
                    }
        );
        return MessageClass;
    }

    /**
     * Slot 32. Null is sent as PTR_NULL, and any other value is sent wrapped in Const.
     */
    public void setMessageClass(BStr MessageClass) throws ComException {
        invokeStandardVirtualMethod(
              32,
              (byte)2,
              new Parameter[]{
                            MessageClass == null ? PTR_NULL : new Const(MessageClass)
                    }
        );
    }

    /**
     * Slot 33 reads Mileage as text in a BStr, not as a number.
     */
    public BStr getMileage() throws ComException {
        BStr Mileage = new BStr();
        invokeStandardVirtualMethod(
              33,
              (byte)2,
              new Parameter[]{
                            Mileage == null ? PTR_NULL : new Pointer(Mileage)
                    }
        );
        return Mileage;
    }

    /**
     * Slot 34 writes Mileage. The string is passed as-is, and no numeric check happens on the Java
     * side.
     */
    public void setMileage(BStr Mileage) throws ComException {
        invokeStandardVirtualMethod(
              34,
              (byte)2,
              new Parameter[]{
                            Mileage == null ? PTR_NULL : new Const(Mileage)
                    }
        );
    }

    /**
     * Slot 35 reads NoAging into a VariantBool. The writer is slot 36.
     */
    public VariantBool getNoAging() throws ComException {
        VariantBool NoAging = new VariantBool();
        invokeStandardVirtualMethod(
              35,
              (byte)2,
              new Parameter[]{
                            NoAging == null ? PTR_NULL : new Pointer(NoAging)
                    }
        );
        return NoAging;
    }

    /**
     * Slot 36. The VariantBool is placed in the parameter array directly, as with all boolean
     * writers here.
     */
    public void setNoAging(VariantBool NoAging) throws ComException {
        invokeStandardVirtualMethod(
              36,
              (byte)2,
              new Parameter[]{
                            NoAging
                    }
        );
    }

    /**
     * Slot 37 fills an Int32, a 32-bit signed value. It is read-only.
     */
    public Int32 getOutlookInternalVersion() throws ComException {
        Int32 OutlookInternalVersion = new Int32();
        invokeStandardVirtualMethod(
              37,
              (byte)2,
              new Parameter[]{
                            OutlookInternalVersion == null ? PTR_NULL : new Pointer(OutlookInternalVersion)
                    }
        );
        return OutlookInternalVersion;
    }

    /**
     * Slot 38 is a read-only BStr, sitting next to the Int32 read at slot 37.
     */
    public BStr getOutlookVersion() throws ComException {
        BStr OutlookVersion = new BStr();
        invokeStandardVirtualMethod(
              38,
              (byte)2,
              new Parameter[]{
                            OutlookVersion == null ? PTR_NULL : new Pointer(OutlookVersion)
                    }
        );
        return OutlookVersion;
    }

    /**
     * Slot 39 is a read-only flag with no writer, so slot 40 is the Sensitivity reader.
     */
    public VariantBool getSaved() throws ComException {
        VariantBool Saved = new VariantBool();
        invokeStandardVirtualMethod(
              39,
              (byte)2,
              new Parameter[]{
                            Saved == null ? PTR_NULL : new Pointer(Saved)
                    }
        );
        return Saved;
    }

    /**
     * Slot 40 reads Sensitivity. The writer is slot 41.
     */
    public Sensitivity getSensitivity() throws ComException {
        Sensitivity Sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(
              40,
              (byte)2,
              new Parameter[]{
                            Sensitivity == null ? PTR_NULL : new Pointer(Sensitivity)
                    }
        );
        return Sensitivity;
    }

    /**
     * Slot 41. The value is placed directly into the parameter array without null handling.
     */
    public void setSensitivity(Sensitivity Sensitivity) throws ComException {
        invokeStandardVirtualMethod(
              41,
              (byte)2,
              new Parameter[]{
                            Sensitivity
                    }
        );
    }

    /**
     * Slot 42 fills an Int32 with the size. It is read-only, so slot 43 begins the Subject pair.
     */
    public Int32 getSize() throws ComException {
        Int32 Size = new Int32();
        invokeStandardVirtualMethod(
              42,
              (byte)2,
              new Parameter[]{
                            Size == null ? PTR_NULL : new Pointer(Size)
                    }
        );
        return Size;
    }

    /**
     * Slot 43 reads Subject into a new BStr. The writer is slot 44.
     */
    public BStr getSubject() throws ComException {
        BStr Subject = new BStr();
        invokeStandardVirtualMethod(
              43,
              (byte)2,
              new Parameter[]{
                            Subject == null ? PTR_NULL : new Pointer(Subject)
                    }
        );
        return Subject;
    }

    /**
     * Slot 44. A null Subject is sent as PTR_NULL, and any other value is sent inside Const.
     */
    public void setSubject(BStr Subject) throws ComException {
        invokeStandardVirtualMethod(
              44,
              (byte)2,
              new Parameter[]{
                            Subject == null ? PTR_NULL : new Const(Subject)
                    }
        );
    }

    /**
     * Slot 45 reads UnRead. The writer is slot 46.
     */
    public VariantBool getUnRead() throws ComException {
        VariantBool UnRead = new VariantBool();
        invokeStandardVirtualMethod(
              45,
              (byte)2,
              new Parameter[]{
                            UnRead == null ? PTR_NULL : new Pointer(UnRead)
                    }
        );
        return UnRead;
    }

    /**
     * Slot 46 writes UnRead, passing the VariantBool directly.
     */
    public void setUnRead(VariantBool UnRead) throws ComException {
        invokeStandardVirtualMethod(
              46,
              (byte)2,
              new Parameter[]{
                            UnRead
                    }
        );
    }

    /**
     * Slot 47 returns the UserPropertyCollection wrapper created here, typed as UserProperties2.
     */
    public UserProperties2 getUserProperties() throws ComException {
        UserPropertyCollection UserProperties = new UserPropertyCollection();
        invokeStandardVirtualMethod(
              47,
              (byte)2,
              new Parameter[]{
                            UserProperties == null ? PTR_NULL : new Pointer(UserProperties)
                    }
        );
        return UserProperties;
    }

    /**
     * Slot 48 takes a SaveMode as its only argument, passed directly, and returns nothing to Java.
     */
    public void save(SaveMode SaveMode) throws ComException {
        invokeStandardVirtualMethod(
              48,
              (byte)2,
              new Parameter[]{
                            SaveMode
                    }
        );
    }

    /**
     * Slot 49 takes only the out-parameter and hands back the filled IDispatchImpl.
     */
    public IDispatch getItem() throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(
              49,
              (byte)2,
              new Parameter[]{
                            Item == null ? PTR_NULL : new Pointer(Item)
                    }
        );
        return Item;
    }

    /**
     * Slot 50 is called with an empty parameter array. Nothing is returned to Java.
     */
    public void close() throws ComException {
        invokeStandardVirtualMethod(
              50,
              (byte)2,
              new Parameter[]{
                    }
        );
    }

    /**
     * Slot 51. The Modal Variant is passed through unchanged, so the caller decides its type and
     * value.
     */
    public void display(Variant Modal) throws ComException {
        invokeStandardVirtualMethod(
              51,
              (byte)2,
              new Parameter[]{
                            Modal
                    }
        );
    }

    /**
     * Slot 52. DestFldr is cast to Parameter, so a Folder implementation that is not also a
     * Parameter fails with ClassCastException before any native call. A null folder is sent as
     * PTR_NULL. The folder goes first and the out-parameter for the copy second, matching the
     * argument order of the slot.
     */
    public IDispatch copyTo(Folder DestFldr) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        invokeStandardVirtualMethod(
              52,
              (byte)2,
              new Parameter[]{
                            DestFldr == null ? PTR_NULL : new Const((Parameter)DestFldr),
                            Item == null ? PTR_NULL : new Pointer(Item)
                    }
        );
        return Item;
    }

    /**
     * Shares slot 52 with the single-folder overload, but sends the folders packed in a
     * ComplexArray. The result is still one IDispatchImpl.
     */
    public IDispatch copyTo(Folder[] DestFldr) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
		// The array cast is checked against the runtime component type. An array created with a
		// component type that is not a Parameter type throws ClassCastException here, before the
		// native call.
		ComplexArray DestFldrArray = new ComplexArray((Parameter[])DestFldr);
        invokeStandardVirtualMethod(
              52,
              (byte)2,
              new Parameter[]{
                            DestFldrArray == null ? PTR_NULL : new Const(DestFldrArray),
                            Item == null ? PTR_NULL : new Pointer(Item)
                    }
        );
        return Item;
    }

    /**
     * Slot 53, called with no arguments at all.
     */
    public void move() throws ComException {
        invokeStandardVirtualMethod(
              53,
              (byte)2,
              new Parameter[]{
                    }
        );
    }

    /**
     * Slot 54, with no arguments. Any failure surfaces as ComException.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(
              54,
              (byte)2,
              new Parameter[]{
                    }
        );
    }

    /**
     * Slot 55 sends Path first and Type second. A null Path becomes PTR_NULL, while Type is passed
     * through exactly as the caller built it.
     */
    public void saveAs(BStr Path, Variant Type) throws ComException {
        invokeStandardVirtualMethod(
              55,
              (byte)2,
              new Parameter[]{
                            Path == null ? PTR_NULL : new Const(Path),
                            Type
                    }
        );
    }

    /**
     * Slot 56 follows the action slots 48 to 55. It reads AllDayEvent, and the writer is at 57.
     */
    public VariantBool getAllDayEvent() throws ComException {
        VariantBool AllDayEvent = new VariantBool();
        invokeStandardVirtualMethod(
              56,
              (byte)2,
              new Parameter[]{
                            AllDayEvent == null ? PTR_NULL : new Pointer(AllDayEvent)
                    }
        );
        return AllDayEvent;
    }

    /**
     * Slot 57. The VariantBool is passed directly.
     */
    public void setAllDayEvent(VariantBool AllDayEvent) throws ComException {
        invokeStandardVirtualMethod(
              57,
              (byte)2,
              new Parameter[]{
                            AllDayEvent
                    }
        );
    }

    /**
     * Slot 58 reads BusyStatus. The writer is slot 59.
     */
    public BusyStatus getBusyStatus() throws ComException {
        BusyStatus BusyStatus = new BusyStatus();
        invokeStandardVirtualMethod(
              58,
              (byte)2,
              new Parameter[]{
                            BusyStatus == null ? PTR_NULL : new Pointer(BusyStatus)
                    }
        );
        return BusyStatus;
    }

    /**
     * Slot 59. The enum value goes in directly, without null handling.
     */
    public void setBusyStatus(BusyStatus BusyStatus) throws ComException {
        invokeStandardVirtualMethod(
              59,
              (byte)2,
              new Parameter[]{
                            BusyStatus
                    }
        );
    }

    /**
     * Slot 60 reads Duration into an Int32. The writer is slot 61.
     */
    public Int32 getDuration() throws ComException {
        Int32 Duration = new Int32();
        invokeStandardVirtualMethod(
              60,
              (byte)2,
              new Parameter[]{
                            Duration == null ? PTR_NULL : new Pointer(Duration)
                    }
        );
        return Duration;
    }

    /**
     * Slot 61. Because the value is an Int32, it is limited to the 32-bit signed range, from
     * -2147483648 to 2147483647.
     */
    public void setDuration(Int32 Duration) throws ComException {
        invokeStandardVirtualMethod(
              61,
              (byte)2,
              new Parameter[]{
                            Duration
                    }
        );
    }

    /**
     * Slot 62 reads End, and the writer is at 63. The UTC and time-zone forms of the end time use
     * their own slots further down, 138 and 142.
     */
    public Date getEnd() throws ComException {
        Date End = new Date();
        invokeStandardVirtualMethod(
              62,
              (byte)2,
              new Parameter[]{
                            End == null ? PTR_NULL : new Pointer(End)
                    }
        );
        return End;
    }

    /**
     * Slot 63. The Date is passed directly, with no null check.
     */
    public void setEnd(Date End) throws ComException {
        invokeStandardVirtualMethod(
              63,
              (byte)2,
              new Parameter[]{
                            End
                    }
        );
    }

    /**
     * Slot 64 reads IsOnlineMeeting. The writer is slot 65.
     */
    public VariantBool getIsOnlineMeeting() throws ComException {
        VariantBool IsOnlineMeeting = new VariantBool();
        invokeStandardVirtualMethod(
              64,
              (byte)2,
              new Parameter[]{
                            IsOnlineMeeting == null ? PTR_NULL : new Pointer(IsOnlineMeeting)
                    }
        );
        return IsOnlineMeeting;
    }

    /**
     * Slot 65 writes the flag directly.
     */
    public void setIsOnlineMeeting(VariantBool IsOnlineMeeting) throws ComException {
        invokeStandardVirtualMethod(
              65,
              (byte)2,
              new Parameter[]{
                            IsOnlineMeeting
                    }
        );
    }

    /**
     * Slot 66 is read-only, so the Location reader follows at 67.
     */
    public VariantBool getIsRecurring() throws ComException {
        VariantBool IsRecurring = new VariantBool();
        invokeStandardVirtualMethod(
              66,
              (byte)2,
              new Parameter[]{
                            IsRecurring == null ? PTR_NULL : new Pointer(IsRecurring)
                    }
        );
        return IsRecurring;
    }

    /**
     * Slot 67 reads Location. The writer is slot 68.
     */
    public BStr getLocation() throws ComException {
        BStr Location = new BStr();
        invokeStandardVirtualMethod(
              67,
              (byte)2,
              new Parameter[]{
                            Location == null ? PTR_NULL : new Pointer(Location)
                    }
        );
        return Location;
    }

    /**
     * Slot 68. Null becomes PTR_NULL, and other values travel in Const.
     */
    public void setLocation(BStr Location) throws ComException {
        invokeStandardVirtualMethod(
              68,
              (byte)2,
              new Parameter[]{
                            Location == null ? PTR_NULL : new Const(Location)
                    }
        );
    }

    /**
     * Slot 69 reads MeetingStatus. The writer is slot 70.
     */
    public MeetingStatus getMeetingStatus() throws ComException {
        MeetingStatus MeetingStatus = new MeetingStatus();
        invokeStandardVirtualMethod(
              69,
              (byte)2,
              new Parameter[]{
                            MeetingStatus == null ? PTR_NULL : new Pointer(MeetingStatus)
                    }
        );
        return MeetingStatus;
    }

    /**
     * Slot 70. The value is passed directly.
     */
    public void setMeetingStatus(MeetingStatus MeetingStatus) throws ComException {
        invokeStandardVirtualMethod(
              70,
              (byte)2,
              new Parameter[]{
                            MeetingStatus
                    }
        );
    }

    /**
     * Slot 71 reads NetMeetingAutoStart. The writer is slot 72.
     */
    public VariantBool getNetMeetingAutoStart() throws ComException {
        VariantBool NetMeetingAutoStart = new VariantBool();
        invokeStandardVirtualMethod(
              71,
              (byte)2,
              new Parameter[]{
                            NetMeetingAutoStart == null ? PTR_NULL : new Pointer(NetMeetingAutoStart)
                    }
        );
        return NetMeetingAutoStart;
    }

    /**
     * Slot 72 writes the VariantBool as given.
     */
    public void setNetMeetingAutoStart(VariantBool NetMeetingAutoStart) throws ComException {
        invokeStandardVirtualMethod(
              72,
              (byte)2,
              new Parameter[]{
                            NetMeetingAutoStart
                    }
        );
    }

    /**
     * Slot 73 reads the organizer alias as a BStr. The writer is slot 74.
     */
    public BStr getNetMeetingOrganizerAlias() throws ComException {
        BStr NetMeetingOrganizerAlias = new BStr();
        invokeStandardVirtualMethod(
              73,
              (byte)2,
              new Parameter[]{
                            NetMeetingOrganizerAlias == null ? PTR_NULL : new Pointer(NetMeetingOrganizerAlias)
                    }
        );
        return NetMeetingOrganizerAlias;
    }

    /**
     * Slot 74. Null is sent as PTR_NULL.
     */
    public void setNetMeetingOrganizerAlias(BStr NetMeetingOrganizerAlias) throws ComException {
        invokeStandardVirtualMethod(
              74,
              (byte)2,
              new Parameter[]{
                            NetMeetingOrganizerAlias == null ? PTR_NULL : new Const(NetMeetingOrganizerAlias)
                    }
        );
    }

    /**
     * Slot 75 reads NetMeetingServer. The writer is slot 76.
     */
    public BStr getNetMeetingServer() throws ComException {
        BStr NetMeetingServer = new BStr();
        invokeStandardVirtualMethod(
              75,
              (byte)2,
              new Parameter[]{
                            NetMeetingServer == null ? PTR_NULL : new Pointer(NetMeetingServer)
                    }
        );
        return NetMeetingServer;
    }

    /**
     * Slot 76. Null is sent as PTR_NULL.
     */
    public void setNetMeetingServer(BStr NetMeetingServer) throws ComException {
        invokeStandardVirtualMethod(
              76,
              (byte)2,
              new Parameter[]{
                            NetMeetingServer == null ? PTR_NULL : new Const(NetMeetingServer)
                    }
        );
    }

    /**
     * Slot 77 reads NetMeetingType. The writer is slot 78.
     */
    public NetMeetingType getNetMeetingType() throws ComException {
        NetMeetingType NetMeetingType = new NetMeetingType();
        invokeStandardVirtualMethod(
              77,
              (byte)2,
              new Parameter[]{
                            NetMeetingType == null ? PTR_NULL : new Pointer(NetMeetingType)
                    }
        );
        return NetMeetingType;
    }

    /**
     * Slot 78 writes the enum directly.
     */
    public void setNetMeetingType(NetMeetingType NetMeetingType) throws ComException {
        invokeStandardVirtualMethod(
              78,
              (byte)2,
              new Parameter[]{
                            NetMeetingType
                    }
        );
    }

    /**
     * Slot 79 reads OptionalAttendees as one BStr. The writer is slot 80.
     */
    public BStr getOptionalAttendees() throws ComException {
        BStr OptionalAttendees = new BStr();
        invokeStandardVirtualMethod(
              79,
              (byte)2,
              new Parameter[]{
                            OptionalAttendees == null ? PTR_NULL : new Pointer(OptionalAttendees)
                    }
        );
        return OptionalAttendees;
    }

    /**
     * Slot 80. The whole attendee string is sent in one call, with null becoming PTR_NULL.
     */
    public void setOptionalAttendees(BStr OptionalAttendees) throws ComException {
        invokeStandardVirtualMethod(
              80,
              (byte)2,
              new Parameter[]{
                            OptionalAttendees == null ? PTR_NULL : new Const(OptionalAttendees)
                    }
        );
    }

    /**
     * Slot 81 is read-only, unlike the attendee strings around it.
     */
    public BStr getOrganizer() throws ComException {
        BStr Organizer = new BStr();
        invokeStandardVirtualMethod(
              81,
              (byte)2,
              new Parameter[]{
                            Organizer == null ? PTR_NULL : new Pointer(Organizer)
                    }
        );
        return Organizer;
    }

    /**
     * Slot 82 returns the recipient collection as the CollectionDispatch4 wrapper created here.
     */
    public Recipients getRecipients() throws ComException {
        CollectionDispatch4 Recipients = new CollectionDispatch4();
        invokeStandardVirtualMethod(
              82,
              (byte)2,
              new Parameter[]{
                            Recipients == null ? PTR_NULL : new Pointer(Recipients)
                    }
        );
        return Recipients;
    }

    /**
     * Slot 83 reads RecurrenceState. It is read-only.
     */
    public RecurrenceState getRecurrenceState() throws ComException {
        RecurrenceState RecurrenceState = new RecurrenceState();
        invokeStandardVirtualMethod(
              83,
              (byte)2,
              new Parameter[]{
                            RecurrenceState == null ? PTR_NULL : new Pointer(RecurrenceState)
                    }
        );
        return RecurrenceState;
    }

    /**
     * Slot 84 reads the reminder offset as an Int32. The writer is slot 85.
     */
    public Int32 getReminderMinutesBeforeStart() throws ComException {
        Int32 ReminderMinutesBeforeStart = new Int32();
        invokeStandardVirtualMethod(
              84,
              (byte)2,
              new Parameter[]{
                            ReminderMinutesBeforeStart == null ? PTR_NULL : new Pointer(ReminderMinutesBeforeStart)
                    }
        );
        return ReminderMinutesBeforeStart;
    }

    /**
     * Slot 85. A 32-bit signed value is passed directly.
     */
    public void setReminderMinutesBeforeStart(Int32 ReminderMinutesBeforeStart) throws ComException {
        invokeStandardVirtualMethod(
              85,
              (byte)2,
              new Parameter[]{
                            ReminderMinutesBeforeStart
                    }
        );
    }

    /**
     * Slot 86 reads ReminderOverrideDefault. The writer is slot 87.
     */
    public VariantBool getReminderOverrideDefault() throws ComException {
        VariantBool ReminderOverrideDefault = new VariantBool();
        invokeStandardVirtualMethod(
              86,
              (byte)2,
              new Parameter[]{
                            ReminderOverrideDefault == null ? PTR_NULL : new Pointer(ReminderOverrideDefault)
                    }
        );
        return ReminderOverrideDefault;
    }

    /**
     * Slot 87 writes the VariantBool directly, with no Const wrapper.
     */
    public void setReminderOverrideDefault(VariantBool ReminderOverrideDefault) throws ComException {
        invokeStandardVirtualMethod(
              87,
              (byte)2,
              new Parameter[]{
                            ReminderOverrideDefault
                    }
        );
    }

    /**
     * Slot 88 reads ReminderPlaySound. The writer is slot 89.
     */
    public VariantBool getReminderPlaySound() throws ComException {
        VariantBool ReminderPlaySound = new VariantBool();
        invokeStandardVirtualMethod(
              88,
              (byte)2,
              new Parameter[]{
                            ReminderPlaySound == null ? PTR_NULL : new Pointer(ReminderPlaySound)
                    }
        );
        return ReminderPlaySound;
    }

    /**
     * Slot 89 writes the flag directly.
     */
    public void setReminderPlaySound(VariantBool ReminderPlaySound) throws ComException {
        invokeStandardVirtualMethod(
              89,
              (byte)2,
              new Parameter[]{
                            ReminderPlaySound
                    }
        );
    }

    /**
     * Slot 90 reads ReminderSet. The writer is slot 91.
     */
    public VariantBool getReminderSet() throws ComException {
        VariantBool ReminderSet = new VariantBool();
        invokeStandardVirtualMethod(
              90,
              (byte)2,
              new Parameter[]{
                            ReminderSet == null ? PTR_NULL : new Pointer(ReminderSet)
                    }
        );
        return ReminderSet;
    }

    /**
     * Slot 91 writes the flag directly.
     */
    public void setReminderSet(VariantBool ReminderSet) throws ComException {
        invokeStandardVirtualMethod(
              91,
              (byte)2,
              new Parameter[]{
                            ReminderSet
                    }
        );
    }

    /**
     * Slot 92 reads ReminderSoundFile as a BStr. The writer is slot 93.
     */
    public BStr getReminderSoundFile() throws ComException {
        BStr ReminderSoundFile = new BStr();
        invokeStandardVirtualMethod(
              92,
              (byte)2,
              new Parameter[]{
                            ReminderSoundFile == null ? PTR_NULL : new Pointer(ReminderSoundFile)
                    }
        );
        return ReminderSoundFile;
    }

    /**
     * Slot 93. Null is sent as PTR_NULL.
     */
    public void setReminderSoundFile(BStr ReminderSoundFile) throws ComException {
        invokeStandardVirtualMethod(
              93,
              (byte)2,
              new Parameter[]{
                            ReminderSoundFile == null ? PTR_NULL : new Const(ReminderSoundFile)
                    }
        );
    }

    /**
     * Slot 94 reads ReplyTime. The writer is slot 95.
     */
    public Date getReplyTime() throws ComException {
        Date ReplyTime = new Date();
        invokeStandardVirtualMethod(
              94,
              (byte)2,
              new Parameter[]{
                            ReplyTime == null ? PTR_NULL : new Pointer(ReplyTime)
                    }
        );
        return ReplyTime;
    }

    /**
     * Slot 95. The Date is passed directly.
     */
    public void setReplyTime(Date ReplyTime) throws ComException {
        invokeStandardVirtualMethod(
              95,
              (byte)2,
              new Parameter[]{
                            ReplyTime
                    }
        );
    }

    /**
     * Slot 96 reads RequiredAttendees. The writer is slot 97.
     */
    public BStr getRequiredAttendees() throws ComException {
        BStr RequiredAttendees = new BStr();
        invokeStandardVirtualMethod(
              96,
              (byte)2,
              new Parameter[]{
                            RequiredAttendees == null ? PTR_NULL : new Pointer(RequiredAttendees)
                    }
        );
        return RequiredAttendees;
    }

    /**
     * Slot 97. Null is sent as PTR_NULL.
     */
    public void setRequiredAttendees(BStr RequiredAttendees) throws ComException {
        invokeStandardVirtualMethod(
              97,
              (byte)2,
              new Parameter[]{
                            RequiredAttendees == null ? PTR_NULL : new Const(RequiredAttendees)
                    }
        );
    }

    /**
     * Slot 98 reads Resources. The writer is slot 99.
     */
    public BStr getResources() throws ComException {
        BStr Resources = new BStr();
        invokeStandardVirtualMethod(
              98,
              (byte)2,
              new Parameter[]{
                            Resources == null ? PTR_NULL : new Pointer(Resources)
                    }
        );
        return Resources;
    }

    /**
     * Slot 99. Null is sent as PTR_NULL.
     */
    public void setResources(BStr Resources) throws ComException {
        invokeStandardVirtualMethod(
              99,
              (byte)2,
              new Parameter[]{
                            Resources == null ? PTR_NULL : new Const(Resources)
                    }
        );
    }

    /**
     * Slot 100 reads ResponseRequested. The writer is slot 101.
     */
    public VariantBool getResponseRequested() throws ComException {
        VariantBool ResponseRequested = new VariantBool();
        invokeStandardVirtualMethod(
              100,
              (byte)2,
              new Parameter[]{
                            ResponseRequested == null ? PTR_NULL : new Pointer(ResponseRequested)
                    }
        );
        return ResponseRequested;
    }

    /**
     * Slot 101 writes the flag directly.
     */
    public void setResponseRequested(VariantBool ResponseRequested) throws ComException {
        invokeStandardVirtualMethod(
              101,
              (byte)2,
              new Parameter[]{
                            ResponseRequested
                    }
        );
    }

    /**
     * Slot 102 is read-only, so the Start reader takes 103.
     */
    public ResponseStatus getResponseStatus() throws ComException {
        ResponseStatus ResponseStatus = new ResponseStatus();
        invokeStandardVirtualMethod(
              102,
              (byte)2,
              new Parameter[]{
                            ResponseStatus == null ? PTR_NULL : new Pointer(ResponseStatus)
                    }
        );
        return ResponseStatus;
    }

    /**
     * Slot 103 reads Start, and the writer is at 104. getStartUTC and getStartInStartTimeZone read
     * through their own slots, 136 and 140.
     */
    public Date getStart() throws ComException {
        Date Start = new Date();
        invokeStandardVirtualMethod(
              103,
              (byte)2,
              new Parameter[]{
                            Start == null ? PTR_NULL : new Pointer(Start)
                    }
        );
        return Start;
    }

    /**
     * Slot 104. The Date is passed directly.
     */
    public void setStart(Date Start) throws ComException {
        invokeStandardVirtualMethod(
              104,
              (byte)2,
              new Parameter[]{
                            Start
                    }
        );
    }

    /**
     * Slot 105, called with no arguments.
     */
    public void post() throws ComException {
        invokeStandardVirtualMethod(
              105,
              (byte)2,
              new Parameter[]{
                    }
        );
    }

    /**
     * Slot 106 fills and returns the MailItem created here, typed as Item2.
     */
    public Item2 getItems() throws ComException {
        MailItem Item = new MailItem();
        invokeStandardVirtualMethod(
              106,
              (byte)2,
              new Parameter[]{
                            Item == null ? PTR_NULL : new Pointer(Item)
                    }
        );
        return Item;
    }

    /**
     * Slot 107 returns a RecurrencePatternDispatch wrapper filled by the call.
     */
    public RecurrencePatternInterface getRecurrencePattern() throws ComException {
        RecurrencePatternDispatch recurrencePattern = new RecurrencePatternDispatch();
        invokeStandardVirtualMethod(
                107,
                (byte)2,
                new Parameter[]{
                              recurrencePattern == null ? PTR_NULL : new Pointer(recurrencePattern)
                      }
          );
          return recurrencePattern;

    }

    /**
     * Slot 108 is the only call here with three inputs plus an out-parameter. Response, fNoUI and
     * fAdditionalTextDialog go first, in that order and unwrapped. The new MailItemImpl2 goes
     * last, passed by Pointer, and is returned typed as MailItem3.
     */
    public MailItem3 respond(MeetingResponse Response, Variant fNoUI, Variant fAdditionalTextDialog) throws ComException {
        MailItemImpl2 ResponseItem = new MailItemImpl2();
        invokeStandardVirtualMethod(
              108,
              (byte)2,
              new Parameter[]{
                            Response,
                            fNoUI,
                            fAdditionalTextDialog,
                            ResponseItem == null ? PTR_NULL : new Pointer(ResponseItem)
                    }
        );
        return ResponseItem;
    }

    /**
     * Slot 109, called with no arguments. Nothing is returned to Java.
     */
    public void send() throws ComException {
        invokeStandardVirtualMethod(
              109,
              (byte)2,
              new Parameter[]{
                    }
        );
    }

    /**
     * Slot 110 reads NetMeetingDocPathName. The writer is slot 111.
     */
    public BStr getNetMeetingDocPathName() throws ComException {
        BStr NetMeetingDocPathName = new BStr();
        invokeStandardVirtualMethod(
              110,
              (byte)2,
              new Parameter[]{
                            NetMeetingDocPathName == null ? PTR_NULL : new Pointer(NetMeetingDocPathName)
                    }
        );
        return NetMeetingDocPathName;
    }

    /**
     * Slot 111. Null is sent as PTR_NULL.
     */
    public void setNetMeetingDocPathName(BStr NetMeetingDocPathName) throws ComException {
        invokeStandardVirtualMethod(
              111,
              (byte)2,
              new Parameter[]{
                            NetMeetingDocPathName == null ? PTR_NULL : new Const(NetMeetingDocPathName)
                    }
        );
    }

    /**
     * Slot 112 reads NetShowURL. The writer is slot 113.
     */
    public BStr getNetShowURL() throws ComException {
        BStr NetShowURL = new BStr();
        invokeStandardVirtualMethod(
              112,
              (byte)2,
              new Parameter[]{
                            NetShowURL == null ? PTR_NULL : new Pointer(NetShowURL)
                    }
        );
        return NetShowURL;
    }

    /**
     * Slot 113. Null is sent as PTR_NULL.
     */
    public void setNetShowURL(BStr NetShowURL) throws ComException {
        invokeStandardVirtualMethod(
              113,
              (byte)2,
              new Parameter[]{
                            NetShowURL == null ? PTR_NULL : new Const(NetShowURL)
                    }
        );
    }

    /**
     * Slot 114 returns the OutlookFolderItems wrapper created here after the call fills it.
     */
    public com.evnorex.personal.outlook.api.Links getLinks() throws ComException {
        OutlookFolderItems Links = new OutlookFolderItems();
        invokeStandardVirtualMethod(
              114,
              (byte)2,
              new Parameter[]{
                            Links == null ? PTR_NULL : new Pointer(Links)
                    }
        );
        return Links;
    }

    /**
     * Slot 115 reads ConferenceServerAllowExternal. The writer is slot 116.
     */
    public VariantBool getConferenceServerAllowExternal() throws ComException {
        VariantBool ConferenceServerAllowExternal = new VariantBool();
        invokeStandardVirtualMethod(
              115,
              (byte)2,
              new Parameter[]{
                            ConferenceServerAllowExternal == null ? PTR_NULL : new Pointer(ConferenceServerAllowExternal)
                    }
        );
        return ConferenceServerAllowExternal;
    }

    /**
     * Slot 116 writes the flag directly.
     */
    public void setConferenceServerAllowExternal(VariantBool ConferenceServerAllowExternal) throws ComException {
        invokeStandardVirtualMethod(
              116,
              (byte)2,
              new Parameter[]{
                            ConferenceServerAllowExternal
                    }
        );
    }

    /**
     * Slot 117 reads ConferenceServerPassword into a BStr. The writer is slot 118.
     */
    public BStr getConferenceServerPassword() throws ComException {
        BStr ConferenceServerPassword = new BStr();
        invokeStandardVirtualMethod(
              117,
              (byte)2,
              new Parameter[]{
                            ConferenceServerPassword == null ? PTR_NULL : new Pointer(ConferenceServerPassword)
                    }
        );
        return ConferenceServerPassword;
    }

    /**
     * Slot 118. Null is sent as PTR_NULL.
     */
    public void setConferenceServerPassword(BStr ConferenceServerPassword) throws ComException {
        invokeStandardVirtualMethod(
              118,
              (byte)2,
              new Parameter[]{
                            ConferenceServerPassword == null ? PTR_NULL : new Const(ConferenceServerPassword)
                    }
        );
    }

    /**
     * Slot 119 returns the NavigationModules wrapper created here, typed as ItemProperties2.
     */
    public ItemProperties2 getItemProperties() throws ComException {
        NavigationModules itemProperties = new NavigationModules();
        invokeStandardVirtualMethod(
              119,
              (byte)2,
              new Parameter[]{
                            itemProperties == null ? PTR_NULL : new Pointer(itemProperties)
                    }
        );
        return itemProperties;
    }

    /**
     * Slot 120 reads DownloadState. It is read-only.
     */
    public DownloadState getDownloadState() throws ComException {
        DownloadState DownloadState = new DownloadState();
        invokeStandardVirtualMethod(
              120,
              (byte)2,
              new Parameter[]{
                            DownloadState == null ? PTR_NULL : new Pointer(DownloadState)
                    }
        );
        return DownloadState;
    }

    /**
     * Slot 121, called with no arguments.
     */
    public void cancel() throws ComException {
        invokeStandardVirtualMethod(
              121,
              (byte)2,
              new Parameter[]{
                    }
        );
    }

    /**
     * Slot 122 reads InternetCodepage as an Int32. The writer is slot 123.
     */
    public Int32 getInternetCodepage() throws ComException {
        Int32 InternetCodepage = new Int32();
        invokeStandardVirtualMethod(
              122,
              (byte)2,
              new Parameter[]{
                            InternetCodepage == null ? PTR_NULL : new Pointer(InternetCodepage)
                    }
        );
        return InternetCodepage;
    }

    /**
     * Slot 123. The Int32 is passed directly.
     */
    public void setInternetCodepage(Int32 InternetCodepage) throws ComException {
        invokeStandardVirtualMethod(
              123,
              (byte)2,
              new Parameter[]{
                            InternetCodepage
                    }
        );
    }

    /**
     * Slot 124 reads MarkForDownload. The writer is slot 125.
     */
    public MarkForDownload getMarkForDownload() throws ComException {
        MarkForDownload MarkForDownload = new MarkForDownload();
        invokeStandardVirtualMethod(
              124,
              (byte)2,
              new Parameter[]{
                            MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)
                    }
        );
        return MarkForDownload;
    }

    /**
     * Slot 125 writes the enum directly.
     */
    public void setMarkForDownload(MarkForDownload MarkForDownload) throws ComException {
        invokeStandardVirtualMethod(
              125,
              (byte)2,
              new Parameter[]{
                            MarkForDownload
                    }
        );
    }

    /**
     * Slot 126 is a read-only flag.
     */
    public VariantBool getIsConflict() throws ComException {
        VariantBool IsConflict = new VariantBool();
        invokeStandardVirtualMethod(
              126,
              (byte)2,
              new Parameter[]{
                            IsConflict == null ? PTR_NULL : new Pointer(IsConflict)
                    }
        );
        return IsConflict;
    }

    /**
     * Slot 127 is a read-only string.
     */
    public BStr getMeetingWorkspaceURL() throws ComException {
        BStr MeetingWorkspaceURL = new BStr();
        invokeStandardVirtualMethod(
              127,
              (byte)2,
              new Parameter[]{
                            MeetingWorkspaceURL == null ? PTR_NULL : new Pointer(MeetingWorkspaceURL)
                    }
        );
        return MeetingWorkspaceURL;
    }

    /**
     * Slot 128 is a read-only flag.
     */
    public VariantBool getAutoResolvedWinner() throws ComException {
        VariantBool AutoResolvedWinner = new VariantBool();
        invokeStandardVirtualMethod(
              128,
              (byte)2,
              new Parameter[]{
                            AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)
                    }
        );
        return AutoResolvedWinner;
    }

    /**
     * Slot 129 returns the Borders wrapper created here, typed as Conflicts.
     */
    public Conflicts getConflicts() throws ComException {
        Borders Conflicts = new Borders();
        invokeStandardVirtualMethod(
              129,
              (byte)2,
              new Parameter[]{
                            Conflicts == null ? PTR_NULL : new Pointer(Conflicts)
                    }
        );
        return Conflicts;
    }

    /**
     * Slot 130 returns a PropertyAccessorDispatch wrapper filled by the call.
     */
    public PropertyAccessor2 getPropertyAccessor() throws ComException {
        PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(
              130,
              (byte)2,
              new Parameter[]{
                            PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)
                    }
        );
        return PropertyAccessor;
    }

    /**
     * Slot 131 reads the sending account into an AccountDispatch. Both writers share slot 132.
     */
    public AccountInterface2 getSendUsingAccount() throws ComException {
        AccountDispatch SendUsingAccount = new AccountDispatch();
        invokeStandardVirtualMethod(
              131,
              (byte)2,
              new Parameter[]{
                            SendUsingAccount == null ? PTR_NULL : new Pointer(SendUsingAccount)
                    }
        );
        return SendUsingAccount;
    }

    /**
     * Slot 132. The account is cast to Parameter, so an AccountInterface2 implementation that is
     * not a Parameter throws ClassCastException before the call. Null becomes PTR_NULL.
     */
    public void setSendUsingAccount(AccountInterface2 SendUsingAccount) throws ComException {
        invokeStandardVirtualMethod(
              132,
              (byte)2,
              new Parameter[]{
                            SendUsingAccount == null ? PTR_NULL : new Const((Parameter)SendUsingAccount)
                    }
        );
    }

    /**
     * Shares slot 132 with the single-account writer, but sends the accounts packed in a
     * ComplexArray.
     */
    public void setSendUsingAccount(AccountInterface2[] SendUsingAccount) throws ComException {
		// The cast to Parameter[] checks the runtime component type of the array, so an array
		// created with a non-Parameter component type throws ClassCastException here.
		ComplexArray SendUsingAccountArray = new ComplexArray((Parameter[])SendUsingAccount);
        invokeStandardVirtualMethod(
              132,
              (byte)2,
              new Parameter[]{
                            SendUsingAccountArray == null ? PTR_NULL : new Const(SendUsingAccountArray)
                    }
        );
    }

    /**
     * Slot 133 is a read-only BStr.
     */
    public BStr getGlobalAppointmentID() throws ComException {
        BStr GlobalAppointmentID = new BStr();
        invokeStandardVirtualMethod(
              133,
              (byte)2,
              new Parameter[]{
                            GlobalAppointmentID == null ? PTR_NULL : new Pointer(GlobalAppointmentID)
                    }
        );
        return GlobalAppointmentID;
    }

    /**
     * Slot 134 reads ForceUpdateToAllAttendees. The writer is slot 135.
     */
    public VariantBool getForceUpdateToAllAttendees() throws ComException {
        VariantBool ForceUpdateToAllAttendees = new VariantBool();
        invokeStandardVirtualMethod(
              134,
              (byte)2,
              new Parameter[]{
                            ForceUpdateToAllAttendees == null ? PTR_NULL : new Pointer(ForceUpdateToAllAttendees)
                    }
        );
        return ForceUpdateToAllAttendees;
    }

    /**
     * Slot 135 writes the flag directly.
     */
    public void setForceUpdateToAllAttendees(VariantBool ForceUpdateToAllAttendees) throws ComException {
        invokeStandardVirtualMethod(
              135,
              (byte)2,
              new Parameter[]{
                            ForceUpdateToAllAttendees
                    }
        );
    }

    /**
     * Slot 136 reads StartUTC, and the writer is at 137. Slots 136 to 143 run in reader and writer
     * pairs: StartUTC, EndUTC, StartInStartTimeZone and EndInEndTimeZone.
     */
    public Date getStartUTC() throws ComException {
        Date StartUTC = new Date();
        invokeStandardVirtualMethod(
              136,
              (byte)2,
              new Parameter[]{
                            StartUTC == null ? PTR_NULL : new Pointer(StartUTC)
                    }
        );
        return StartUTC;
    }

    /**
     * Slot 137. The Date is passed directly.
     */
    public void setStartUTC(Date StartUTC) throws ComException {
        invokeStandardVirtualMethod(
              137,
              (byte)2,
              new Parameter[]{
                            StartUTC
                    }
        );
    }

    /**
     * Slot 138 reads EndUTC. The writer is slot 139.
     */
    public Date getEndUTC() throws ComException {
        Date EndUTC = new Date();
        invokeStandardVirtualMethod(
              138,
              (byte)2,
              new Parameter[]{
                            EndUTC == null ? PTR_NULL : new Pointer(EndUTC)
                    }
        );
        return EndUTC;
    }

    /**
     * Slot 139 writes the Date directly.
     */
    public void setEndUTC(Date EndUTC) throws ComException {
        invokeStandardVirtualMethod(
              139,
              (byte)2,
              new Parameter[]{
                            EndUTC
                    }
        );
    }

    /**
     * Slot 140 reads StartInStartTimeZone. The writer is slot 141.
     */
    public Date getStartInStartTimeZone() throws ComException {
        Date StartInStartTimeZone = new Date();
        invokeStandardVirtualMethod(
              140,
              (byte)2,
              new Parameter[]{
                            StartInStartTimeZone == null ? PTR_NULL : new Pointer(StartInStartTimeZone)
                    }
        );
        return StartInStartTimeZone;
    }

    /**
     * Slot 141 writes the Date directly.
     */
    public void setStartInStartTimeZone(Date StartInStartTimeZone) throws ComException {
        invokeStandardVirtualMethod(
              141,
              (byte)2,
              new Parameter[]{
                            StartInStartTimeZone
                    }
        );
    }

    /**
     * Slot 142 reads EndInEndTimeZone. The writer is slot 143.
     */
    public Date getEndInEndTimeZone() throws ComException {
        Date EndInEndTimeZone = new Date();
        invokeStandardVirtualMethod(
              142,
              (byte)2,
              new Parameter[]{
                            EndInEndTimeZone == null ? PTR_NULL : new Pointer(EndInEndTimeZone)
                    }
        );
        return EndInEndTimeZone;
    }

    /**
     * Slot 143 writes the Date directly.
     */
    public void setEndInEndTimeZone(Date EndInEndTimeZone) throws ComException {
        invokeStandardVirtualMethod(
              143,
              (byte)2,
              new Parameter[]{
                            EndInEndTimeZone
                    }
        );
    }

    /**
     * Slot 144 fills a TimeZoneDispatch. Both writers share slot 145.
     */
    public TimeZone getStartTimeZone() throws ComException {
        TimeZoneDispatch StartTimeZone = new TimeZoneDispatch();
        invokeStandardVirtualMethod(
              144,
              (byte)2,
              new Parameter[]{
                            StartTimeZone == null ? PTR_NULL : new Pointer(StartTimeZone)
                    }
        );
        return StartTimeZone;
    }

    /**
     * Slot 145. The time zone is cast to Parameter as in setSendUsingAccount, so a non-Parameter
     * implementation throws ClassCastException. Null becomes PTR_NULL.
     */
    public void setStartTimeZone(TimeZone StartTimeZone) throws ComException {
        invokeStandardVirtualMethod(
              145,
              (byte)2,
              new Parameter[]{
                            StartTimeZone == null ? PTR_NULL : new Const((Parameter)StartTimeZone)
                    }
        );
    }

    /**
     * The second writer on slot 145, which packs the array into a ComplexArray.
     */
    public void setStartTimeZone(TimeZone[] StartTimeZone) throws ComException {
		// Uses the same runtime array cast as the other array overloads. A mismatched component
		// type throws ClassCastException before the call.
		ComplexArray StartTimeZoneArray = new ComplexArray((Parameter[])StartTimeZone);
        invokeStandardVirtualMethod(
              145,
              (byte)2,
              new Parameter[]{
                            StartTimeZoneArray == null ? PTR_NULL : new Const(StartTimeZoneArray)
                    }
        );
    }

    /**
     * Slot 146 reads EndTimeZone. Both writers share 147, the highest slot used in this class.
     */
    public TimeZone getEndTimeZone() throws ComException {
        TimeZoneDispatch EndTimeZone = new TimeZoneDispatch();
        invokeStandardVirtualMethod(
              146,
              (byte)2,
              new Parameter[]{
                            EndTimeZone == null ? PTR_NULL : new Pointer(EndTimeZone)
                    }
        );
        return EndTimeZone;
    }

    /**
     * Slot 147. A single time zone is cast to Parameter, and null is sent as PTR_NULL.
     */
    public void setEndTimeZone(TimeZone EndTimeZone) throws ComException {
        invokeStandardVirtualMethod(
              147,
              (byte)2,
              new Parameter[]{
                            EndTimeZone == null ? PTR_NULL : new Const((Parameter)EndTimeZone)
                    }
        );
    }

    /**
     * The array overload on slot 147, sending the zones packed in a ComplexArray.
     */
    public void setEndTimeZone(TimeZone[] EndTimeZone) throws ComException {
		// The cast checks the array's runtime component type, so a mismatch throws
		// ClassCastException before the call.
		ComplexArray EndTimeZoneArray = new ComplexArray((Parameter[])EndTimeZone);
        invokeStandardVirtualMethod(
              147,
              (byte)2,
              new Parameter[]{
                            EndTimeZoneArray == null ? PTR_NULL : new Const(EndTimeZoneArray)
                    }
        );
    }

    /**
     * Always returns the one static IID built from INTERFACE_IDENTIFIER, never a new object.
     */
    public IID getIID() {
        return appointmentIid;
    }

    /**
     * Binds a new wrapper to the same object through the protected IUnknownImpl constructor.
     * Overload resolution picks that constructor because this is an IUnknownImpl. No property
     * values are read or copied on the Java side.
     */
    public Object clone() {
        AppointmentItem thatClone = new AppointmentItem(this);
        return thatClone;
    }

}
