/*
 * Exposes a COM contact item to Java, with one getter, setter or action method for each member of
 * its interface. Each method builds a Parameter array and calls invokeStandardVirtualMethod with a
 * fixed slot number. Getters pass a Pointer to a freshly built holder or wrapper, which the native
 * call fills, and then return that same object. Slot numbers run consecutively from 7 up to 321,
 * and the number in each call, not where the method sits in the file, decides which native member
 * runs. The class holds no fields of its own beyond the shared interface ID; the interface pointer
 * itself is held by the superclass.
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
import com.evnorex.personal.outlook.api.Actions3;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.BusinessCardType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Gender;
import com.evnorex.personal.outlook.api.Item2;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.Sensitivity;

/**
 * Represents a contact.
 */
public class OutlookContactItem extends IDispatchImpl implements Actions3 {

    /**
     * Interface ID in braced string form. It is public so other code can match this interface, and
     * it is parsed once into interfaceId below.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063021-0000-0000-C000-000000000046}";
    /**
     * Created once when the class is initialised and shared by every instance. getIID hands back
     * this same object instead of building a new IID on each call.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves the wrapper unbound, with no interface pointer yet. This is the same form the getters
     * in this class create for their result objects before the native call fills them in.
     */
    public OutlookContactItem() {
    }

    /**
     * Wraps the pointer already held by another wrapper. clone relies on this overload, because an
     * instance of this class is itself an IUnknownImpl and so this is the most specific match for
     * it.
     */
    protected OutlookContactItem(IUnknownImpl that)
            throws ComException {
        super(that);
    }

    /**
     * Wraps an interface pointer obtained elsewhere. The superclass does the binding and reports
     * failures as ComException.
     */
    public OutlookContactItem(IUnknown that)
            throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the requested execution context through the
     * superclass, instead of wrapping an existing pointer.
     */
    public OutlookContactItem(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * Like the two-argument creation constructor, but also passes an outer unknown for COM
     * aggregation. The arguments reach the superclass in the order clsid, outer, context.
     */
    public OutlookContactItem(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Property wrappers and mutators.

    public Application getApplication()
            throws ComException {
        // Slot 7 is the first member of this interface. IUnknown occupies slots 0 to 2 and
        // IDispatch slots 3 to 6, so 3 + 4 = 7, and every later slot number counts up from here.
        OutlookApplication returnValue = new OutlookApplication();
        // The only parameter is a Pointer to the new wrapper, so the native call writes the
        // resulting interface pointer into it. If the call fails it throws ComException, and the
        // half-built wrapper is never returned.
        invokeStandardVirtualMethod(7, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        // Returns the same object that was handed to the call, now bound. Each call to this getter
        // yields a distinct Java object.
        return returnValue;

    }

    public ClassProperty getParentObject()
            throws ComException {
        // Slot 8 fills a ClassProperty value object rather than an interface wrapper. It is still
        // written through a Pointer, like every other getter here.
        ClassProperty returnValue = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException {
        // Slot 9. A SessionObject is created unbound, bound by the call, and returned under the
        // Session interface type.
        SessionObject returnValue = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public IDispatch getParent()
            throws ComException {
        // Slot 10 fills a plain IDispatchImpl, so the result supports only late-bound dispatch
        // calls until a caller wraps it in a more specific class.
        IDispatchImpl returnValue = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.Actions getActions()
            throws ComException {
        // Slots 11 and 12 return collection wrappers. Each call builds a new wrapper, so two calls
        // give two distinct Java objects.
        ActionCollectionImpl returnValue = new ActionCollectionImpl();
        invokeStandardVirtualMethod(11, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.Attachments getAttachments()
            throws ComException {
        AttachmentCollectionImpl returnValue = new AttachmentCollectionImpl();
        invokeStandardVirtualMethod(12, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getBillingInformation()
            throws ComException {
        // String getters start with an empty BStr holder, and slot 13 writes the property text
        // into it.
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(13, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBillingInformation(BStr billingInformation)
            throws ComException {
        // A setter uses the slot right after its getter, here 14 after 13. A null argument is sent
        // as PTR_NULL; any other string is wrapped in Const, which marks it as an input the call
        // only reads.
        invokeStandardVirtualMethod(14, (byte) 0x2, new Parameter[]{
                (billingInformation == null) ? PTR_NULL : new Const(billingInformation)
        });

    }

    public BStr getBody()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 15 returns the whole body in one BStr. Nothing here pages or streams large text.
        invokeStandardVirtualMethod(15, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBody(BStr body)
            throws ComException {
        // Slot 16 replaces the body in a single call. A null argument sends PTR_NULL rather than
        // an empty string, and the native side decides what that means.
        invokeStandardVirtualMethod(16, (byte) 0x2, new Parameter[]{
                (body == null) ? PTR_NULL : new Const(body)
        });

    }

    public BStr getCategories()
            throws ComException {
        BStr returnValue = new BStr();
        // Slots 17 and 18 carry all categories as one string. No splitting or joining of entries
        // happens in Java.
        invokeStandardVirtualMethod(17, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCategories(BStr categories)
            throws ComException {
        invokeStandardVirtualMethod(18, (byte) 0x2, new Parameter[]{
                (categories == null) ? PTR_NULL : new Const(categories)
        });

    }

    public BStr getCompanies()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(19, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCompanies(BStr companies)
            throws ComException {
        // Slot 20. Like every BStr setter here, it leaves the caller's BStr in the caller's hands
        // and only wraps it for the duration of the call.
        invokeStandardVirtualMethod(20, (byte) 0x2, new Parameter[]{
                (companies == null) ? PTR_NULL : new Const(companies)
        });

    }

    public BStr getConversationIndex()
            throws ComException {
        BStr returnValue = new BStr();
        // Read-only in this class: slot 22, right after 21, belongs to another getter, so no
        // member here writes the conversation index.
        invokeStandardVirtualMethod(21, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getConversationTopic()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 22 has no setter either, because the next slot, 23, reads the creation time.
        invokeStandardVirtualMethod(22, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public Date getCreationTime()
            throws ComException {
        Date returnValue = new Date();
        // Date getters fill a COM Date holder. Slot 23 has no setter counterpart, because slot 24
        // reads the entry ID.
        invokeStandardVirtualMethod(23, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getEntryID()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 24. The entry ID comes back as a string, and no member of this class writes it.
        invokeStandardVirtualMethod(24, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public FormDescription2 getFormDescription()
            throws ComException {
        OutlookFolder2 returnValue = new OutlookFolder2();
        // Slot 25. The object is created unbound and returned once the call has written its
        // pointer into it.
        invokeStandardVirtualMethod(25, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.Inspector getInspector()
            throws ComException {
        WindowDispatch returnValue = new WindowDispatch();
        // Slot 26. Each call produces a new Java wrapper for the inspector, even if an earlier one
        // is still held.
        invokeStandardVirtualMethod(26, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.Importance getImportance()
            throws ComException {
        // Enumeration-typed getters like this one fill their value object in place through the
        // Pointer, just as the string and interface getters do.
        com.evnorex.personal.outlook.api.Importance returnValue = new com.evnorex.personal.outlook.api.Importance();
        invokeStandardVirtualMethod(27, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setImportance(com.evnorex.personal.outlook.api.Importance importance)
            throws ComException {
        // Unlike BStr setters, enum, Date and VariantBool setters put the value object straight
        // into the array with no null substitution and no Const wrapper. Slot 28 follows the
        // getter at 27.
        invokeStandardVirtualMethod(28, (byte) 0x2, new Parameter[]{
                importance
        });

    }

    public Date getLastModificationTime()
            throws ComException {
        Date returnValue = new Date();
        // Slot 29 has no setter, because slot 30 is the MAPI object getter.
        invokeStandardVirtualMethod(29, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public IUnknown getMapiObject()
            throws ComException {
        // Slot 30 returns a bare IUnknownImpl, so only IUnknown is exposed. Any other interface
        // has to be obtained from it through COM before use.
        IUnknownImpl returnValue = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getMessageClass()
            throws ComException {
        // Slots 31 and 32 read and write the message class as plain text. This wrapper does not
        // check its format.
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(31, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMessageClass(BStr messageClass)
            throws ComException {
        invokeStandardVirtualMethod(32, (byte) 0x2, new Parameter[]{
                (messageClass == null) ? PTR_NULL : new Const(messageClass)
        });

    }

    public BStr getMileage()
            throws ComException {
        // Slots 33 and 34 hold mileage as text, not as a number, so no numeric conversion happens
        // here.
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(33, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMileage(BStr mileage)
            throws ComException {
        invokeStandardVirtualMethod(34, (byte) 0x2, new Parameter[]{
                (mileage == null) ? PTR_NULL : new Const(mileage)
        });

    }

    public VariantBool getNoAging()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        // VariantBool getters fill a COM boolean holder. Slot 35 reads this flag and slot 36
        // writes it.
        invokeStandardVirtualMethod(35, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setNoAging(VariantBool noAging)
            throws ComException {
        // The VariantBool goes into the array as given. A null reference stays null in the list
        // instead of becoming PTR_NULL.
        invokeStandardVirtualMethod(36, (byte) 0x2, new Parameter[]{
                noAging
        });

    }

    public Int32 getOutlookInternalVersion()
            throws ComException {
        Int32 returnValue = new Int32();
        // Slot 37 fills an Int32, the library's fixed 32-bit native integer holder, rather than
        // returning a Java int.
        invokeStandardVirtualMethod(37, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getOutlookVersion()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 38 reports the version as text, while slot 37 reports it as a number. Callers
        // choose the form they need.
        invokeStandardVirtualMethod(38, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public VariantBool getSaved()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        // Slot 39 is read-only in this class. Writing the item is done through save at slot 54,
        // not through a setter here.
        invokeStandardVirtualMethod(39, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public Sensitivity getSensitivity()
            throws ComException {
        Sensitivity returnValue = new Sensitivity();
        invokeStandardVirtualMethod(40, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setSensitivity(Sensitivity sensitivity)
            throws ComException {
        // Slot 41 passes the Sensitivity value object directly, as the other enum setters do.
        invokeStandardVirtualMethod(41, (byte) 0x2, new Parameter[]{
                sensitivity
        });

    }

    public Int32 getSize()
            throws ComException {
        Int32 returnValue = new Int32();
        // Slot 42 returns the size in an Int32 holder. There is no setter, and slot 43 starts the
        // subject pair.
        invokeStandardVirtualMethod(42, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getSubject()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(43, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setSubject(BStr subject)
            throws ComException {
        // Slot 44 follows the subject getter at 43, keeping the getter-then-setter order of this
        // part of the interface.
        invokeStandardVirtualMethod(44, (byte) 0x2, new Parameter[]{
                (subject == null) ? PTR_NULL : new Const(subject)
        });

    }

    public VariantBool getUnRead()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(45, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setUnRead(VariantBool unRead)
            throws ComException {
        // Slot 46. The flag is passed straight through, without the PTR_NULL handling used for
        // strings.
        invokeStandardVirtualMethod(46, (byte) 0x2, new Parameter[]{
                unRead
        });

    }

    public com.evnorex.personal.outlook.api.UserProperties getUserProperties()
            throws ComException {
        // Slot 47 builds a new user-properties collection wrapper on each call.
        UserPropertyCollection returnValue = new UserPropertyCollection();
        invokeStandardVirtualMethod(47, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void close(com.evnorex.personal.outlook.api.SaveMode saveMode)
            throws ComException {
        // Slot 48 takes the save mode as its only argument, passed directly. There is no result,
        // so no Pointer is added.
        invokeStandardVirtualMethod(48, (byte) 0x2, new Parameter[]{
                saveMode
        });

    }

    public IDispatch copy()
            throws ComException {
        // Slot 49 fills a plain IDispatchImpl with the copy. The caller gets only dispatch-level
        // access unless they wrap it in a typed class.
        IDispatchImpl returnValue = new IDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void delete()
            throws ComException {
        // Members with neither arguments nor a result pass an empty Parameter array. The Java
        // wrapper is not cleared by this call and still holds its pointer afterwards.
        invokeStandardVirtualMethod(50, (byte) 0x2, new Parameter[0]);

    }

    public void display(Variant modal)
            throws ComException {
        // The Variant is passed unchanged, so the caller decides whether it carries a value or is
        // left empty. This is slot 51.
        invokeStandardVirtualMethod(51, (byte) 0x2, new Parameter[]{
                modal
        });

    }

    public IDispatch moveTo(com.evnorex.personal.outlook.api.Folder destFldr)
            throws ComException {
        IDispatchImpl returnValue = new IDispatchImpl();
        // Argument order must match the native member: the destination folder first, then the
        // Pointer that receives the moved item. A null folder becomes PTR_NULL; otherwise it is
        // cast to Parameter, which throws ClassCastException if the given Folder object is not a
        // Parameter.
        invokeStandardVirtualMethod(52, (byte) 0x2, new Parameter[]{
                (destFldr == null) ? PTR_NULL : ((Parameter) new Const((Parameter) destFldr)),
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        // Returns the dispatch wrapper filled by slot 52. It is a Java object distinct from this
        // one.
        return returnValue;

    }

    public IDispatch moveTo(com.evnorex.personal.outlook.api.Folder[] destFldr)
            throws ComException {
        // Array overload that uses only element 0. With {a, b} it moves to a and ignores b. An
        // empty array throws ArrayIndexOutOfBoundsException, and a null array throws
        // NullPointerException, before any native call is made.
        return moveTo(destFldr[0]);
    }

    public void printOut()
            throws ComException {
        // Slot 53 takes no arguments and returns nothing, so the same empty-array form as delete
        // is used.
        invokeStandardVirtualMethod(53, (byte) 0x2, new Parameter[0]);

    }

    public void save()
            throws ComException {
        // Slot 54 writes the item. It must come after any setters whose changes are meant to be
        // kept by it.
        invokeStandardVirtualMethod(54, (byte) 0x2, new Parameter[0]);

    }

    public void saveAs(BStr path, Variant type)
            throws ComException {
        // Slot 55 takes two arguments in this order: the path, which becomes PTR_NULL when null
        // and is otherwise wrapped in Const, then the type Variant, passed as given.
        invokeStandardVirtualMethod(55, (byte) 0x2, new Parameter[]{
                (path == null) ? PTR_NULL : new Const(path),
                type
        });

    }

    public BStr getAccount()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(56, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setAccount(BStr account)
            throws ComException {
        // Slot 57 follows the account getter at 56. From here on, contact-specific members fill
        // slots up to the end of the interface.
        invokeStandardVirtualMethod(57, (byte) 0x2, new Parameter[]{
                (account == null) ? PTR_NULL : new Const(account)
        });

    }

    public Date getAnniversary()
            throws ComException {
        Date returnValue = new Date();
        invokeStandardVirtualMethod(58, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setAnniversary(Date anniversary)
            throws ComException {
        // Date setter for slot 59. Like other Date setters it passes the holder directly, with no
        // null handling.
        invokeStandardVirtualMethod(59, (byte) 0x2, new Parameter[]{
                anniversary
        });

    }

    public BStr getAssistantName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(60, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setAssistantName(BStr assistantName)
            throws ComException {
        // Slot 61 follows the assistant-name getter at 60.
        invokeStandardVirtualMethod(61, (byte) 0x2, new Parameter[]{
                (assistantName == null) ? PTR_NULL : new Const(assistantName)
        });

    }

    public BStr getAssistantTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(62, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setAssistantTelephoneNumber(BStr assistantTelephoneNumber)
            throws ComException {
        invokeStandardVirtualMethod(63, (byte) 0x2, new Parameter[]{
                (assistantTelephoneNumber == null) ? PTR_NULL : new Const(assistantTelephoneNumber)
        });

    }

    public Date getBirthday()
            throws ComException {
        Date returnValue = new Date();
        // Slot 64 reads the birthday into a Date holder. Its setter, at slot 65, passes the holder
        // directly.
        invokeStandardVirtualMethod(64, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBirthday(Date birthday)
            throws ComException {
        invokeStandardVirtualMethod(65, (byte) 0x2, new Parameter[]{
                birthday
        });

    }

    public BStr getBusiness2TelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(66, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusiness2TelephoneNumber(BStr business2TelephoneNumber)
            throws ComException {
        // Slots 66 and 67 form an ordinary string pair, and the business address block starts
        // right after.
        invokeStandardVirtualMethod(67, (byte) 0x2, new Parameter[]{
                (business2TelephoneNumber == null) ? PTR_NULL : new Const(business2TelephoneNumber)
        });

    }

    public BStr getBusinessAddress()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 68 opens the business address block. Address, City, Country, PostalCode,
        // PostOfficeBox, State and Street each take a getter and a setter slot, so 7 × 2 = 14
        // slots, from 68 to 81.
        invokeStandardVirtualMethod(68, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddress(BStr businessAddress)
            throws ComException {
        invokeStandardVirtualMethod(69, (byte) 0x2, new Parameter[]{
                (businessAddress == null) ? PTR_NULL : new Const(businessAddress)
        });

    }

    public BStr getBusinessAddressCity()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(70, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddressCity(BStr businessAddressCity)
            throws ComException {
        // City setter at 71, the second pair of the block: 68 + 2 + 1 = 71.
        invokeStandardVirtualMethod(71, (byte) 0x2, new Parameter[]{
                (businessAddressCity == null) ? PTR_NULL : new Const(businessAddressCity)
        });

    }

    public BStr getBusinessAddressCountry()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(72, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddressCountry(BStr businessAddressCountry)
            throws ComException {
        invokeStandardVirtualMethod(73, (byte) 0x2, new Parameter[]{
                (businessAddressCountry == null) ? PTR_NULL : new Const(businessAddressCountry)
        });

    }

    public BStr getBusinessAddressPostalCode()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(74, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddressPostalCode(BStr businessAddressPostalCode)
            throws ComException {
        // Postal code setter at slot 75. It is sent as text, so leading zeros are kept exactly as
        // given.
        invokeStandardVirtualMethod(75, (byte) 0x2, new Parameter[]{
                (businessAddressPostalCode == null) ? PTR_NULL : new Const(businessAddressPostalCode)
        });

    }

    public BStr getBusinessAddressPostOfficeBox()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(76, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddressPostOfficeBox(BStr businessAddressPostOfficeBox)
            throws ComException {
        // Post office box setter at slot 77, the fifth pair of the block.
        invokeStandardVirtualMethod(77, (byte) 0x2, new Parameter[]{
                (businessAddressPostOfficeBox == null) ? PTR_NULL : new Const(businessAddressPostOfficeBox)
        });

    }

    public BStr getBusinessAddressState()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(78, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddressState(BStr businessAddressState)
            throws ComException {
        invokeStandardVirtualMethod(79, (byte) 0x2, new Parameter[]{
                (businessAddressState == null) ? PTR_NULL : new Const(businessAddressState)
        });

    }

    public BStr getBusinessAddressStreet()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(80, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessAddressStreet(BStr businessAddressStreet)
            throws ComException {
        // Slot 81 is the last slot of the business block: 81 − 68 + 1 = 14.
        invokeStandardVirtualMethod(81, (byte) 0x2, new Parameter[]{
                (businessAddressStreet == null) ? PTR_NULL : new Const(businessAddressStreet)
        });

    }

    public BStr getBusinessFaxNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(82, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessFaxNumber(BStr businessFaxNumber)
            throws ComException {
        // Slot 83 sets the fax number as free text; no number format is checked in Java.
        invokeStandardVirtualMethod(83, (byte) 0x2, new Parameter[]{
                (businessFaxNumber == null) ? PTR_NULL : new Const(businessFaxNumber)
        });

    }

    public BStr getBusinessHomePage()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(84, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessHomePage(BStr businessHomePage)
            throws ComException {
        // Slots 84 and 85 carry the home page address as a string. The text is not parsed or
        // validated here.
        invokeStandardVirtualMethod(85, (byte) 0x2, new Parameter[]{
                (businessHomePage == null) ? PTR_NULL : new Const(businessHomePage)
        });

    }

    public BStr getBusinessTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(86, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessTelephoneNumber(BStr businessTelephoneNumber)
            throws ComException {
        // Slot 87, paired with the telephone getter at 86.
        invokeStandardVirtualMethod(87, (byte) 0x2, new Parameter[]{
                (businessTelephoneNumber == null) ? PTR_NULL : new Const(businessTelephoneNumber)
        });

    }

    public BStr getCallbackTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(88, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCallbackTelephoneNumber(BStr callbackTelephoneNumber)
            throws ComException {
        invokeStandardVirtualMethod(89, (byte) 0x2, new Parameter[]{
                (callbackTelephoneNumber == null) ? PTR_NULL : new Const(callbackTelephoneNumber)
        });

    }

    public BStr getCarTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(90, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCarTelephoneNumber(BStr carTelephoneNumber)
            throws ComException {
        // Slot 91 closes the run of telephone-style pairs that starts at slot 86.
        invokeStandardVirtualMethod(91, (byte) 0x2, new Parameter[]{
                (carTelephoneNumber == null) ? PTR_NULL : new Const(carTelephoneNumber)
        });

    }

    public BStr getChildren()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 92 returns all children as one string, with no list handling on the Java side.
        invokeStandardVirtualMethod(92, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setChildren(BStr children)
            throws ComException {
        invokeStandardVirtualMethod(93, (byte) 0x2, new Parameter[]{
                (children == null) ? PTR_NULL : new Const(children)
        });

    }

    public BStr getCompanyAndFullName()
            throws ComException {
        BStr returnValue = new BStr();
        // Slots 94, 95 and 96 are three composite names in a row, each read-only. With no setters
        // between them, the slot number rises by one per getter.
        invokeStandardVirtualMethod(94, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getCompanyLastFirstNoSpace()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 95, the middle one of the three read-only composites.
        invokeStandardVirtualMethod(95, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getCompanyLastFirstSpaceOnly()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 96. After these three read-only slots, getters land on odd numbers instead of even
        // ones.
        invokeStandardVirtualMethod(96, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getCompanyMainTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        // An example of that shift: this getter is slot 97 and its setter is 98, whereas the
        // earlier pairs started on even numbers.
        invokeStandardVirtualMethod(97, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCompanyMainTelephoneNumber(BStr companyMainTelephoneNumber)
            throws ComException {
        invokeStandardVirtualMethod(98, (byte) 0x2, new Parameter[]{
                (companyMainTelephoneNumber == null) ? PTR_NULL : new Const(companyMainTelephoneNumber)
        });

    }

    public BStr getCompanyName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(99, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCompanyName(BStr companyName)
            throws ComException {
        // Slot 100 writes the company name. The composite names read at 94 to 96 are only read
        // here and never written by this class.
        invokeStandardVirtualMethod(100, (byte) 0x2, new Parameter[]{
                (companyName == null) ? PTR_NULL : new Const(companyName)
        });

    }

    public BStr getComputerNetworkName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(101, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setComputerNetworkName(BStr computerNetworkName)
            throws ComException {
        // Slot 102, paired with the getter at 101.
        invokeStandardVirtualMethod(102, (byte) 0x2, new Parameter[]{
                (computerNetworkName == null) ? PTR_NULL : new Const(computerNetworkName)
        });

    }

    public BStr getCustomerID()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(103, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setCustomerID(BStr customerID)
            throws ComException {
        // Slot 104, an ordinary string setter with the usual PTR_NULL handling for null.
        invokeStandardVirtualMethod(104, (byte) 0x2, new Parameter[]{
                (customerID == null) ? PTR_NULL : new Const(customerID)
        });

    }

    public BStr getDepartment()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(105, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setDepartment(BStr department)
            throws ComException {
        invokeStandardVirtualMethod(106, (byte) 0x2, new Parameter[]{
                (department == null) ? PTR_NULL : new Const(department)
        });

    }

    public BStr getEmail1Address()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 107 opens the first e-mail block: address at 107/108 and address type at 109/110,
        // then display name at 111 and entry ID at 112 as getters only.
        invokeStandardVirtualMethod(107, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setEmail1Address(BStr email1Address)
            throws ComException {
        // Slot 108. Address and address type are written by separate calls, and no step here keeps
        // them consistent with each other.
        invokeStandardVirtualMethod(108, (byte) 0x2, new Parameter[]{
                (email1Address == null) ? PTR_NULL : new Const(email1Address)
        });

    }

    public BStr getEmail1AddressType()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(109, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setEmail1AddressType(BStr email1AddressType)
            throws ComException {
        // Slot 110, the last setter inside the first e-mail block.
        invokeStandardVirtualMethod(110, (byte) 0x2, new Parameter[]{
                (email1AddressType == null) ? PTR_NULL : new Const(email1AddressType)
        });

    }

    public BStr getEmail1DisplayName()
            throws ComException {
        BStr returnValue = new BStr();
        // Getter at 111. Its setter, setEmail1DisplayName, sits at slot 280, so the pair is split
        // by 280 − 111 = 169 slots.
        invokeStandardVirtualMethod(111, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getEmail1EntryID()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 112 has no setter anywhere in this class. The entry ID can only be read.
        invokeStandardVirtualMethod(112, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getEmail2Address()
            throws ComException {
        BStr returnValue = new BStr();
        // The second e-mail block repeats the first with an offset of 6: 107 + 6 = 113 for the
        // address.
        invokeStandardVirtualMethod(113, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setEmail2Address(BStr email2Address)
            throws ComException {
        invokeStandardVirtualMethod(114, (byte) 0x2, new Parameter[]{
                (email2Address == null) ? PTR_NULL : new Const(email2Address)
        });

    }

    public BStr getEmail2AddressType()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(115, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setEmail2AddressType(BStr email2AddressType)
            throws ComException {
        invokeStandardVirtualMethod(116, (byte) 0x2, new Parameter[]{
                (email2AddressType == null) ? PTR_NULL : new Const(email2AddressType)
        });

    }

    public BStr getEmail2DisplayName()
            throws ComException {
        BStr returnValue = new BStr();
        // Getter at 117. Its setter is at slot 281, which is 281 − 117 = 164 slots later.
        invokeStandardVirtualMethod(117, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getEmail2EntryID()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 118, read-only, the last slot of the second e-mail block.
        invokeStandardVirtualMethod(118, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getEmail3Address()
            throws ComException {
        BStr returnValue = new BStr();
        // The third block starts at 113 + 6 = 119 and keeps the same layout.
        invokeStandardVirtualMethod(119, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setEmail3Address(BStr email3Address)
            throws ComException {
        invokeStandardVirtualMethod(120, (byte) 0x2, new Parameter[]{
                (email3Address == null) ? PTR_NULL : new Const(email3Address)
        });

    }

    public BStr getEmail3AddressType()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(121, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setEmail3AddressType(BStr email3AddressType)
            throws ComException {
        invokeStandardVirtualMethod(122, (byte) 0x2, new Parameter[]{
                (email3AddressType == null) ? PTR_NULL : new Const(email3AddressType)
        });

    }

    public BStr getEmail3DisplayName()
            throws ComException {
        BStr returnValue = new BStr();
        // Getter at 123. Its setter is at slot 282, which is 282 − 123 = 159 slots later.
        invokeStandardVirtualMethod(123, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getEmail3EntryID()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 124 is read-only and closes the three e-mail blocks, which span 124 − 107 + 1 = 18
        // slots.
        invokeStandardVirtualMethod(124, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getFileAs()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(125, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setFileAs(BStr fileAs)
            throws ComException {
        // Slot 126. The value is sent as given; nothing in Java derives it from the name fields.
        invokeStandardVirtualMethod(126, (byte) 0x2, new Parameter[]{
                (fileAs == null) ? PTR_NULL : new Const(fileAs)
        });

    }

    public BStr getFirstName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(127, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setFirstName(BStr firstName)
            throws ComException {
        // Slot 128 writes only the first name. The composite getters reflect it only through what
        // the native side returns on the next read.
        invokeStandardVirtualMethod(128, (byte) 0x2, new Parameter[]{
                (firstName == null) ? PTR_NULL : new Const(firstName)
        });

    }

    public BStr getFtpSite()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(129, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setFtpSite(BStr ftpSite)
            throws ComException {
        invokeStandardVirtualMethod(130, (byte) 0x2, new Parameter[]{
                (ftpSite == null) ? PTR_NULL : new Const(ftpSite)
        });

    }

    public BStr getFullName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(131, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setFullName(BStr fullName)
            throws ComException {
        // Slot 132, paired with 131. Writing the full name here is a separate call from writing
        // first, middle or last names.
        invokeStandardVirtualMethod(132, (byte) 0x2, new Parameter[]{
                (fullName == null) ? PTR_NULL : new Const(fullName)
        });

    }

    public BStr getFullNameAndCompany()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 133 is read-only, which puts the following gender getter on an even slot, 134.
        invokeStandardVirtualMethod(133, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public Gender getGender()
            throws ComException {
        Gender returnValue = new Gender();
        invokeStandardVirtualMethod(134, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setGender(Gender gender)
            throws ComException {
        // Slot 135 passes the Gender value object directly, with no null handling.
        invokeStandardVirtualMethod(135, (byte) 0x2, new Parameter[]{
                gender
        });

    }

    public BStr getGovernmentIDNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(136, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setGovernmentIDNumber(BStr governmentIDNumber)
            throws ComException {
        // Slot 137 sends the identifier as text. Java does no formatting or masking of it.
        invokeStandardVirtualMethod(137, (byte) 0x2, new Parameter[]{
                (governmentIDNumber == null) ? PTR_NULL : new Const(governmentIDNumber)
        });

    }

    public BStr getHobby()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(138, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHobby(BStr hobby)
            throws ComException {
        invokeStandardVirtualMethod(139, (byte) 0x2, new Parameter[]{
                (hobby == null) ? PTR_NULL : new Const(hobby)
        });

    }

    public BStr getHome2TelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(140, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHome2TelephoneNumber(BStr home2TelephoneNumber)
            throws ComException {
        // Slot 141, the last pair before the home address block.
        invokeStandardVirtualMethod(141, (byte) 0x2, new Parameter[]{
                (home2TelephoneNumber == null) ? PTR_NULL : new Const(home2TelephoneNumber)
        });

    }

    public BStr getHomeAddress()
            throws ComException {
        BStr returnValue = new BStr();
        // Home address block, built like the business block: 14 slots from 142 to 155, that is 74
        // slots after the business block start at 68.
        invokeStandardVirtualMethod(142, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddress(BStr homeAddress)
            throws ComException {
        invokeStandardVirtualMethod(143, (byte) 0x2, new Parameter[]{
                (homeAddress == null) ? PTR_NULL : new Const(homeAddress)
        });

    }

    public BStr getHomeAddressCity()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(144, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddressCity(BStr homeAddressCity)
            throws ComException {
        // City setter at 145 = 142 + 3, the same position it has in the business block.
        invokeStandardVirtualMethod(145, (byte) 0x2, new Parameter[]{
                (homeAddressCity == null) ? PTR_NULL : new Const(homeAddressCity)
        });

    }

    public BStr getHomeAddressCountry()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(146, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddressCountry(BStr homeAddressCountry)
            throws ComException {
        invokeStandardVirtualMethod(147, (byte) 0x2, new Parameter[]{
                (homeAddressCountry == null) ? PTR_NULL : new Const(homeAddressCountry)
        });

    }

    public BStr getHomeAddressPostalCode()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(148, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddressPostalCode(BStr homeAddressPostalCode)
            throws ComException {
        invokeStandardVirtualMethod(149, (byte) 0x2, new Parameter[]{
                (homeAddressPostalCode == null) ? PTR_NULL : new Const(homeAddressPostalCode)
        });

    }

    public BStr getHomeAddressPostOfficeBox()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(150, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddressPostOfficeBox(BStr homeAddressPostOfficeBox)
            throws ComException {
        // Post office box setter at 151, the fifth pair of the home block.
        invokeStandardVirtualMethod(151, (byte) 0x2, new Parameter[]{
                (homeAddressPostOfficeBox == null) ? PTR_NULL : new Const(homeAddressPostOfficeBox)
        });

    }

    public BStr getHomeAddressState()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(152, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddressState(BStr homeAddressState)
            throws ComException {
        invokeStandardVirtualMethod(153, (byte) 0x2, new Parameter[]{
                (homeAddressState == null) ? PTR_NULL : new Const(homeAddressState)
        });

    }

    public BStr getHomeAddressStreet()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(154, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeAddressStreet(BStr homeAddressStreet)
            throws ComException {
        // Slot 155 ends the home block: 155 − 142 + 1 = 14.
        invokeStandardVirtualMethod(155, (byte) 0x2, new Parameter[]{
                (homeAddressStreet == null) ? PTR_NULL : new Const(homeAddressStreet)
        });

    }

    public BStr getHomeFaxNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(156, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeFaxNumber(BStr homeFaxNumber)
            throws ComException {
        // Slot 157, paired with the fax getter at 156.
        invokeStandardVirtualMethod(157, (byte) 0x2, new Parameter[]{
                (homeFaxNumber == null) ? PTR_NULL : new Const(homeFaxNumber)
        });

    }

    public BStr getHomeTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(158, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setHomeTelephoneNumber(BStr homeTelephoneNumber)
            throws ComException {
        // Slot 159 writes the home telephone number as text.
        invokeStandardVirtualMethod(159, (byte) 0x2, new Parameter[]{
                (homeTelephoneNumber == null) ? PTR_NULL : new Const(homeTelephoneNumber)
        });

    }

    public BStr getInitials()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(160, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setInitials(BStr initials)
            throws ComException {
        // Slot 161. Initials are written directly and are not derived from the name fields in
        // Java.
        invokeStandardVirtualMethod(161, (byte) 0x2, new Parameter[]{
                (initials == null) ? PTR_NULL : new Const(initials)
        });

    }

    public BStr getInternetFreeBusyAddress()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(162, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setInternetFreeBusyAddress(BStr internetFreeBusyAddress)
            throws ComException {
        // Slots 162 and 163 carry the address as a string, with no URL checking here.
        invokeStandardVirtualMethod(163, (byte) 0x2, new Parameter[]{
                (internetFreeBusyAddress == null) ? PTR_NULL : new Const(internetFreeBusyAddress)
        });

    }

    public BStr getIsdnNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(164, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setIsdnNumber(BStr isdnNumber)
            throws ComException {
        // Slot 165, paired with 164.
        invokeStandardVirtualMethod(165, (byte) 0x2, new Parameter[]{
                (isdnNumber == null) ? PTR_NULL : new Const(isdnNumber)
        });

    }

    public BStr getJobTitle()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(166, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setJobTitle(BStr jobTitle)
            throws ComException {
        // Slot 167, the last string pair before the journal flag.
        invokeStandardVirtualMethod(167, (byte) 0x2, new Parameter[]{
                (jobTitle == null) ? PTR_NULL : new Const(jobTitle)
        });

    }

    public VariantBool getJournal()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        // Slot 168 reads a VariantBool, and slot 169 writes it back directly.
        invokeStandardVirtualMethod(168, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setJournal(VariantBool journal)
            throws ComException {
        invokeStandardVirtualMethod(169, (byte) 0x2, new Parameter[]{
                journal
        });

    }

    public BStr getLanguage()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(170, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setLanguage(BStr language)
            throws ComException {
        // Slot 171. Language is a free string here.
        invokeStandardVirtualMethod(171, (byte) 0x2, new Parameter[]{
                (language == null) ? PTR_NULL : new Const(language)
        });

    }

    public BStr getLastFirstAndSuffix()
            throws ComException {
        BStr returnValue = new BStr();
        // Slots 172 to 176 are five read-only composite names in a row, so the slot number rises
        // by one for each.
        invokeStandardVirtualMethod(172, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getLastFirstNoSpace()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 173 of the read-only composite run.
        invokeStandardVirtualMethod(173, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getLastFirstNoSpaceCompany()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(174, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getLastFirstSpaceOnly()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(175, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getLastFirstSpaceOnlyCompany()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 176 is the last of the five read-only composites. The last-name pair follows at
        // 177/178.
        invokeStandardVirtualMethod(176, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getLastName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(177, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setLastName(BStr lastName)
            throws ComException {
        // Slot 178 writes only the last name. The composite getters before it cannot be set.
        invokeStandardVirtualMethod(178, (byte) 0x2, new Parameter[]{
                (lastName == null) ? PTR_NULL : new Const(lastName)
        });

    }

    public BStr getLastNameAndFirstName()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 179 is read-only, so the mailing block below starts on the even slot 180.
        invokeStandardVirtualMethod(179, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getMailingAddress()
            throws ComException {
        BStr returnValue = new BStr();
        // Mailing address block, laid out like the business and home blocks: 14 slots from 180 to
        // 193.
        invokeStandardVirtualMethod(180, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddress(BStr mailingAddress)
            throws ComException {
        invokeStandardVirtualMethod(181, (byte) 0x2, new Parameter[]{
                (mailingAddress == null) ? PTR_NULL : new Const(mailingAddress)
        });

    }

    public BStr getMailingAddressCity()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(182, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddressCity(BStr mailingAddressCity)
            throws ComException {
        // City setter at 183 = 180 + 3.
        invokeStandardVirtualMethod(183, (byte) 0x2, new Parameter[]{
                (mailingAddressCity == null) ? PTR_NULL : new Const(mailingAddressCity)
        });

    }

    public BStr getMailingAddressCountry()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(184, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddressCountry(BStr mailingAddressCountry)
            throws ComException {
        invokeStandardVirtualMethod(185, (byte) 0x2, new Parameter[]{
                (mailingAddressCountry == null) ? PTR_NULL : new Const(mailingAddressCountry)
        });

    }

    public BStr getMailingAddressPostalCode()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(186, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddressPostalCode(BStr mailingAddressPostalCode)
            throws ComException {
        // Postal code setter at slot 187, sent as plain text.
        invokeStandardVirtualMethod(187, (byte) 0x2, new Parameter[]{
                (mailingAddressPostalCode == null) ? PTR_NULL : new Const(mailingAddressPostalCode)
        });

    }

    public BStr getMailingAddressPostOfficeBox()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(188, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddressPostOfficeBox(BStr mailingAddressPostOfficeBox)
            throws ComException {
        invokeStandardVirtualMethod(189, (byte) 0x2, new Parameter[]{
                (mailingAddressPostOfficeBox == null) ? PTR_NULL : new Const(mailingAddressPostOfficeBox)
        });

    }

    public BStr getMailingAddressState()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(190, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddressState(BStr mailingAddressState)
            throws ComException {
        invokeStandardVirtualMethod(191, (byte) 0x2, new Parameter[]{
                (mailingAddressState == null) ? PTR_NULL : new Const(mailingAddressState)
        });

    }

    public BStr getMailingAddressStreet()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(192, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMailingAddressStreet(BStr mailingAddressStreet)
            throws ComException {
        // Slot 193 ends the mailing block: 193 − 180 + 1 = 14.
        invokeStandardVirtualMethod(193, (byte) 0x2, new Parameter[]{
                (mailingAddressStreet == null) ? PTR_NULL : new Const(mailingAddressStreet)
        });

    }

    public BStr getManagerName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(194, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setManagerName(BStr managerName)
            throws ComException {
        // Slot 195, paired with 194.
        invokeStandardVirtualMethod(195, (byte) 0x2, new Parameter[]{
                (managerName == null) ? PTR_NULL : new Const(managerName)
        });

    }

    public BStr getMiddleName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(196, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMiddleName(BStr middleName)
            throws ComException {
        // Slot 197 writes the middle name independently of the full-name setter at 132.
        invokeStandardVirtualMethod(197, (byte) 0x2, new Parameter[]{
                (middleName == null) ? PTR_NULL : new Const(middleName)
        });

    }

    public BStr getMobileTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(198, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMobileTelephoneNumber(BStr mobileTelephoneNumber)
            throws ComException {
        // Slot 199 writes the mobile number as free text.
        invokeStandardVirtualMethod(199, (byte) 0x2, new Parameter[]{
                (mobileTelephoneNumber == null) ? PTR_NULL : new Const(mobileTelephoneNumber)
        });

    }

    public BStr getNetMeetingAlias()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(200, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setNetMeetingAlias(BStr netMeetingAlias)
            throws ComException {
        // Slots 200 and 201 form one pair, and the server pair follows at 202/203.
        invokeStandardVirtualMethod(201, (byte) 0x2, new Parameter[]{
                (netMeetingAlias == null) ? PTR_NULL : new Const(netMeetingAlias)
        });

    }

    public BStr getNetMeetingServer()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(202, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setNetMeetingServer(BStr netMeetingServer)
            throws ComException {
        invokeStandardVirtualMethod(203, (byte) 0x2, new Parameter[]{
                (netMeetingServer == null) ? PTR_NULL : new Const(netMeetingServer)
        });

    }

    public BStr getNickName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(204, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setNickName(BStr nickName)
            throws ComException {
        // Slot 205, paired with 204.
        invokeStandardVirtualMethod(205, (byte) 0x2, new Parameter[]{
                (nickName == null) ? PTR_NULL : new Const(nickName)
        });

    }

    public BStr getOfficeLocation()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(206, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOfficeLocation(BStr officeLocation)
            throws ComException {
        invokeStandardVirtualMethod(207, (byte) 0x2, new Parameter[]{
                (officeLocation == null) ? PTR_NULL : new Const(officeLocation)
        });

    }

    public BStr getOrganizationalIDNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(208, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOrganizationalIDNumber(BStr organizationalIDNumber)
            throws ComException {
        // Slot 209. The next slot opens the last of the four address blocks.
        invokeStandardVirtualMethod(209, (byte) 0x2, new Parameter[]{
                (organizationalIDNumber == null) ? PTR_NULL : new Const(organizationalIDNumber)
        });

    }

    public BStr getOtherAddress()
            throws ComException {
        BStr returnValue = new BStr();
        // The fourth address block uses the same 7 × 2 layout, from 210 to 223. Each block begins
        // at the same field, so the field offset inside a block is the same in all four.
        invokeStandardVirtualMethod(210, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddress(BStr otherAddress)
            throws ComException {
        invokeStandardVirtualMethod(211, (byte) 0x2, new Parameter[]{
                (otherAddress == null) ? PTR_NULL : new Const(otherAddress)
        });

    }

    public BStr getOtherAddressCity()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(212, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddressCity(BStr otherAddressCity)
            throws ComException {
        // City setter at 213 = 210 + 3, matching 71, 145 and 183 in the other blocks.
        invokeStandardVirtualMethod(213, (byte) 0x2, new Parameter[]{
                (otherAddressCity == null) ? PTR_NULL : new Const(otherAddressCity)
        });

    }

    public BStr getOtherAddressCountry()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(214, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddressCountry(BStr otherAddressCountry)
            throws ComException {
        invokeStandardVirtualMethod(215, (byte) 0x2, new Parameter[]{
                (otherAddressCountry == null) ? PTR_NULL : new Const(otherAddressCountry)
        });

    }

    public BStr getOtherAddressPostalCode()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(216, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddressPostalCode(BStr otherAddressPostalCode)
            throws ComException {
        invokeStandardVirtualMethod(217, (byte) 0x2, new Parameter[]{
                (otherAddressPostalCode == null) ? PTR_NULL : new Const(otherAddressPostalCode)
        });

    }

    public BStr getOtherAddressPostOfficeBox()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(218, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddressPostOfficeBox(BStr otherAddressPostOfficeBox)
            throws ComException {
        invokeStandardVirtualMethod(219, (byte) 0x2, new Parameter[]{
                (otherAddressPostOfficeBox == null) ? PTR_NULL : new Const(otherAddressPostOfficeBox)
        });

    }

    public BStr getOtherAddressState()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(220, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddressState(BStr otherAddressState)
            throws ComException {
        invokeStandardVirtualMethod(221, (byte) 0x2, new Parameter[]{
                (otherAddressState == null) ? PTR_NULL : new Const(otherAddressState)
        });

    }

    public BStr getOtherAddressStreet()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(222, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherAddressStreet(BStr otherAddressStreet)
            throws ComException {
        // Slot 223 ends the fourth block: 223 − 210 + 1 = 14.
        invokeStandardVirtualMethod(223, (byte) 0x2, new Parameter[]{
                (otherAddressStreet == null) ? PTR_NULL : new Const(otherAddressStreet)
        });

    }

    public BStr getOtherFaxNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(224, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherFaxNumber(BStr otherFaxNumber)
            throws ComException {
        // Slot 225, the fax setter that follows the address blocks.
        invokeStandardVirtualMethod(225, (byte) 0x2, new Parameter[]{
                (otherFaxNumber == null) ? PTR_NULL : new Const(otherFaxNumber)
        });

    }

    public BStr getOtherTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(226, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setOtherTelephoneNumber(BStr otherTelephoneNumber)
            throws ComException {
        invokeStandardVirtualMethod(227, (byte) 0x2, new Parameter[]{
                (otherTelephoneNumber == null) ? PTR_NULL : new Const(otherTelephoneNumber)
        });

    }

    public BStr getPagerNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(228, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setPagerNumber(BStr pagerNumber)
            throws ComException {
        // Slot 229, paired with the pager getter at 228.
        invokeStandardVirtualMethod(229, (byte) 0x2, new Parameter[]{
                (pagerNumber == null) ? PTR_NULL : new Const(pagerNumber)
        });

    }

    public BStr getPersonalHomePage()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(230, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setPersonalHomePage(BStr personalHomePage)
            throws ComException {
        invokeStandardVirtualMethod(231, (byte) 0x2, new Parameter[]{
                (personalHomePage == null) ? PTR_NULL : new Const(personalHomePage)
        });

    }

    public BStr getPrimaryTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(232, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setPrimaryTelephoneNumber(BStr primaryTelephoneNumber)
            throws ComException {
        // Slot 233 writes the primary number as text. Java does not link it to the other telephone
        // fields.
        invokeStandardVirtualMethod(233, (byte) 0x2, new Parameter[]{
                (primaryTelephoneNumber == null) ? PTR_NULL : new Const(primaryTelephoneNumber)
        });

    }

    public BStr getProfession()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(234, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setProfession(BStr profession)
            throws ComException {
        invokeStandardVirtualMethod(235, (byte) 0x2, new Parameter[]{
                (profession == null) ? PTR_NULL : new Const(profession)
        });

    }

    public BStr getRadioTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(236, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setRadioTelephoneNumber(BStr radioTelephoneNumber)
            throws ComException {
        // Slot 237, paired with 236.
        invokeStandardVirtualMethod(237, (byte) 0x2, new Parameter[]{
                (radioTelephoneNumber == null) ? PTR_NULL : new Const(radioTelephoneNumber)
        });

    }

    public BStr getReferredBy()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(238, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setReferredBy(BStr referredBy)
            throws ComException {
        // Slot 239, the last ordinary string pair before the selected mailing address enum.
        invokeStandardVirtualMethod(239, (byte) 0x2, new Parameter[]{
                (referredBy == null) ? PTR_NULL : new Const(referredBy)
        });

    }

    public com.evnorex.personal.outlook.api.MailingAddress getSelectedMailingAddress()
            throws ComException {
        com.evnorex.personal.outlook.api.MailingAddress returnValue = new com.evnorex.personal.outlook.api.MailingAddress();
        // Slot 240 fills an enum value object that selects among the address blocks. The blocks
        // themselves are read and written through their own slots.
        invokeStandardVirtualMethod(240, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setSelectedMailingAddress(com.evnorex.personal.outlook.api.MailingAddress selectedMailingAddress)
            throws ComException {
        // Slot 241 passes the enum value object directly, with no null substitution.
        invokeStandardVirtualMethod(241, (byte) 0x2, new Parameter[]{
                selectedMailingAddress
        });

    }

    public BStr getSpouse()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(242, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setSpouse(BStr spouse)
            throws ComException {
        invokeStandardVirtualMethod(243, (byte) 0x2, new Parameter[]{
                (spouse == null) ? PTR_NULL : new Const(spouse)
        });

    }

    public BStr getSuffix()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(244, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setSuffix(BStr suffix)
            throws ComException {
        // Slot 245, paired with 244.
        invokeStandardVirtualMethod(245, (byte) 0x2, new Parameter[]{
                (suffix == null) ? PTR_NULL : new Const(suffix)
        });

    }

    public BStr getTelexNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(246, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTelexNumber(BStr telexNumber)
            throws ComException {
        invokeStandardVirtualMethod(247, (byte) 0x2, new Parameter[]{
                (telexNumber == null) ? PTR_NULL : new Const(telexNumber)
        });

    }

    public BStr getTitle()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(248, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTitle(BStr title)
            throws ComException {
        // Slot 249. Title is a free string here.
        invokeStandardVirtualMethod(249, (byte) 0x2, new Parameter[]{
                (title == null) ? PTR_NULL : new Const(title)
        });

    }

    public BStr getTTYTDDTelephoneNumber()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(250, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTTYTDDTelephoneNumber(BStr tTYTDDTelephoneNumber)
            throws ComException {
        // Slot 251, paired with the getter at 250.
        invokeStandardVirtualMethod(251, (byte) 0x2, new Parameter[]{
                (tTYTDDTelephoneNumber == null) ? PTR_NULL : new Const(tTYTDDTelephoneNumber)
        });

    }

    public BStr getUser1()
            throws ComException {
        BStr returnValue = new BStr();
        // User1 to User4 take eight consecutive slots, 252 to 259, with a getter then a setter for
        // each.
        invokeStandardVirtualMethod(252, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setUser1(BStr user1)
            throws ComException {
        invokeStandardVirtualMethod(253, (byte) 0x2, new Parameter[]{
                (user1 == null) ? PTR_NULL : new Const(user1)
        });

    }

    public BStr getUser2()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(254, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setUser2(BStr user2)
            throws ComException {
        invokeStandardVirtualMethod(255, (byte) 0x2, new Parameter[]{
                (user2 == null) ? PTR_NULL : new Const(user2)
        });

    }

    public BStr getUser3()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(256, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setUser3(BStr user3)
            throws ComException {
        // Slot 257: 252 + 2 × 2 + 1.
        invokeStandardVirtualMethod(257, (byte) 0x2, new Parameter[]{
                (user3 == null) ? PTR_NULL : new Const(user3)
        });

    }

    public BStr getUser4()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(258, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setUser4(BStr user4)
            throws ComException {
        // Slot 259 is the last of the four user-field pairs.
        invokeStandardVirtualMethod(259, (byte) 0x2, new Parameter[]{
                (user4 == null) ? PTR_NULL : new Const(user4)
        });

    }

    public BStr getUserCertificate()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(260, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setUserCertificate(BStr userCertificate)
            throws ComException {
        // Slot 261 sends the certificate as a BStr. Java applies no decoding or encoding to it.
        invokeStandardVirtualMethod(261, (byte) 0x2, new Parameter[]{
                (userCertificate == null) ? PTR_NULL : new Const(userCertificate)
        });

    }

    public BStr getWebPage()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(262, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setWebPage(BStr webPage)
            throws ComException {
        // Slot 263, paired with 262.
        invokeStandardVirtualMethod(263, (byte) 0x2, new Parameter[]{
                (webPage == null) ? PTR_NULL : new Const(webPage)
        });

    }

    public BStr getYomiCompanyName()
            throws ComException {
        BStr returnValue = new BStr();
        // Slots 264 to 269 hold three phonetic name pairs: company, first name, last name.
        invokeStandardVirtualMethod(264, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setYomiCompanyName(BStr yomiCompanyName)
            throws ComException {
        invokeStandardVirtualMethod(265, (byte) 0x2, new Parameter[]{
                (yomiCompanyName == null) ? PTR_NULL : new Const(yomiCompanyName)
        });

    }

    public BStr getYomiFirstName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(266, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setYomiFirstName(BStr yomiFirstName)
            throws ComException {
        invokeStandardVirtualMethod(267, (byte) 0x2, new Parameter[]{
                (yomiFirstName == null) ? PTR_NULL : new Const(yomiFirstName)
        });

    }

    public BStr getYomiLastName()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(268, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setYomiLastName(BStr yomiLastName)
            throws ComException {
        // Slot 269 is the last ordinary setter before the item-reference and collection getters.
        invokeStandardVirtualMethod(269, (byte) 0x2, new Parameter[]{
                (yomiLastName == null) ? PTR_NULL : new Const(yomiLastName)
        });

    }

    public Item2 getItemRef()
            throws ComException {
        MailItem returnValue = new MailItem();
        // Slot 270 is read-only. The call binds a new wrapper, which is returned under the Item2
        // type.
        invokeStandardVirtualMethod(270, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.Links getLinks()
            throws ComException {
        OutlookFolderItems returnValue = new OutlookFolderItems();
        // Slot 271. Each call gives a new collection wrapper, so holding one does not keep later
        // calls in sync with it.
        invokeStandardVirtualMethod(271, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.ItemProperties getItemProperties()
            throws ComException {
        NavigationModules returnValue = new NavigationModules();
        // Slot 272 returns a fresh wrapper for the item's property collection.
        invokeStandardVirtualMethod(272, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getLastFirstNoSpaceAndSuffix()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 273 is another read-only composite name, placed after the collection getters rather
        // than with the run at 172 to 176.
        invokeStandardVirtualMethod(273, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.DownloadState getDownloadState()
            throws ComException {
        com.evnorex.personal.outlook.api.DownloadState returnValue = new com.evnorex.personal.outlook.api.DownloadState();
        // Slot 274 fills the download state enum value. There is no setter.
        invokeStandardVirtualMethod(274, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void forward()
            throws ComException {
        // Slot 275 has no arguments and no result.
        invokeStandardVirtualMethod(275, (byte) 0x2, new Parameter[0]);

    }

    public BStr getIMAddress()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(276, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setIMAddress(BStr iMAddress)
            throws ComException {
        // Slot 277, paired with 276.
        invokeStandardVirtualMethod(277, (byte) 0x2, new Parameter[]{
                (iMAddress == null) ? PTR_NULL : new Const(iMAddress)
        });

    }

    public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload()
            throws ComException {
        com.evnorex.personal.outlook.api.MarkForDownload returnValue = new com.evnorex.personal.outlook.api.MarkForDownload();
        // Slot 278 reads the enum value, and slot 279 writes it back directly.
        invokeStandardVirtualMethod(278, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setMarkForDownload(com.evnorex.personal.outlook.api.MarkForDownload markForDownload)
            throws ComException {
        invokeStandardVirtualMethod(279, (byte) 0x2, new Parameter[]{
                markForDownload
        });

    }

    public void setEmail1DisplayName(BStr email1DisplayName)
            throws ComException {
        // Slot 280 is the setter matching getEmail1DisplayName at 111. The pairing is by name
        // only, because the slots are far apart.
        invokeStandardVirtualMethod(280, (byte) 0x2, new Parameter[]{
                (email1DisplayName == null) ? PTR_NULL : new Const(email1DisplayName)
        });

    }

    public void setEmail2DisplayName(BStr email2DisplayName)
            throws ComException {
        // Slot 281 matches getEmail2DisplayName at 117.
        invokeStandardVirtualMethod(281, (byte) 0x2, new Parameter[]{
                (email2DisplayName == null) ? PTR_NULL : new Const(email2DisplayName)
        });

    }

    public void setEmail3DisplayName(BStr email3DisplayName)
            throws ComException {
        // Slot 282 matches getEmail3DisplayName at 123. Together the three late setters occupy 280
        // to 282.
        invokeStandardVirtualMethod(282, (byte) 0x2, new Parameter[]{
                (email3DisplayName == null) ? PTR_NULL : new Const(email3DisplayName)
        });

    }

    public VariantBool getIsConflict()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        // Slots 283 and 284 are read-only VariantBool flags.
        invokeStandardVirtualMethod(283, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public VariantBool getAutoResolvedWinner()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(284, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public Conflicts getConflicts()
            throws ComException {
        Borders returnValue = new Borders();
        // Slot 285 fills a new wrapper and returns it under the Conflicts interface type.
        invokeStandardVirtualMethod(285, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void exportTo(BStr path)
            throws ComException {
        // Slot 286 takes the path as its only argument. A null path is sent as PTR_NULL.
        invokeStandardVirtualMethod(286, (byte) 0x2, new Parameter[]{
                (path == null) ? PTR_NULL : new Const(path)
        });

    }

    public void flush()
            throws ComException {
        // Slot 287 has no arguments and no result.
        invokeStandardVirtualMethod(287, (byte) 0x2, new Parameter[0]);

    }

    public VariantBool getHasPicture()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        // Slot 288 is a read-only flag. Nothing in this class sets a picture directly.
        invokeStandardVirtualMethod(288, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public com.evnorex.personal.outlook.api.PropertyAccessor getPropertyAccessor()
            throws ComException {
        PropertyAccessorDispatch returnValue = new PropertyAccessorDispatch();
        // Slot 289 returns a new property accessor wrapper on each call.
        invokeStandardVirtualMethod(289, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public Item2 getItemCopy()
            throws ComException {
        MailItem returnValue = new MailItem();
        // Slot 290 binds a new wrapper and returns it under the Item2 type.
        invokeStandardVirtualMethod(290, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void refresh()
            throws ComException {
        // Slot 291 takes no arguments and changes no Java-side state.
        invokeStandardVirtualMethod(291, (byte) 0x2, new Parameter[0]);

    }

    public void importFrom(BStr path)
            throws ComException {
        // Slot 292 takes a path, with the same null handling as exportTo at 286.
        invokeStandardVirtualMethod(292, (byte) 0x2, new Parameter[]{
                (path == null) ? PTR_NULL : new Const(path)
        });

    }

    public void dial(com.evnorex.personal.outlook.api.ContactPhoneNumber phoneNumber)
            throws ComException {
        // Slot 293 passes the phone-number enum value object directly as its only argument.
        invokeStandardVirtualMethod(293, (byte) 0x2, new Parameter[]{
                phoneNumber
        });

    }

    public BStr getTaskSubject()
            throws ComException {
        BStr returnValue = new BStr();
        // Slots 294 to 313 hold task and reminder members, mostly in getter/setter pairs.
        invokeStandardVirtualMethod(294, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTaskSubject(BStr taskSubject)
            throws ComException {
        invokeStandardVirtualMethod(295, (byte) 0x2, new Parameter[]{
                (taskSubject == null) ? PTR_NULL : new Const(taskSubject)
        });

    }

    public Date getTaskDueDate()
            throws ComException {
        Date returnValue = new Date();
        invokeStandardVirtualMethod(296, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTaskDueDate(Date taskDueDate)
            throws ComException {
        // Date setter at slot 297. The holder is passed directly.
        invokeStandardVirtualMethod(297, (byte) 0x2, new Parameter[]{
                taskDueDate
        });

    }

    public Date getTaskStartDate()
            throws ComException {
        Date returnValue = new Date();
        invokeStandardVirtualMethod(298, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTaskStartDate(Date taskStartDate)
            throws ComException {
        // Slot 299, paired with the start date getter at 298.
        invokeStandardVirtualMethod(299, (byte) 0x2, new Parameter[]{
                taskStartDate
        });

    }

    public Date getTaskCompletedDate()
            throws ComException {
        Date returnValue = new Date();
        invokeStandardVirtualMethod(300, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setTaskCompletedDate(Date taskCompletedDate)
            throws ComException {
        // Slot 301, paired with 300.
        invokeStandardVirtualMethod(301, (byte) 0x2, new Parameter[]{
                taskCompletedDate
        });

    }

    public Date getToDoTaskOrdinal()
            throws ComException {
        Date returnValue = new Date();
        // Slot 302 reads this value into a Date holder, and slot 303 writes it back.
        invokeStandardVirtualMethod(302, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setToDoTaskOrdinal(Date toDoTaskOrdinal)
            throws ComException {
        invokeStandardVirtualMethod(303, (byte) 0x2, new Parameter[]{
                toDoTaskOrdinal
        });

    }

    public VariantBool getReminderOverrideDefault()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(304, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setReminderOverrideDefault(VariantBool reminderOverrideDefault)
            throws ComException {
        // Slot 305 passes the VariantBool directly.
        invokeStandardVirtualMethod(305, (byte) 0x2, new Parameter[]{
                reminderOverrideDefault
        });

    }

    public VariantBool getReminderPlaySound()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(306, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setReminderPlaySound(VariantBool reminderPlaySound)
            throws ComException {
        // Slot 307, paired with 306.
        invokeStandardVirtualMethod(307, (byte) 0x2, new Parameter[]{
                reminderPlaySound
        });

    }

    public VariantBool getReminderSet()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        invokeStandardVirtualMethod(308, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setReminderSet(VariantBool reminderSet)
            throws ComException {
        // Slot 309, paired with 308.
        invokeStandardVirtualMethod(309, (byte) 0x2, new Parameter[]{
                reminderSet
        });

    }

    public BStr getReminderSoundFile()
            throws ComException {
        BStr returnValue = new BStr();
        invokeStandardVirtualMethod(310, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setReminderSoundFile(BStr reminderSoundFile)
            throws ComException {
        // Slot 311 is a BStr setter, so a null file name becomes PTR_NULL, unlike the flag setters
        // around it.
        invokeStandardVirtualMethod(311, (byte) 0x2, new Parameter[]{
                (reminderSoundFile == null) ? PTR_NULL : new Const(reminderSoundFile)
        });

    }

    public Date getReminderTime()
            throws ComException {
        Date returnValue = new Date();
        invokeStandardVirtualMethod(312, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setReminderTime(Date reminderTime)
            throws ComException {
        // Slot 313 writes the reminder time. Java does not check it against the reminder flag at
        // 308/309.
        invokeStandardVirtualMethod(313, (byte) 0x2, new Parameter[]{
                reminderTime
        });

    }

    public void setMarkInterval(MarkInterval markInterval)
            throws ComException {
        // Slot 314 is a setter with no matching getter in this class.
        invokeStandardVirtualMethod(314, (byte) 0x2, new Parameter[]{
                markInterval
        });

    }

    public void clearTask()
            throws ComException {
        // Slot 315 takes no arguments and no result.
        invokeStandardVirtualMethod(315, (byte) 0x2, new Parameter[0]);

    }

    public VariantBool getIsMarkedAsTask()
            throws ComException {
        VariantBool returnValue = new VariantBool();
        // Slot 316 is a read-only flag. The task state it reports is changed through the members
        // at 294 to 315.
        invokeStandardVirtualMethod(316, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public BStr getBusinessCardLayoutXml()
            throws ComException {
        BStr returnValue = new BStr();
        // Slot 317 returns the layout as plain text. This class does not parse or check the XML.
        invokeStandardVirtualMethod(317, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    public void setBusinessCardLayoutXml(BStr businessCardLayoutXml)
            throws ComException {
        // Slot 318 sends the layout text as given, so malformed content is left for the native
        // side to reject.
        invokeStandardVirtualMethod(318, (byte) 0x2, new Parameter[]{
                (businessCardLayoutXml == null) ? PTR_NULL : new Const(businessCardLayoutXml)
        });

    }

    public void discard()
            throws ComException {
        // Slot 319 takes no arguments. The Java wrapper keeps its pointer afterwards.
        invokeStandardVirtualMethod(319, (byte) 0x2, new Parameter[0]);

    }

    public void saveBusinessCardTo(BStr path)
            throws ComException {
        // Slot 320 takes only the path, with PTR_NULL for null.
        invokeStandardVirtualMethod(320, (byte) 0x2, new Parameter[]{
                (path == null) ? PTR_NULL : new Const(path)
        });

    }

    public BusinessCardType getBusinessCardType()
            throws ComException {
        BusinessCardType returnValue = new BusinessCardType();
        // Slot 321 is the last member of the interface, which spans 321 − 7 + 1 = 315 slots.
        invokeStandardVirtualMethod(321, (byte) 0x2, new Parameter[]{
                (returnValue == null) ? PTR_NULL : new Pointer(returnValue)
        });
        return returnValue;

    }

    // Identification.

    public IID getIID() {
        // Returns the shared IID parsed from INTERFACE_IDENTIFIER. No new object is created per
        // call.
        return interfaceId;
    }

    public Object clone() {
        // Makes a new wrapper around the same interface pointer through the protected IUnknownImpl
        // constructor. It declares no ComException even though that constructor does, which the
        // language allows only when ComException is unchecked.
        return new OutlookContactItem(this);
    }
}
