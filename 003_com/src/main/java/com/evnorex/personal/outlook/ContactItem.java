/*
 * Wraps one contact object reached through COM automation and exposes its properties and actions
 * as Java methods. Each method makes a single call to invokeStandardVirtualMethod with a fixed
 * slot number between 7 and 75, always passing the same byte 2. No Java-side state is kept beyond
 * what the base class holds. Getters create an empty result object, pass a Pointer to it so the
 * native method can fill it in, and return that object. Setters wrap their argument in a Const, or
 * pass PTR_NULL for null. Because the slot numbers must follow the native interface's member
 * order, each method must keep its number even though the methods do not depend on one another's
 * call order.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AddressEntry;
import com.evnorex.personal.outlook.api.AddressEntryUserType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachments2;
import com.evnorex.personal.outlook.api.Actions3;
import com.evnorex.personal.outlook.api.Contact;
import com.evnorex.personal.outlook.api.DisplayType;
import com.evnorex.personal.outlook.api.Members;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.Session;

/**
 * In the standard COM layout, slots 0 to 6 hold the inherited IUnknown and IDispatch methods,
 * which is why the first contact property here uses slot 7.
 */
public class ContactItem extends IDispatchImpl implements Contact {
	
	/**
	 * The public text and the private IID on the next line are built from the same identifier
	 * string, and getIID answers with the private one, so if either string changes the other must
	 * be changed to match.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000630C9-0000-0000-C000-000000000046}";
	/**
	 * Created once when the class loads and shared by every instance, so getIID hands out this
	 * same object on each call.
	 */
	private static final IID contactIid = IID.create("{000630C9-0000-0000-C000-000000000046}");
	
	/**
	 * Leaves the wrapper without an interface pointer; copy and duplicate create their results
	 * this way and then let the native call fill them through a Pointer.
	 */
	public ContactItem() {
	    super();
	}

	/**
	 * Takes an existing wrapper and passes it to the base class; clone reaches this overload by
	 * passing the current object.
	 */
	protected ContactItem(IUnknownImpl iUnknown) throws ComException {
	    super(iUnknown);
	}

	public ContactItem(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    /**
     * Asks the base class to create a new COM object for the given class id in the given context;
     * a failure surfaces as ComException.
     */
    public ContactItem(CLSID clsid, ClsCtx dwClsContext) throws ComException {
	    super(clsid, dwClsContext);
	}

	/**
	 * Like the constructor above, but also hands pUnkOuter on to the base constructor.
	 */
	public ContactItem(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
	    super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * This is the out-parameter pattern every getter follows: the new object is never null, so the
	 * conditional always takes the Pointer branch, and slot 7 writes the returned interface into
	 * app. If the call throws ComException, the return statement is never reached.
	 */
	public Application getApplication() throws ComException {
		OutlookApplication app = new OutlookApplication();
	    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
	        (app == null) ? PTR_NULL : new Pointer(app)
	    });
	    return app;
	}

    /**
     * Slot 8 fills a ClassProperty value instead of an interface wrapper; only the object behind
     * the Pointer differs from the other getters.
     */
    public ClassProperty getItemClass() throws ComException {
        ClassProperty itemClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                (itemClass == null) ? PTR_NULL : new Pointer(itemClass)
            });
            return itemClass;
    }

    public Session getSession() throws ComException {
        SessionObject session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            (session == null) ? PTR_NULL : new Pointer(session)  
        });
        return session;
    }

    /**
     * The shown code fixes no specific type for the parent, so it comes back as a plain
     * IDispatchImpl.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            (parent == null) ? PTR_NULL : new Pointer(parent)  
        });
        return parent;
    }

	/**
	 * A property's getter and setter use neighbouring slots, getter first: Address reads at 11 and
	 * writes at 12. Shifting either number by one would call the adjacent native member instead.
	 */
	public BStr getAddress() throws ComException {
		BStr address = new BStr();
	    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
	        (address == null) ? PTR_NULL : new Pointer(address)
	    });
	    return address;
	}

	/**
	 * Setter pattern: the argument is wrapped in Const rather than Pointer so it goes in as an
	 * input, and a null argument is sent as PTR_NULL instead of being wrapped.
	 */
	public void setAddress(BStr arg) throws ComException {
	    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
	        (arg == null) ? PTR_NULL : new Const(arg)
	    });
	}

    public DisplayType getDisplayType() throws ComException {
        DisplayType displayType = new DisplayType();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            (displayType == null) ? PTR_NULL : new Pointer(displayType)  
        });
        return displayType;
    }

    /**
     * EntryID has no setter, so the very next slot, 15, already belongs to Manager.
     */
    public BStr getEntryID() throws ComException {
        BStr entryId = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            (entryId == null) ? PTR_NULL : new Pointer(entryId)
        });
        return entryId;
    }

    /**
     * Slot 15 fills a RecipientDispatch2 wrapper, which is returned through the AddressEntry type.
     */
    public AddressEntry getManager() throws ComException {
        RecipientDispatch2 manager = new RecipientDispatch2();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            (manager == null) ? PTR_NULL : new Pointer(manager)
        });
        return manager;
    }

    public IUnknown getMapiObject() throws ComException {
        IUnknownImpl mapiObject = new IUnknownImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            (mapiObject == null) ? PTR_NULL : new Pointer(mapiObject)
        });
        return mapiObject;
    }

    /**
     * Unlike the BStr setters, this one casts the argument to Parameter before wrapping it; an
     * IUnknown that is not also a Parameter throws ClassCastException before any native call is
     * made.
     */
    public void setMapiObject(IUnknown mapiObject) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            (mapiObject == null) ? PTR_NULL : new Const((Parameter) mapiObject)
        });
    }

    /**
     * Slot 17 takes one object, so the first element of the array is passed as the single value,
     * as setMapiObject does.
     */
    public void setMapiObjectArray(IUnknown[] mapiObject) throws ComException {
        // An empty array throws ArrayIndexOutOfBoundsException and a null array throws
        // NullPointerException before slot 17 is reached; any elements after index 0 are ignored.
        setMapiObject(mapiObject[0]);
    }

    /**
     * Members here, Recipients at 33 and RecipientList at 34 each fill a new ViewCollection2
     * through the same out-pointer steps.
     */
    public Members getMembers() throws ComException {
        ViewCollection2 members = new ViewCollection2();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
            (members == null) ? PTR_NULL : new Pointer(members)  
        });
        return members;
    }

    public BStr getName() throws ComException {
        BStr name = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            (name == null) ? PTR_NULL : new Pointer(name)  
        });
        return name;
    }

    /**
     * Name keeps the getter-then-setter pairing at 19 and 20, and Type follows at 21 and 22.
     */
    public void setName(BStr name) throws ComException { 
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
            (name == null) ? PTR_NULL : new Const(name)
        });
    }

    public BStr getType() throws ComException {
        BStr type = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
            (type == null) ? PTR_NULL : new Pointer(type)
        });
        return type;
    }

    public void setType(BStr type) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            (type == null) ? PTR_NULL : new Const(type)
        });
    }

    /**
     * Delete here and save at 27 pass an empty parameter array, so only the slot number selects
     * what runs.
     */
    public void delete() throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
        });
    }

    /**
     * The Variant goes into the array as it is, with no Pointer or Const wrapper, so its content
     * is entirely up to the caller; refresh at 26 does the same with two Variants.
     */
    public void display(Variant hWnd) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
                hWnd
        });
    }

    /**
     * Inputs come first and the out-pointer last. A call with start, minPerChar and completeFormat
     * therefore sends four parameters, the fourth being the Pointer to freeBusy; reordering them
     * would hand the native method the result buffer where it expects an input.
     */
    public BStr getFreeBusy(Date start, Int32 minPerChar, Variant completeFormat) throws ComException {
        BStr freeBusy = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {
                start, minPerChar, completeFormat, freeBusy == null ? PTR_NULL : new Pointer(freeBusy)
            });
        return freeBusy;
    }

    public void refresh(Variant makePermanent, Variant refresh) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {
                makePermanent, refresh
        });
    }

    public void save() throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {
        });
    }

    /**
     * Slot 28 fills a new OutlookContactItem, which is handed back through the Actions3 type.
     */
    public Actions3 getActions() throws ComException {
        OutlookContactItem ret = new OutlookContactItem();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    /**
     * Slot 29 writes the new item's interface into a fresh ContactItem made with the no-argument
     * constructor; duplicate at 65 follows the same steps with its own slot.
     */
    public Contact copy() throws ComException {
        ContactItem ret = new ContactItem();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    public AddressEntryUserType getAddressEntryUserType() throws ComException {
        AddressEntryUserType ret = new AddressEntryUserType();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    /**
     * Slot 31 fills a RecipientDispatch, which is returned through the Attachments2 type.
     */
    public Attachments2 getLinks() throws ComException {
        RecipientDispatch ret = new RecipientDispatch();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    /**
     * Slot 32 fills a PropertyAccessorDispatch, returned through the PropertyAccessor2 type.
     */
    public PropertyAccessor2 getPropertyAccessor() throws ComException {
        PropertyAccessorDispatch ret = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    public Members getRecipients() throws ComException {
        ViewCollection2 ret = new ViewCollection2();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    public Members getRecipientList() throws ComException {
        ViewCollection2 ret = new ViewCollection2();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    /**
     * Alias is read-only, so slot 35 is followed directly by the AssistantName pair at 36 and 37.
     */
    public BStr getAlias() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public BStr getAssistantName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setAssistantName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    /**
     * From here through slot 59, every property is a read/write pair on consecutive slots, so a
     * setter's number is always its getter's plus one; City, for example, uses 40 and 41.
     */
    public BStr getBusinessTelephoneNumber() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setBusinessTelephoneNumber(BStr arg) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getCity() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setCity(BStr arg) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setComments(BStr arg) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getCompanyName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setCompanyName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getDepartment() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setDepartment(BStr arg) throws ComException {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getFirstName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setFirstName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getJobTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setJobTitle(BStr arg) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getLastName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setLastName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getMobileTelephoneNumber() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setMobileTelephoneNumber(BStr arg) throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getOfficeLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setOfficeLocation(BStr arg) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getPostalCode() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setPostalCode(BStr arg) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    /**
     * PrimarySmtpAddress is read-only like Alias, so StateOrProvince starts at 61 rather than 62.
     */
    public BStr getPrimarySmtpAddress() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public BStr getStateOrProvince() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setStateOrProvince(BStr arg) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    /**
     * StreetAddress at 63 and 64 is the last pair before duplicate takes slot 65, so the Yomi
     * pairs that follow start at 66.
     */
    public BStr getStreetAddress() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setStreetAddress(BStr arg) throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    /**
     * Follows the same steps as copy but through slot 65, returning a separate wrapper built with
     * the no-argument constructor.
     */
    public Contact duplicate() throws ComException {
        ContactItem ret = new ContactItem();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] {
                ret == null ? PTR_NULL : new Pointer(ret)
        });
        return ret;
    }

    /**
     * The five Yomi properties run as getter/setter pairs from 66 to 75, and 75 is the highest
     * slot used in the class.
     */
    public BStr getYomiCompanyName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setYomiCompanyName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getYomiFirstName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setYomiFirstName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getYomiLastName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setYomiLastName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getYomiDisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setYomiDisplayName(BStr arg) throws ComException {
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    public BStr getYomiDepartment() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[] {
            (result == null) ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setYomiDepartment(BStr arg) throws ComException {
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[] {
            (arg == null) ? PTR_NULL : new Const(arg)
        });
    }

    /**
     * Returns the shared contactIid instance, which holds the same identifier text as
     * INTERFACE_IDENTIFIER.
     */
    @Override
    public IID getIID() {
    	return contactIid;
    }

    /**
     * Because this object is itself an IUnknownImpl, overload resolution picks the protected
     * constructor at 41 over the IUnknown one at 45, as the IUnknownImpl overload is the more
     * specific match. The clone wraps this object directly instead of calling a native copy slot
     * such as 29.
     */
    @Override
    public Object clone() {
    	return new ContactItem(this);
    }

}
