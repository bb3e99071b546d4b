/*
 * Exposes an item's dispatch interface to Java by calling its vtable slots directly through
 * invokeStandardVirtualMethod. Slot numbers run from 7 to 65 in member order. A readable and
 * writable property takes two adjacent slots: the getter at n and the setter at n+1, as with
 * getBody at 15 and setBody at 16. Each getter builds an empty holder, passes a Pointer to it so
 * the native call can write into it, and returns it. Each setter passes its argument in, and
 * methods that take no argument pass an empty array. Every call declares ComException, so a COM
 * failure reaches the caller as an exception.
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
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.MailItemInterface2;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.UserProperties2;

/**
 * COM wrapper for an Outlook item; each member calls the matching vtable slot of the interface.
 */
public class MailItemWrapper extends IDispatchImpl implements MailItemInterface2 {

    /**
     * Holds the same GUID text that interfaceId is built from. The two must stay equal, because
     * getIID returns interfaceId and not a value parsed from this constant.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063026-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads and shared by all instances. clone and every constructor
     * leave it as is.
     */
    private static final IID interfaceId = IID.create("{00063026-0000-0000-C000-000000000046}");

    public MailItemWrapper() {
        super();
    }

    /**
     * Only this constructor is protected. clone calls it, since `this` is an IUnknownImpl.
     */
    protected MailItemWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public MailItemWrapper(IUnknown that) throws ComException {
        super(that);
    }

    public MailItemWrapper(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public MailItemWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * The getter pattern starts here. The holder's concrete class decides how the returned pointer
     * is wrapped. Here it is an OutlookApplication returned as Application, so a caller that casts
     * the result must cast to OutlookApplication.
     */
    public Application getApplication() throws ComException {
        OutlookApplication oleobj = new OutlookApplication();
        // Slot 7 is the lowest index used. Every other member counts upward from it, so inserting
        // or removing a slot call shifts the meaning of all later indices.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public ClassProperty getItemClass() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(paramClass == null ? PTR_NULL : new Pointer(paramClass))});
        return paramClass;
    }

    public Session getSession() throws ComException {
        SessionObject oleobj = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public IDispatch getParent() throws ComException {
        // The parent's type is not fixed, so a plain IDispatchImpl holder receives it. The caller
        // has to query it for a more specific interface.
        IDispatchImpl oleobj = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public Actions getActions() throws ComException {
        OfficeCollection oleobj = new OfficeCollection();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public Attachments getAttachments() throws ComException {
        AttachmentCollection oleobj = new AttachmentCollection();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public BStr getBillingInformation() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * For BStr setters, the string is wrapped in Const so the native side reads it as an input
     * value rather than an output pointer.
     */
    public void setBillingInformation(BStr parambStr) throws ComException {
        // A null argument is sent as PTR_NULL instead of throwing a NullPointerException in Java.
        // What the item does with a null string is left to the COM side.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    public BStr getBody() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setBody(BStr parambStr) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    public BStr getCategories() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setCategories(BStr parambStr) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    public BStr getCompanies() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setCompanies(BStr parambStr) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    /**
     * There is no setter for this property, so the next slot, 22, goes to the following getter.
     */
    public BStr getConversationIndex() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public BStr getConversationTopic() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * The returned Date holds the COM date as written by the call. No conversion to a Java date
     * happens here.
     */
    public Date getCreationTime() throws ComException {
        Date oleobj = new Date();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public BStr getEntryID() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public FormDescription2 getFormDescription() throws ComException {
        OutlookFolder2 oleobj = new OutlookFolder2();
        // The concrete holder is OutlookFolder2, returned as FormDescription2. Code that casts the
        // result must use OutlookFolder2.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public Inspector getInspector() throws ComException {
        // The holder filled here is a WindowDispatch, typed as Inspector to the caller.
        WindowDispatch oleobj = new WindowDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public Importance getImportance() throws ComException {
        Importance oleobj = new Importance();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setImportance(Importance paramImportance) throws ComException {
        // Enum-style and VariantBool arguments go in the array as they are, with no Const wrapper
        // and no null check. A null here puts null straight into the parameter array.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{paramImportance});
    }

    public Date getLastModificationTime() throws ComException {
        Date oleobj = new Date();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * The MAPI object comes back as a bare IUnknownImpl. Any further interface has to be obtained
     * from it by the caller.
     */
    public IUnknown getMapiObject() throws ComException {
        IUnknownImpl oleobj = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public BStr getMessageClass() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setMessageClass(BStr parambStr) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    public BStr getMileage() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setMileage(BStr parambStr) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    public VariantBool getNoAging() throws ComException {
        VariantBool oleobj = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setNoAging(VariantBool paramVariantBool) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{paramVariantBool});
    }

    public Int32 getOutlookInternalVersion() throws ComException {
        Int32 oleobj = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public BStr getOutlookVersion() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * Read-only property: slot 40 goes straight to getSensitivity.
     */
    public VariantBool getSaved() throws ComException {
        VariantBool oleobj = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public Sensitivity getSensitivity() throws ComException {
        Sensitivity oleobj = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setSensitivity(Sensitivity paramSensitivity) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{paramSensitivity});
    }

    public Int32 getSize() throws ComException {
        Int32 oleobj = new Int32();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public BStr getSubject() throws ComException {
        BStr oleobj = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setSubject(BStr parambStr) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr))});
    }

    public VariantBool getUnRead() throws ComException {
        VariantBool oleobj = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setUnRead(VariantBool paramVariantBool) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{paramVariantBool});
    }

    public UserProperties2 getUserProperties() throws ComException {
        UserPropertyCollection oleobj = new UserPropertyCollection();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * Takes a single argument that goes in directly. Read it after reading SaveMode's own values.
     */
    public void close(SaveMode paramSaveMode) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{paramSaveMode});
    }

    /**
     * The copy comes back through an IDispatchImpl holder whose concrete item type is not fixed by
     * this call.
     */
    public IDispatch copy() throws ComException {
        IDispatchImpl oleobj = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * No arguments, so an empty Parameter array is passed. The item handle stays in this wrapper
     * after the call.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
    }

    /**
     * The Variant is passed directly. An empty or null Variant goes to the native call unchanged.
     */
    public void display(Variant paramVariant) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{paramVariant});
    }

    public IDispatch move(Folder DestFldr) throws ComException {
        IDispatchImpl oleobj = new IDispatchImpl();
        // Order matters here: the destination goes first as an input wrapped in Const, and the
        // output holder goes second. The Folder is cast to Parameter, so a Folder implementation
        // that is not a Parameter throws ClassCastException before the call. A null folder is sent
        // as PTR_NULL.
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{(DestFldr == null ? PTR_NULL : new Const((Parameter) DestFldr)), (oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    // Same as move(Folder), with the first folder of the array as the destination
    public IDispatch moveArray(Folder[] DestFldr) throws ComException {
        // Only index 0 is used and any later folders are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException, both before
        // COM is called. This method takes no slot of its own, so printOut follows move at 53.
        return move(DestFldr[0]);
    }

    public void printOut() throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
    }

    public void save() throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
    }

    public void saveAs(BStr parambStr, Variant paramVariant) throws ComException {
        // Two inputs in order: the path as a Const BStr (PTR_NULL when null), then the Variant as
        // it is.
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{(parambStr == null ? PTR_NULL : new Const(parambStr)), paramVariant});
    }

    public Links getLinks() throws ComException {
        // The links collection is received in an OutlookFolderItems holder and returned as Links.
        OutlookFolderItems oleobj = new OutlookFolderItems();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public DownloadState getDownloadState() throws ComException {
        DownloadState oleobj = new DownloadState();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void showCategoriesDialog() throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[0]);
    }

    public ItemProperties2 getItemProperties() throws ComException {
        // NavigationModules is the class that receives the item properties collection, which
        // callers see as ItemProperties2.
        NavigationModules oleobj = new NavigationModules();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public MarkForDownload getMarkForDownload() throws ComException {
        MarkForDownload oleobj = new MarkForDownload();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public void setMarkForDownload(MarkForDownload paramMarkForDownload) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{paramMarkForDownload});
    }

    public VariantBool getIsConflict() throws ComException {
        VariantBool oleobj = new VariantBool();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public VariantBool getAutoResolvedWinner() throws ComException {
        VariantBool oleobj = new VariantBool();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public Conflicts getConflicts() throws ComException {
        // The holder is a Borders instance typed as Conflicts, so any cast of the result must
        // target Borders.
        Borders oleobj = new Borders();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    public PropertyAccessor2 getPropertyAccessor() throws ComException {
        PropertyAccessorDispatch oleobj = new PropertyAccessorDispatch();
        // Slot 65 is the highest index this class uses.
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{(oleobj == null ? PTR_NULL : new Pointer(oleobj))});
        return oleobj;
    }

    /**
     * Returns the shared static IID rather than a per-instance value, so every wrapper reports the
     * same interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        // Overload resolution picks the protected IUnknownImpl constructor, because it is more
        // specific than the IUnknown one. The clone is built from this wrapper through the base
        // class.
        return new MailItemWrapper(this);
    }
}
