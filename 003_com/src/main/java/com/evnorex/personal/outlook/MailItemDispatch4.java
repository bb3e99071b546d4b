/*
 * Wraps one COM mail-item object behind the MailItem4 interface and calls its methods through
 * JNIWrapper's IDispatchImpl. Each accessor maps to one fixed slot number in the object's method
 * table. The slots count up from 7, after the seven IUnknown and IDispatch slots that a COM dual
 * interface begins with. Getters allocate an empty wrapper, hand the native method a pointer to it
 * as an out parameter and return the filled wrapper; setters pass the new value in. The only Java
 * state is the interface identifier, so each call goes straight to the COM object and failures
 * there surface as ComException.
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
import com.evnorex.personal.outlook.api.MailItem4;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.FormDescription2;

public class MailItemDispatch4 extends IDispatchImpl implements MailItem4 {
    /**
     * Text form of the interface identifier. The static block parses its own copy of the same
     * literal, so a change here must be repeated there or getIID will report a different interface
     * than this constant.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063036-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads and shared by every instance; getIID hands out this same
     * object each time.
     */
    private static final IID interfaceIdentifier;

    static {
        interfaceIdentifier = IID.create("{00063036-0000-0000-C000-000000000046}");
    }

    /**
     * Attaches no COM object. The getters in this class rely on such empty wrappers of their
     * result types, which the native call fills through a pointer.
     */
    public MailItemDispatch4() {
    }

    protected MailItemDispatch4(IUnknownImpl iunknownimpl)
            throws ComException {
        super(iunknownimpl);
    }

    /**
     * Wraps an existing COM interface; the superclass does the attaching and may throw
     * ComException.
     */
    public MailItemDispatch4(IUnknown iunknown)
            throws ComException {
        super(iunknown);
    }

    /**
     * Creates a new COM object from its class identifier in the given context instead of wrapping
     * one that already exists.
     */
    public MailItemDispatch4(CLSID clsid, ClsCtx clsctx)
            throws ComException {
        super(clsid, clsctx);
    }

    /**
     * Like the two-argument form, with an IUnknownImpl also handed to the superclass.
     */
    public MailItemDispatch4(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
            throws ComException {
        super(clsid, iunknownimpl, clsctx);
    }

    /**
     * Slot 7 is the first slot after the IUnknown and IDispatch ones. The result object exists
     * before the call so that the native side can store the application reference into it through
     * the pointer.
     */
    public Application getApplication()
            throws ComException {
        OutlookApplication application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                application == null ? PTR_NULL : new Pointer(application)
        });
        return application;
    }

    public ClassProperty getParam()
            throws ComException {
        ClassProperty classproperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
                classproperty == null ? PTR_NULL : new Pointer(classproperty)
        });
        return classproperty;
    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException {
        SessionObject session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                session == null ? PTR_NULL : new Pointer(session)
        });
        return session;
    }

    /**
     * The parent comes back as an untyped IDispatchImpl, so only IDispatch calls are available on
     * it without further wrapping.
     */
    public IDispatch getParent()
            throws ComException {
        IDispatchImpl idispatch = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
                idispatch == null ? PTR_NULL : new Pointer(idispatch)
        });
        return idispatch;
    }

    public com.evnorex.personal.outlook.api.Actions getActions()
            throws ComException {
        OfficeCollection actions = new OfficeCollection();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                actions == null ? PTR_NULL : new Pointer(actions)
        });
        return actions;
    }

    /**
     * Each call builds a new Java wrapper, so two calls return different Java objects even when
     * they describe the same attachments.
     */
    public com.evnorex.personal.outlook.api.Attachments getAttachments()
            throws ComException {
        AttachmentCollection attachments = new AttachmentCollection();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
                attachments == null ? PTR_NULL : new Pointer(attachments)
        });
        return attachments;
    }

    /**
     * String getters return the BStr that the native call wrote into, not a Java String; callers
     * read its value after the call.
     */
    public BStr getBillingInformation()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * Paired properties take consecutive slots, getter first: here 13 reads and 14 writes. A null
     * string is sent as a null pointer instead of failing in Java. A non-null one is wrapped in
     * Const so it goes in as an input only.
     */
    public void setBillingInformation(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    public BStr getBody()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public void setBody(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    public BStr getCategories()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public void setCategories(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    public BStr getCompanies()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public void setCompanies(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    /**
     * Read-only: slot 22, the next one, is another getter, not a setter.
     */
    public BStr getConversationIndex()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public BStr getConversationTopic()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * Filled in place by the native call; the Date wrapper is new on every call.
     */
    public Date getCreationTime()
            throws ComException {
        Date date = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
                date == null ? PTR_NULL : new Pointer(date)
        });
        return date;
    }

    public BStr getEntryID()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * The native call fills an OutlookFolder2 wrapper, which is handed back through the
     * FormDescription2 type it is assignable to.
     */
    public FormDescription2 getFormDescription()
            throws ComException {
        OutlookFolder2 formdescription2 = new OutlookFolder2();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
                formdescription2 == null ? PTR_NULL : new Pointer(formdescription2)
        });
        return formdescription2;
    }

    public com.evnorex.personal.outlook.api.Inspector getInspector()
            throws ComException {
        // The inspector result is a WindowDispatch wrapper filled through the pointer.
        WindowDispatch inspector = new WindowDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                inspector == null ? PTR_NULL : new Pointer(inspector)
        });
        return inspector;
    }

    public com.evnorex.personal.outlook.api.Importance getImportance()
            throws ComException {
        com.evnorex.personal.outlook.api.Importance importance = new com.evnorex.personal.outlook.api.Importance();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
                importance == null ? PTR_NULL : new Pointer(importance)
        });
        return importance;
    }

    /**
     * Enum-like values such as Importance go in directly as the parameter, not through Const or
     * Pointer. A null is passed on unchanged, with none of the PTR_NULL substitution that the
     * string setters do.
     */
    public void setImportance(com.evnorex.personal.outlook.api.Importance importance)
            throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
                importance
        });
    }

    public Date getLastModificationTime()
            throws ComException {
        Date date = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
                date == null ? PTR_NULL : new Pointer(date)
        });
        return date;
    }

    /**
     * Returned only as IUnknown, so just the IUnknown methods are reachable on the wrapper as
     * typed.
     */
    public IUnknown getMapiObject()
            throws ComException {
        IUnknownImpl iunknown = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
                iunknown == null ? PTR_NULL : new Pointer(iunknown)
        });
        return iunknown;
    }

    public BStr getMessageClass()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public void setMessageClass(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    public BStr getMileage()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public void setMileage(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    public VariantBool getNoAging()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
                variantbool == null ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    /**
     * Same direct-value rule as setImportance: the VariantBool itself is the argument.
     */
    public void setNoAging(VariantBool variantbool)
            throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
                variantbool
        });
    }

    /**
     * The Int32 is an out parameter; its value is meaningful only after the call returns.
     */
    public Int32 getOutlookInternalVersion()
            throws ComException {
        Int32 int32 = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
                int32 == null ? PTR_NULL : new Pointer(int32)
        });
        return int32;
    }

    public BStr getOutlookVersion()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    /**
     * Though named with "is", it works like the other getters: a VariantBool out value from slot
     * 39, with no matching setter.
     */
    public VariantBool isSaved()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
                variantbool == null ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    public Sensitivity getSensitivity()
            throws ComException {
        Sensitivity sensitivity = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
                sensitivity == null ? PTR_NULL : new Pointer(sensitivity)
        });
        return sensitivity;
    }

    /**
     * Slot 41 directly follows the getter at 40, keeping the get-then-set order.
     */
    public void setSensitivity(Sensitivity sensitivity)
            throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
                sensitivity
        });
    }

    /**
     * Size arrives as an Int32 from slot 42; read only.
     */
    public Int32 getSize()
            throws ComException {
        Int32 int32 = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
                int32 == null ? PTR_NULL : new Pointer(int32)
        });
        return int32;
    }

    public BStr getSubject()
            throws ComException {
        BStr bstr = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Pointer(bstr)
        });
        return bstr;
    }

    public void setSubject(BStr bstr)
            throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr)
        });
    }

    public VariantBool getUnRead()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
                variantbool == null ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    public void setUnRead(VariantBool variantbool)
            throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
                variantbool
        });
    }

    /**
     * The user-property collection is a fresh UserPropertyCollection wrapper filled through the
     * pointer on each call.
     */
    public com.evnorex.personal.outlook.api.UserProperties getUserProperties()
            throws ComException {
        UserPropertyCollection userProperties = new UserPropertyCollection();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
                userProperties == null ? PTR_NULL : new Pointer(userProperties)
        });
        return userProperties;
    }

    /**
     * Only a setter exists for the save mode here; the next slot, 49, is the item getter.
     */
    public void setSaveMode(com.evnorex.personal.outlook.api.SaveMode saveMode)
            throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{
                saveMode
        });
    }

    /**
     * Returned as a generic IDispatch, so any more specific wrapping is left to the caller.
     */
    public IDispatch getItem()
            throws ComException {
        IDispatchImpl idispatch = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
                idispatch == null ? PTR_NULL : new Pointer(idispatch)
        });
        return idispatch;
    }

    /**
     * Methods with no arguments and no result pass an empty parameter array; only the slot number
     * selects what runs.
     */
    public void print()
            throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
    }

    /**
     * The Variant goes in as it is, with no null substitution.
     */
    public void display(Variant variant)
            throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{
                variant
        });
    }

    /**
     * The folder is cast to Parameter before being wrapped in Const, so a Folder that is not a
     * JNIWrapper Parameter fails with ClassCastException before any native call. The moved item
     * comes back through the second, pointer argument.
     */
    public IDispatch moveTo(com.evnorex.personal.outlook.api.Folder folder)
            throws ComException {
        IDispatchImpl idispatch = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{
                folder == null ? PTR_NULL : new Const((Parameter) folder), idispatch == null ? PTR_NULL : new Pointer(idispatch)
        });
        return idispatch;
    }

    // Same as moveTo, with the first folder of the array as the destination.
    public IDispatch moveToArray(com.evnorex.personal.outlook.api.Folder folders[])
            throws ComException {
        // A null array throws NullPointerException and an empty one
        // ArrayIndexOutOfBoundsException. Any folders after the first are ignored.
        return moveTo(folders[0]);
    }

    public void copy()
            throws ComException {
        // Slot 53 takes no arguments and returns nothing to Java.
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
    }

    public void discardPlaceholder()
            throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
    }

    /**
     * The argument order is fixed: the string first, as a Const or a null pointer, then the
     * Variant by value.
     */
    public void saveAs(BStr bstr, Variant variant)
            throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
                bstr == null ? PTR_NULL : new Const(bstr), variant
        });
    }

    /**
     * Mixes input and output: the flag goes in by value, and the new task item wrapper that
     * follows it is filled through its pointer.
     */
    public TaskItem addToTaskList(VariantBool variantbool)
            throws ComException {
        OutlookTaskItemImpl taskitem = new OutlookTaskItemImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
                variantbool, taskitem == null ? PTR_NULL : new Pointer(taskitem)
        });
        return taskitem;
    }

    public com.evnorex.personal.outlook.api.Links getLinks()
            throws ComException {
        // The links result is an OutlookFolderItems wrapper filled through the pointer.
        OutlookFolderItems links = new OutlookFolderItems();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{
                links == null ? PTR_NULL : new Pointer(links)
        });
        return links;
    }

    public com.evnorex.personal.outlook.api.DownloadState getDownloadState()
            throws ComException {
        com.evnorex.personal.outlook.api.DownloadState downloadState = new com.evnorex.personal.outlook.api.DownloadState();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{
                downloadState == null ? PTR_NULL : new Pointer(downloadState)
        });
        return downloadState;
    }

    /**
     * Slot 59, no arguments; nothing on the Java side changes.
     */
    public void discard()
            throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[0]);
    }

    public com.evnorex.personal.outlook.api.ItemProperties getItemProperties()
            throws ComException {
        // The item-properties result is a NavigationModules wrapper filled through the pointer.
        NavigationModules itemProperties = new NavigationModules();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{
                itemProperties == null ? PTR_NULL : new Pointer(itemProperties)
        });
        return itemProperties;
    }

    public com.evnorex.personal.outlook.api.DownloadMark getMarkForDownload()
            throws ComException {
        com.evnorex.personal.outlook.api.DownloadMark markForDownload = new com.evnorex.personal.outlook.api.DownloadMark();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{
                markForDownload == null ? PTR_NULL : new Pointer(markForDownload)
        });
        return markForDownload;
    }

    /**
     * Passed by value like the other enum-like setters; slot 62 follows its getter at 61.
     */
    public void setMarkForDownload(com.evnorex.personal.outlook.api.DownloadMark markForDownload)
            throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{
                markForDownload
        });
    }

    /**
     * Read-only flag from slot 63; no setter slot exists for it.
     */
    public VariantBool isConflict()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{
                variantbool == null ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    /**
     * Read-only flag from slot 64.
     */
    public VariantBool isAutoResolvedWinner()
            throws ComException {
        VariantBool variantbool = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{
                variantbool == null ? PTR_NULL : new Pointer(variantbool)
        });
        return variantbool;
    }

    public Conflicts getConflicts()
            throws ComException {
        // A Borders wrapper receives the native result and is returned through the Conflicts type
        // it is assignable to.
        Borders conflicts = new Borders();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{
                conflicts == null ? PTR_NULL : new Pointer(conflicts)
        });
        return conflicts;
    }

    /**
     * Slot 66 is the highest slot this class calls.
     */
    public com.evnorex.personal.outlook.api.PropertyAccessor getPropertyAccessor()
            throws ComException {
        PropertyAccessorDispatch propertyAccessor = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{
                propertyAccessor == null ? PTR_NULL : new Pointer(propertyAccessor)
        });
        return propertyAccessor;
    }

    /**
     * Returns the shared static identifier, not a new IID per call.
     */
    public IID getIID() {
        return interfaceIdentifier;
    }

    /**
     * Builds the copy through a constructor that takes this instance instead of calling
     * super.clone(), so no CloneNotSupportedException can arise.
     */
    public Object clone() {
        return new MailItemDispatch4(this);
    }
}
