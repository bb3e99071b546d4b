/*
 * Exposes a native COM dispatch interface of a mail item as Java methods. Each property or action
 * method calls one numbered vtable slot on the bound native interface through
 * invokeStandardVirtualMethod, so the numbers must stay in the native interface's order. Getters
 * build an empty holder (BStr, VariantBool, Date, Int32, an enum-like type or another wrapper),
 * pass a Pointer to it, and return it once the native call has filled it. Setters send their
 * argument in the same slot sequence: string, folder, account and contact arguments go through
 * Const with null sent as PTR_NULL, and other values go in as they are. Array overloads and clone
 * route back to the single-value slot or a wrapping constructor.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Borders;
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
import com.evnorex.personal.outlook.api.FlagIcon;
import com.evnorex.personal.outlook.api.FlagStatus;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.AccountInterface2;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.Actions3;
import com.evnorex.personal.outlook.api.PermissionService;
import com.evnorex.personal.outlook.api.Item2;

/**
 * COM wrapper for an Outlook item interface; each accessor calls a fixed vtable slot.
 */
public class MailItem2 extends IDispatchImpl implements com.evnorex.personal.outlook.api.AddressBook
{
    /**
     * Brace-form GUID text for the dispatch interface this class binds to; it is parsed once into
     * dispatchInterfaceId and never read again here.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006302F-0000-0000-C000-000000000046}";
    /**
     * Built once when the class loads and shared by all instances, so each getIID call returns
     * this same IID object rather than parsing the string again.
     */
    private static final IID dispatchInterfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Yields a wrapper not yet bound to a native interface; getDenyMailItem and getMailItem2
     * create one this way and pass it as an out-parameter holder for the native call to fill.
     */
    public MailItem2()
    {
    }

    /**
     * Binds this wrapper to the interface already held by another implementation wrapper; clone
     * relies on a wrapping constructor like this to share the same native object.
     */
    protected MailItem2(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    /**
     * Wraps any existing IUnknown; the base class takes care of binding, and a ComException from
     * it propagates unchanged to the caller.
     */
    public MailItem2(IUnknown that) throws ComException
    {
        super(that);
    }

    /**
     * Hands a class id and class context to the base constructor so the base class obtains the
     * object, rather than wrapping one the caller already has.
     */
    public MailItem2(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Same as the class-id constructor but also passes an outer IUnknown for COM aggregation; the
     * argument order (clsid, outer, context) follows the base constructor.
     */
    public MailItem2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slot 7 is the first slot after the three IUnknown and four IDispatch methods (slots 0 to 6),
     * so every numbered call below starts counting from here.
     */
    public Application getApplication() throws ComException
    {
        OutlookApplication application = new OutlookApplication();
        // The Pointer lets the native side write the interface into the fresh OutlookApplication,
        // which is returned as the Application result.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{
            application == null ? PTR_NULL : new Pointer(application)
        })
        ;
        return application;
    }

    /**
     * Slot 8 fills a ClassProperty holder; being enum-like, its value is read from the holder
     * after the call rather than from a return value.
     */
    public com.evnorex.personal.outlook.api.ClassProperty getParamClass() throws ComException
    {
        ClassProperty classProperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{
            classProperty == null ? PTR_NULL : new Pointer(classProperty)
        })
        ;
        return classProperty;
    }

    /**
     * A SessionObject holder is filled by slot 9 and returned under the Session interface type.
     */
    public com.evnorex.personal.outlook.api.Session getSession() throws ComException
    {
        SessionObject session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{
            session == null ? PTR_NULL : new Pointer(session)
        })
        ;
        return session;
    }

    /**
     * The parent comes back typed only as a generic IDispatchImpl, so a caller needing a specific
     * interface has to wrap or query it itself.
     */
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl iDispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{
            iDispatchimpl == null ? PTR_NULL : new Pointer(iDispatchimpl)
        })
        ;
        return iDispatchimpl;
    }

    /**
     * An OfficeCollection is used as the holder and returned as Actions; the declared return type
     * decides what callers can see, not the holder class.
     */
    public com.evnorex.personal.outlook.api.Actions getActions() throws ComException
    {
        OfficeCollection officecollection = new OfficeCollection();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
            officecollection == null ? PTR_NULL : new Pointer(officecollection)
        })
        ;
        return officecollection;
    }

    /**
     * Slot 12 fills an AttachmentCollection wrapper, returned under the Attachments interface.
     */
    public com.evnorex.personal.outlook.api.Attachments getAttachments() throws ComException
    {
        AttachmentCollection attachmentcollection = new AttachmentCollection();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{
            attachmentcollection == null ? PTR_NULL : new Pointer(attachmentcollection)
        })
        ;
        return attachmentcollection;
    }

    /**
     * Read-write properties use two adjacent slots, getter then setter: here 13 reads and 14
     * writes, the pattern used down to slot 169.
     */
    public BStr getBillingInformation() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * A null BStr is sent as PTR_NULL instead of a Const wrapper, so passing null reaches the
     * native setter as a null pointer.
     */
    public void setBillingInformation(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Body text shares the getter/setter slot pairing: 15 reads, 16 writes.
     */
    public BStr getBody() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Sends the new body through Const, which marks it as an input the native call only reads.
     */
    public void setBody(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Categories come back as one BStr holder from slot 17; any splitting into separate values is
     * left to the caller.
     */
    public BStr getCategories() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Writes categories through slot 18, paired with the getter at 17.
     */
    public void setCategories(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Slot 19 reads, slot 20 writes; both use BStr like the other text properties.
     */
    public BStr getCompanies() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setCompanies(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Read-only properties have no setter slot, so the next property starts right after:
     * conversation index at 21, topic at 22, creation time at 23.
     */
    public BStr getConversationIndex() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Read-only, like the conversation index before it; there is no setter to pair with slot 22.
     */
    public BStr getConversationTopic() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Slot 23 fills a COM Date holder; the value stays in that type and is not converted to a Java
     * date here.
     */
    public Date getCreationTime() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    /**
     * The entry id is read-only (slot 24, no setter), returned as a BStr holder.
     */
    public BStr getEntryID() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * The holder is an OutlookFolder2 returned under the FormDescription2 type; callers see only
     * the FormDescription2 members.
     */
    public FormDescription2 getFormDescription() throws ComException
    {
        OutlookFolder2 outlookfolder = new OutlookFolder2();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{
            outlookfolder == null ? PTR_NULL : new Pointer(outlookfolder)
        })
        ;
        return outlookfolder;
    }

    /**
     * A WindowDispatch holder is filled by slot 26 and returned as the Inspector type.
     */
    public com.evnorex.personal.outlook.api.Inspector getInspector() throws ComException
    {
        WindowDispatch windowdispatch = new WindowDispatch();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{
            windowdispatch == null ? PTR_NULL : new Pointer(windowdispatch)
        })
        ;
        return windowdispatch;
    }

    /**
     * Enum-like holders such as Importance are filled through a Pointer just as BStr is.
     */
    public com.evnorex.personal.outlook.api.Importance getImportance() throws ComException
    {
        com.evnorex.personal.outlook.api.Importance importance = new com.evnorex.personal.outlook.api.Importance();
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{
            importance == null ? PTR_NULL : new Pointer(importance)
        })
        ;
        return importance;
    }

    /**
     * Enum-like values are placed in the parameter array directly rather than in Const, so no
     * null-to-PTR_NULL mapping applies here.
     */
    public void setImportance(com.evnorex.personal.outlook.api.Importance importance) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{
            importance
        })
        ;
    }

    /**
     * Read-only Date at slot 29; it has no setter, and the next property starts at 30.
     */
    public Date getLastModificationTime() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    /**
     * The underlying object is returned as a bare IUnknownImpl with no narrower interface, so
     * callers must query it for what they need.
     */
    public IUnknown getMapiObject() throws ComException
    {
        IUnknownImpl iunknownimpl = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{
            iunknownimpl == null ? PTR_NULL : new Pointer(iunknownimpl)
        })
        ;
        return iunknownimpl;
    }

    /**
     * Message class is a read-write BStr pair at slots 31 and 32.
     */
    public BStr getMessageClass() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setMessageClass(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Mileage is held as text, a BStr at slot 33, not as a number.
     */
    public BStr getMileage() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Writes mileage through slot 34, the slot right after its getter.
     */
    public void setMileage(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Booleans use VariantBool holders; slot 35 reads and 36 writes.
     */
    public VariantBool getNoAging() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    /**
     * VariantBool arguments go in as they are, with no Const wrapper and no null mapping.
     */
    public void setNoAging(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Slot 37 fills an Int32 holder; the version text comes from the separate BStr getter at slot
     * 38.
     */
    public Int32 getOutlookInternalVersion() throws ComException
    {
        Int32 version = new Int32();
        invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{
            version == null ? PTR_NULL : new Pointer(version)
        })
        ;
        return version;
    }

    /**
     * Read-only text at slot 38; together with slot 37 it is one of two adjacent read-only version
     * properties.
     */
    public BStr getOutlookVersion() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Slot 39 is read-only; the next slot, 40, already belongs to getSensitivity.
     */
    public VariantBool getSaved() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    /**
     * Sensitivity uses its own enum-like holder, filled by slot 40.
     */
    public Sensitivity getSensitivity() throws ComException
    {
        Sensitivity sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{
            sensitivity == null ? PTR_NULL : new Pointer(sensitivity)
        })
        ;
        return sensitivity;
    }

    /**
     * Passes the Sensitivity value directly in slot 41, the slot paired with the getter.
     */
    public void setSensitivity(Sensitivity sensitivity) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{
            sensitivity
        })
        ;
    }

    /**
     * Size comes back in an Int32 holder from slot 42; it is read-only, so subject starts at 43.
     */
    public Int32 getSize() throws ComException
    {
        Int32 size = new Int32();
        invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{
            size == null ? PTR_NULL : new Pointer(size)
        })
        ;
        return size;
    }

    /**
     * Subject is a read-write BStr pair at slots 43 and 44.
     */
    public BStr getSubject() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * A null subject is sent as PTR_NULL, like the other BStr setters.
     */
    public void setSubject(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Unread state reads at slot 45 and writes at 46.
     */
    public VariantBool getUnRead() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setUnRead(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * A UserPropertyCollection holder is filled by slot 47 and returned under the UserProperties
     * type.
     */
    public com.evnorex.personal.outlook.api.UserProperties getUserProperties() throws ComException
    {
        UserPropertyCollection userpropertycollection = new UserPropertyCollection();
        invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{
            userpropertycollection == null ? PTR_NULL : new Pointer(userpropertycollection)
        })
        ;
        return userpropertycollection;
    }

    /**
     * Write-only: slot 48 has no getter before it, and getItem follows at 49.
     */
    public void setSaveMode(com.evnorex.personal.outlook.api.SaveMode saveMode) throws ComException
    {
        invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{
            saveMode
        })
        ;
    }

    /**
     * Returns a generic IDispatchImpl holder filled by slot 49, with no narrower type applied.
     */
    public IDispatch getItem() throws ComException
    {
        IDispatchImpl iDispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{
            iDispatchimpl == null ? PTR_NULL : new Pointer(iDispatchimpl)
        })
        ;
        return iDispatchimpl;
    }

    /**
     * Takes no arguments and returns nothing, so an empty parameter array is sent to slot 50.
     */
    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(50, (byte)2, new Parameter[0]);
    }

    /**
     * The Variant is passed as it is to slot 51; no getter exists for it in this class.
     */
    public void setModal(Variant data) throws ComException
    {
        invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Sends two parameters in a fixed order, the destination folder as an input and then a Pointer
     * for the result, so slot 52 must receive them in that order; the folder has to be a Parameter
     * or the cast throws ClassCastException.
     */
    public IDispatch move(com.evnorex.personal.outlook.api.Folder folder) throws ComException
    {
        IDispatchImpl iDispatchimpl = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{
            folder == null ? PTR_NULL : new Const((Parameter) folder), iDispatchimpl == null ? PTR_NULL : new Pointer(iDispatchimpl)
        })
        ;
        return iDispatchimpl;
    }

    /**
     * The array form of move passes the first folder of the array as the single destination
     * folder.
     */
    public IDispatch move(com.evnorex.personal.outlook.api.Folder folders[]) throws ComException
    {
        // Only the element at index 0 is used and any others are ignored; an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException before any
        // native call.
        return move(folders[0]);
    }

    /**
     * Slot 53 runs with no arguments; the other actions at 54 and 56 follow the same no-argument
     * form.
     */
    public void close() throws ComException
    {
        invokeStandardVirtualMethod(53, (byte)2, new Parameter[0]);
    }

    /**
     * No parameters and no result; failures surface only as a ComException from the native call.
     */
    public void save() throws ComException
    {
        invokeStandardVirtualMethod(54, (byte)2, new Parameter[0]);
    }

    /**
     * Path and type are sent in that order; the path goes through Const with null sent as
     * PTR_NULL, while the type Variant is passed as it is.
     */
    public void saveAs(BStr path, Variant type) throws ComException
    {
        invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{
            path == null ? PTR_NULL : new Const(path), type
        })
        ;
    }

    /**
     * Slot 56 takes no parameters, the same form as close and save.
     */
    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(56, (byte)2, new Parameter[0]);
    }

    /**
     * Uses an unbound MailItem2 as the out holder, so the result is this same wrapper class
     * returned under the AddressBook type.
     */
    public com.evnorex.personal.outlook.api.AddressBook getDenyMailItem() throws ComException
    {
        MailItem2 mailitem = new MailItem2();
        invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{
            mailitem == null ? PTR_NULL : new Pointer(mailitem)
        })
        ;
        return mailitem;
    }

    /**
     * A PropertyAccessorImpl holder is filled by slot 58 and returned under the PropertyAccessor2
     * type.
     */
    public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor() throws ComException
    {
        PropertyAccessorImpl propertyaccessorimpl = new PropertyAccessorImpl();
        invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{
            propertyaccessorimpl == null ? PTR_NULL : new Pointer(propertyaccessorimpl)
        })
        ;
        return propertyaccessorimpl;
    }

    /**
     * Slots 59 to 62 are four read-only BStr properties in a row, so each is one slot after the
     * previous.
     */
    public BStr getRemoteName() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(59, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public BStr getRemoteID() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Read-only BStr at slot 61, in the same run as the other remote properties.
     */
    public BStr getRemotePath() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Read-only BStr at slot 62; getFolder follows at 63.
     */
    public BStr getSharingProviderGuid() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * An OutlookFolder holder, not the OutlookFolder2 used by getFormDescription, is filled here.
     */
    public com.evnorex.personal.outlook.api.Folder getFolder() throws ComException
    {
        OutlookFolder outlookfolder = new OutlookFolder();
        invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{
            outlookfolder == null ? PTR_NULL : new Pointer(outlookfolder)
        })
        ;
        return outlookfolder;
    }

    /**
     * Enum-like holder filled by slot 64, read-only.
     */
    public com.evnorex.personal.outlook.api.SharingProvider getSharingProvider() throws ComException
    {
        com.evnorex.personal.outlook.api.SharingProvider sharingprovider = new com.evnorex.personal.outlook.api.SharingProvider();
        invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{
            sharingprovider == null ? PTR_NULL : new Pointer(sharingprovider)
        })
        ;
        return sharingprovider;
    }

    /**
     * Boolean pair at slots 65 and 66.
     */
    public VariantBool getAllowWriteAccess() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(65, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setAllowWriteAccess(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(66, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * This ItemProperties type comes from the automation package, distinct from the
     * ItemProperties2 returned at slot 135; slot 67 reads and 68 writes.
     */
    public com.evnorex.personal.windows.automation.office.outlook.ItemProperties getType() throws ComException
    {
        com.evnorex.personal.windows.automation.office.outlook.ItemProperties itemproperties = new com.evnorex.personal.windows.automation.office.outlook.ItemProperties();
        invokeStandardVirtualMethod(67, (byte)2, new Parameter[]{
            itemproperties == null ? PTR_NULL : new Pointer(itemproperties)
        })
        ;
        return itemproperties;
    }

    /**
     * The value is placed in the parameter array directly, with no Const wrapper.
     */
    public void setType(com.evnorex.personal.windows.automation.office.outlook.ItemProperties itemproperties) throws ComException
    {
        invokeStandardVirtualMethod(68, (byte)2, new Parameter[]{
            itemproperties
        })
        ;
    }

    /**
     * Read-only at slot 69, returned in a FolderType2 holder.
     */
    public com.evnorex.personal.outlook.api.FolderType2 getRequestedFolder() throws ComException
    {
        com.evnorex.personal.outlook.api.FolderType2 foldertype2 = new com.evnorex.personal.outlook.api.FolderType2();
        invokeStandardVirtualMethod(69, (byte)2, new Parameter[]{
            foldertype2 == null ? PTR_NULL : new Pointer(foldertype2)
        })
        ;
        return foldertype2;
    }

    /**
     * An AccountDispatch holder is filled and returned under the AccountInterface2 type.
     */
    public AccountInterface2 getSendUsingAccount() throws ComException
    {
        AccountDispatch accountdispatch = new AccountDispatch();
        invokeStandardVirtualMethod(70, (byte)2, new Parameter[]{
            accountdispatch == null ? PTR_NULL : new Pointer(accountdispatch)
        })
        ;
        return accountdispatch;
    }

    /**
     * The account must also be a Parameter, or the cast throws ClassCastException; null is sent as
     * PTR_NULL.
     */
    public void setSendUsingAccount(AccountInterface2 accountinterface2) throws ComException
    {
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[]{
            accountinterface2 == null ? PTR_NULL : new Const((Parameter) accountinterface2)
        })
        ;
    }

    /**
     * Uses the same slot 71 as the single-account setter but sends all elements wrapped in one
     * ComplexArray; the array must be a Parameter[] at runtime or the cast throws
     * ClassCastException.
     */
    public void setSendUsingAccount(AccountInterface2 accounts[]) throws ComException
    {
        ComplexArray complexarray = new ComplexArray((Parameter[]) accounts);
        invokeStandardVirtualMethod(71, (byte)2, new Parameter[]{
            complexarray == null ? PTR_NULL : new Const(complexarray)
        })
        ;
    }

    /**
     * Boolean pair at slots 72 and 73.
     */
    public VariantBool getAlternateRecipientAllowed() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(72, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setAlternateRecipientAllowed(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(73, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Boolean pair at slots 74 and 75.
     */
    public VariantBool getAutoForwarded() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(74, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setAutoForwarded(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(75, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * BCC and CC are read-write BStr pairs at 76/77 and 78/79, the same form as To at 128/129.
     */
    public BStr getBCC() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(76, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * A null BStr is sent as PTR_NULL to slot 77.
     */
    public void setBCC(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(77, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    public BStr getCC() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(78, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setCC(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(79, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Date pair at slots 80 and 81.
     */
    public Date getDeferredDeliveryTime() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(80, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    /**
     * Date arguments go in as they are, with no Const wrapper and no null mapping.
     */
    public void setDeferredDeliveryTime(Date date) throws ComException
    {
        invokeStandardVirtualMethod(81, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    public VariantBool getDeleteAfterSubmit() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(82, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setDeleteAfterSubmit(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(83, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Expiry time is a Date pair at slots 84 and 85.
     */
    public Date getExpiryTime() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(84, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setExpiryTime(Date date) throws ComException
    {
        invokeStandardVirtualMethod(85, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    /**
     * Flag due date is a Date pair at slots 86 and 87.
     */
    public Date getFlagDueBy() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(86, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setFlagDueBy(Date date) throws ComException
    {
        invokeStandardVirtualMethod(87, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    public BStr getFlagRequest() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(88, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setFlagRequest(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(89, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Enum-like FlagStatus holder at slot 90, paired with the setter at 91.
     */
    public FlagStatus getFlagStatus() throws ComException
    {
        FlagStatus flagStatus = new FlagStatus();
        invokeStandardVirtualMethod(90, (byte)2, new Parameter[]{
            flagStatus == null ? PTR_NULL : new Pointer(flagStatus)
        })
        ;
        return flagStatus;
    }

    public void setFlagStatus(FlagStatus flagStatus) throws ComException
    {
        invokeStandardVirtualMethod(91, (byte)2, new Parameter[]{
            flagStatus
        })
        ;
    }

    /**
     * HTML body is a separate BStr pair at slots 92 and 93, apart from the plain body at 15 and
     * 16.
     */
    public BStr getHTMLBody() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(92, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setHTMLBody(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(93, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    public VariantBool getOriginatorDeliveryReportRequested() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(94, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setOriginatorDeliveryReportRequested(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(95, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    public VariantBool getReadReceiptRequested() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(96, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setReadReceiptRequested(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(97, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Slots 98 to 102 are five read-only properties in a row, so none has a setter slot between
     * them.
     */
    public BStr getReceivedByEntryID() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(98, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public BStr getReceivedByName() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(99, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public BStr getReceivedOnBehalfOfEntryID() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(100, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public BStr getReceivedOnBehalfOfName() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(101, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Read-only Date at slot 102, the last of the received-by run.
     */
    public Date getReceivedTime() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(102, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public VariantBool getRecipientReassignmentProhibited() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(103, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setRecipientReassignmentProhibited(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(104, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * A CollectionDispatch4 holder is filled and returned as Recipients; getReplyRecipients at
     * slot 119 uses the same holder type.
     */
    public Recipients getRecipients() throws ComException
    {
        CollectionDispatch4 collectiondispatch4 = new CollectionDispatch4();
        invokeStandardVirtualMethod(105, (byte)2, new Parameter[]{
            collectiondispatch4 == null ? PTR_NULL : new Pointer(collectiondispatch4)
        })
        ;
        return collectiondispatch4;
    }

    public VariantBool getReminderOverrideDefault() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(106, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setReminderOverrideDefault(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(107, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    public VariantBool getReminderPlaySound() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(108, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setReminderPlaySound(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(109, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    public VariantBool getReminderSet() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(110, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setReminderSet(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(111, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    public BStr getReminderSoundFile() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(112, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setReminderSoundFile(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(113, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    public Date getReminderTime() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(114, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setReminderTime(Date date) throws ComException
    {
        invokeStandardVirtualMethod(115, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    /**
     * Slot 116 fills a MarkForDownload holder, the same type that getMarkForDownload reads from
     * slot 142.
     */
    public com.evnorex.personal.outlook.api.MarkForDownload getRemoteStatus() throws ComException
    {
        com.evnorex.personal.outlook.api.MarkForDownload markfordownload = new com.evnorex.personal.outlook.api.MarkForDownload();
        invokeStandardVirtualMethod(116, (byte)2, new Parameter[]{
            markfordownload == null ? PTR_NULL : new Pointer(markfordownload)
        })
        ;
        return markfordownload;
    }

    public void setRemoteStatus(com.evnorex.personal.outlook.api.MarkForDownload markfordownload) throws ComException
    {
        invokeStandardVirtualMethod(117, (byte)2, new Parameter[]{
            markfordownload
        })
        ;
    }

    public BStr getReplyRecipientNames() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(118, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Same holder type as getRecipients but a different slot, 119, so the two collections are
     * filled separately.
     */
    public Recipients getReplyRecipients() throws ComException
    {
        CollectionDispatch4 collectiondispatch4 = new CollectionDispatch4();
        invokeStandardVirtualMethod(119, (byte)2, new Parameter[]{
            collectiondispatch4 == null ? PTR_NULL : new Pointer(collectiondispatch4)
        })
        ;
        return collectiondispatch4;
    }

    /**
     * An OutlookFolder holder is filled by slot 120 and returned under the Folder type.
     */
    public com.evnorex.personal.outlook.api.Folder getSaveSentMessageFolder() throws ComException
    {
        OutlookFolder outlookfolder = new OutlookFolder();
        invokeStandardVirtualMethod(120, (byte)2, new Parameter[]{
            outlookfolder == null ? PTR_NULL : new Pointer(outlookfolder)
        })
        ;
        return outlookfolder;
    }

    /**
     * The folder must be a Parameter for the cast; null is sent as PTR_NULL.
     */
    public void setSaveSentMessageFolder(com.evnorex.personal.outlook.api.Folder folder) throws ComException
    {
        invokeStandardVirtualMethod(121, (byte)2, new Parameter[]{
            folder == null ? PTR_NULL : new Const((Parameter) folder)
        })
        ;
    }

    /**
     * Shares slot 121 with the single-folder setter but sends a ComplexArray of all folders; the
     * array must be a Parameter[] at runtime.
     */
    public void setSaveSentMessageFolder(com.evnorex.personal.outlook.api.Folder folders[]) throws ComException
    {
        ComplexArray complexarray = new ComplexArray((Parameter[]) folders);
        invokeStandardVirtualMethod(121, (byte)2, new Parameter[]{
            complexarray == null ? PTR_NULL : new Const(complexarray)
        })
        ;
    }

    public BStr getSenderName() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(122, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Slots 122 to 125 are read-only apart from 125, whose setter follows at 126.
     */
    public VariantBool getSent() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(123, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public Date getSentOn() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(124, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public BStr getSentOnBehalfOfName() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(125, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setSentOnBehalfOfName(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(126, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Read-only boolean at slot 127; getTo follows at 128.
     */
    public VariantBool getSubmitted() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(127, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public BStr getTo() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(128, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setTo(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(129, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * Despite its name this takes no parameters and returns nothing, so any copy the native side
     * makes is not handed back here.
     */
    public void copy() throws ComException
    {
        invokeStandardVirtualMethod(130, (byte)2, new Parameter[0]);
    }

    /**
     * Another unbound MailItem2 used as an out holder, filled by slot 131.
     */
    public com.evnorex.personal.outlook.api.AddressBook getMailItem2() throws ComException
    {
        MailItem2 mailitem = new MailItem2();
        invokeStandardVirtualMethod(131, (byte)2, new Parameter[]{
            mailitem == null ? PTR_NULL : new Pointer(mailitem)
        })
        ;
        return mailitem;
    }

    /**
     * Slots 132 and 133 both fill a MailItem holder and return it as Item2.
     */
    public Item2 getMailItem() throws ComException
    {
        MailItem mailitem = new MailItem();
        invokeStandardVirtualMethod(132, (byte)2, new Parameter[]{
            mailitem == null ? PTR_NULL : new Pointer(mailitem)
        })
        ;
        return mailitem;
    }

    public Item2 getItem2() throws ComException
    {
        MailItem mailitem = new MailItem();
        invokeStandardVirtualMethod(133, (byte)2, new Parameter[]{
            mailitem == null ? PTR_NULL : new Pointer(mailitem)
        })
        ;
        return mailitem;
    }

    /**
     * No parameters and no result, like the other void actions.
     */
    public void discard() throws ComException
    {
        invokeStandardVirtualMethod(134, (byte)2, new Parameter[0]);
    }

    /**
     * An ItemPropertiesImpl holder is filled by slot 135 and returned under the ItemProperties2
     * type.
     */
    public com.evnorex.personal.outlook.api.ItemProperties2 getItemProperties() throws ComException
    {
        ItemPropertiesImpl itempropertiesimpl = new ItemPropertiesImpl();
        invokeStandardVirtualMethod(135, (byte)2, new Parameter[]{
            itempropertiesimpl == null ? PTR_NULL : new Pointer(itempropertiesimpl)
        })
        ;
        return itempropertiesimpl;
    }

    /**
     * Enum-like pair at slots 136 and 137.
     */
    public com.evnorex.personal.outlook.api.BodyFormat getBodyFormat() throws ComException
    {
        com.evnorex.personal.outlook.api.BodyFormat bodyformat = new com.evnorex.personal.outlook.api.BodyFormat();
        invokeStandardVirtualMethod(136, (byte)2, new Parameter[]{
            bodyformat == null ? PTR_NULL : new Pointer(bodyformat)
        })
        ;
        return bodyformat;
    }

    public void setBodyFormat(com.evnorex.personal.outlook.api.BodyFormat bodyformat) throws ComException
    {
        invokeStandardVirtualMethod(137, (byte)2, new Parameter[]{
            bodyformat
        })
        ;
    }

    /**
     * Read-only enum-like holder at slot 138; the no-argument action at 139 follows.
     */
    public com.evnorex.personal.outlook.api.DownloadState getDownloadState() throws ComException
    {
        com.evnorex.personal.outlook.api.DownloadState downloadstate = new com.evnorex.personal.outlook.api.DownloadState();
        invokeStandardVirtualMethod(138, (byte)2, new Parameter[]{
            downloadstate == null ? PTR_NULL : new Pointer(downloadstate)
        })
        ;
        return downloadstate;
    }

    public void clearDownload() throws ComException
    {
        invokeStandardVirtualMethod(139, (byte)2, new Parameter[0]);
    }

    /**
     * Int32 pair at slots 140 and 141.
     */
    public Int32 getInternetCodepage() throws ComException
    {
        Int32 codepage = new Int32();
        invokeStandardVirtualMethod(140, (byte)2, new Parameter[]{
            codepage == null ? PTR_NULL : new Pointer(codepage)
        })
        ;
        return codepage;
    }

    /**
     * Int32 values go in as they are, with no Const wrapper.
     */
    public void setInternetCodepage(Int32 data) throws ComException
    {
        invokeStandardVirtualMethod(141, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Same holder type as getRemoteStatus, but read from slot 142, with its setter at 143.
     */
    public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload() throws ComException
    {
        com.evnorex.personal.outlook.api.MarkForDownload markfordownload = new com.evnorex.personal.outlook.api.MarkForDownload();
        invokeStandardVirtualMethod(142, (byte)2, new Parameter[]{
            markfordownload == null ? PTR_NULL : new Pointer(markfordownload)
        })
        ;
        return markfordownload;
    }

    public void setMarkForDownload(com.evnorex.personal.outlook.api.MarkForDownload markfordownload) throws ComException
    {
        invokeStandardVirtualMethod(143, (byte)2, new Parameter[]{
            markfordownload
        })
        ;
    }

    /**
     * Read-only boolean at slot 144.
     */
    public VariantBool getIsConflict() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(144, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    /**
     * Sends one input at slot 145 with no result; the argument must be a Parameter or the cast
     * throws ClassCastException.
     */
    public void addContact(Actions3 actions3) throws ComException
    {
        invokeStandardVirtualMethod(145, (byte)2, new Parameter[]{
            actions3 == null ? PTR_NULL : new Const((Parameter) actions3)
        })
        ;
    }

    /**
     * Same slot 145 as the single-contact form, but all contacts go in one ComplexArray wrapped in
     * Const.
     */
    public void addContact(Actions3 contacts[]) throws ComException
    {
        ComplexArray complexarray = new ComplexArray((Parameter[]) contacts);
        invokeStandardVirtualMethod(145, (byte)2, new Parameter[]{
            complexarray == null ? PTR_NULL : new Const(complexarray)
        })
        ;
    }

    /**
     * BStr pair at slots 146 and 147.
     */
    public BStr getTaskSubject() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(146, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public void setTaskSubject(BStr data) throws ComException
    {
        invokeStandardVirtualMethod(147, (byte)2, new Parameter[]{
            data == null ? PTR_NULL : new Const(data)
        })
        ;
    }

    /**
     * The task dates are three Date pairs in a row: due 148/149, start 150/151, completed 152/153.
     */
    public Date getTaskDueDate() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(148, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setTaskDueDate(Date date) throws ComException
    {
        invokeStandardVirtualMethod(149, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    public Date getTaskStartDate() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(150, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setTaskStartDate(Date date) throws ComException
    {
        invokeStandardVirtualMethod(151, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    public Date getTaskCompletedDate() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(152, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setTaskCompletedDate(Date date) throws ComException
    {
        invokeStandardVirtualMethod(153, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    /**
     * Despite its name this fills a Date holder at slot 154, with the setter at 155.
     */
    public Date getToDoTaskOrdinal() throws ComException
    {
        Date date = new Date();
        invokeStandardVirtualMethod(154, (byte)2, new Parameter[]{
            date == null ? PTR_NULL : new Pointer(date)
        })
        ;
        return date;
    }

    public void setToDoTaskOrdinal(Date date) throws ComException
    {
        invokeStandardVirtualMethod(155, (byte)2, new Parameter[]{
            date
        })
        ;
    }

    /**
     * Enum-like pair at slots 156 and 157.
     */
    public FlagIcon getFlagIcon() throws ComException
    {
        FlagIcon flagicon = new FlagIcon();
        invokeStandardVirtualMethod(156, (byte)2, new Parameter[]{
            flagicon == null ? PTR_NULL : new Pointer(flagicon)
        })
        ;
        return flagicon;
    }

    public void setFlagIcon(FlagIcon flagicon) throws ComException
    {
        invokeStandardVirtualMethod(157, (byte)2, new Parameter[]{
            flagicon
        })
        ;
    }

    /**
     * A Borders holder is filled and returned under the Conflicts type.
     */
    public Conflicts getConflicts() throws ComException
    {
        Borders borders = new Borders();
        invokeStandardVirtualMethod(158, (byte)2, new Parameter[]{
            borders == null ? PTR_NULL : new Pointer(borders)
        })
        ;
        return borders;
    }

    /**
     * Sender address and type are adjacent read-only BStr properties at slots 159 and 160.
     */
    public BStr getSenderEmailAddress() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(159, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    public BStr getSenderEmailType() throws ComException
    {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(160, (byte)2, new Parameter[]{
            bstr == null ? PTR_NULL : new Pointer(bstr)
        })
        ;
        return bstr;
    }

    /**
     * Boolean pair at slots 161 and 162.
     */
    public VariantBool getEnableSharedAttachments() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(161, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    public void setEnableSharedAttachments(VariantBool data) throws ComException
    {
        invokeStandardVirtualMethod(162, (byte)2, new Parameter[]{
            data
        })
        ;
    }

    /**
     * Enum-like pair at slots 163 and 164.
     */
    public com.evnorex.personal.outlook.api.Permission getPermission() throws ComException
    {
        com.evnorex.personal.outlook.api.Permission permission = new com.evnorex.personal.outlook.api.Permission();
        invokeStandardVirtualMethod(163, (byte)2, new Parameter[]{
            permission == null ? PTR_NULL : new Pointer(permission)
        })
        ;
        return permission;
    }

    public void setPermission(com.evnorex.personal.outlook.api.Permission permission) throws ComException
    {
        invokeStandardVirtualMethod(164, (byte)2, new Parameter[]{
            permission
        })
        ;
    }

    /**
     * The getter builds a PermissionService holder of the same type that the setter at 166 passes
     * as it is.
     */
    public PermissionService getPermissionService() throws ComException
    {
        PermissionService permissionservice = new PermissionService();
        invokeStandardVirtualMethod(165, (byte)2, new Parameter[]{
            permissionservice == null ? PTR_NULL : new Pointer(permissionservice)
        })
        ;
        return permissionservice;
    }

    public void setPermissionService(PermissionService permissionservice) throws ComException
    {
        invokeStandardVirtualMethod(166, (byte)2, new Parameter[]{
            permissionservice
        })
        ;
    }

    /**
     * A single input placed as it is at slot 167, with no result and no matching getter.
     */
    public void markInterval(MarkInterval markinterval) throws ComException
    {
        invokeStandardVirtualMethod(167, (byte)2, new Parameter[]{
            markinterval
        })
        ;
    }

    /**
     * Slot 168 takes no parameters.
     */
    public void clearMark() throws ComException
    {
        invokeStandardVirtualMethod(168, (byte)2, new Parameter[0]);
    }

    /**
     * Slot 169 is the highest slot called here; a member added after it in the native interface
     * would take 170.
     */
    public VariantBool getIsMarkedAsTask() throws ComException
    {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(169, (byte)2, new Parameter[]{
            variantbool == null ? PTR_NULL : new Pointer(variantbool)
        })
        ;
        return variantbool;
    }

    /**
     * Returns the shared static IID, not a new instance per call.
     */
    public IID getIID()
    {
        return dispatchInterfaceId;
    }

    /**
     * Builds a second wrapper bound to the same native interface by passing this wrapper to a
     * wrapping constructor; the result is a MailItem2 returned as Object.
     */
    public Object clone()
    {
        return new MailItem2(this);
    }

}
