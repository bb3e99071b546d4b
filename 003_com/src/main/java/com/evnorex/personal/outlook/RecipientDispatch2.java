/*
 * Wraps a COM object behind the AddressEntry interface and maps each of its vtable entries, from
 * slot 7 to slot 32, to one Java method. Getters allocate an empty target and pass a Pointer to it
 * as the last argument, then return it once the native call has filled it. Setters pass their
 * value as an input, and for strings and interfaces they send null as PTR_NULL. A property's
 * getter and setter sit in adjacent slots with the getter first, for example getAddress at 11 and
 * setAddress at 12. Several getters fill wrapper classes from this package and return them through
 * the api interface named in their signature.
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
import com.evnorex.personal.outlook.api.DisplayType;
import com.evnorex.personal.outlook.api.Members;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.PropertyPages;
import com.evnorex.personal.outlook.api.Session;

public class RecipientDispatch2 extends IDispatchImpl implements AddressEntry
{
    public static final String INTERFACE_IDENTIFIER = "{0006304B-0000-0000-C000-000000000046}";

    /**
     * Built once from INTERFACE_IDENTIFIER when the class loads and shared by all instances
     * through getIID.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


    /**
     * Creates an unattached wrapper; getManager uses one of these as the target that slot 15
     * fills.
     */
    public RecipientDispatch2()
    {
        // do nothing
    }


    /** Protected copy constructor.
         * @param   source  original IDispatchImpl object.
         **/
        protected RecipientDispatch2(IUnknownImpl source) throws ComException
          {
              super(source);
          }
/**
         * Receives an existing IUnknown object and asks for an
         * IDispatch interface.<br>
         **/
        public RecipientDispatch2(IUnknown unknown) throws ComException
        {
            super(unknown);
        }

        /**
         * Creates OLE object by the given COM CLSID.</p>
        **/
        public RecipientDispatch2(CLSID classId,
            ClsCtx context) throws ComException
        {
            super(classId, context);
        }

        /**
         * Creates OLE object by the given COM CLSID.<br>
         * This constructor is used for aggregation.</p>
        **/
        public RecipientDispatch2(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException
        {
            super(classId, outerUnknown, context);
        }


    public Application getApplication() throws ComException
    {
        OutlookApplication _retVal = new OutlookApplication(); // Output
        // Slot 7 is the first entry after the seven standard IUnknown and IDispatch methods, which
        // occupy slots 0 to 6.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Application)(_retVal));
    }

    public ClassProperty getFolder() throws ComException
    {
        ClassProperty _Folder = new ClassProperty(); // Output
        // ClassProperty is filled in place and returned without a cast.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {(((_Folder == null)) ? PTR_NULL : new Pointer(_Folder))});
        return (_Folder);
    }

    public Session getSession() throws ComException
    {
        SessionObject _retVal = new SessionObject(); // Output
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Session)(_retVal));
    }

    public IDispatch getParent() throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl _Parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl(); // Output
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {(((_Parent == null)) ? PTR_NULL : new Pointer(_Parent))});
        return ((IDispatch)(_Parent));
    }

    public BStr getAddress() throws ComException
    {
        BStr bstrEMailAddress = new BStr(); // Output
        // The BStr is empty until slot 11 writes the address string into it through the Pointer.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {(((bstrEMailAddress == null)) ? PTR_NULL : new Pointer(bstrEMailAddress))});
        return (bstrEMailAddress);
    }

    public void setAddress(BStr bstrEMailAddress) throws ComException
    {
        // A null address is sent as PTR_NULL instead of a Const wrapper, so the native side
        // receives a null string pointer.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {((bstrEMailAddress == null)) ? PTR_NULL : (Parameter)new Const(bstrEMailAddress)});     }

    public DisplayType getDisplayType() throws ComException
    {
        DisplayType _DisplayType = new DisplayType(); // Output
        // DisplayType is filled directly by slot 13 and returned without a cast.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {(((_DisplayType == null)) ? PTR_NULL : new Pointer(_DisplayType))});
        return (_DisplayType);
    }

    public BStr getId() throws ComException
    {
        BStr bstrAddressID = new BStr(); // Output
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {(((bstrAddressID == null)) ? PTR_NULL : new Pointer(bstrAddressID))});
        return (bstrAddressID);
    }

    public AddressEntry getManager() throws ComException
    {
        // The result is built with the no-arg constructor of this same class, so the returned
        // entry offers the same methods as this one.
        RecipientDispatch2 _retVal = new RecipientDispatch2(); // Output
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((AddressEntry)(_retVal));
    }

    public IUnknown getMapiObject() throws ComException
    {
        // Returned as a plain IUnknown with no interface-specific methods; any further interface
        // has to be obtained from it by the caller.
        com.jniwrapper.win32.com.impl.IUnknownImpl _MAPIOBJECT = new com.jniwrapper.win32.com.impl.IUnknownImpl(); // Output
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {(((_MAPIOBJECT == null)) ? PTR_NULL : new Pointer(_MAPIOBJECT))});
        return ((IUnknown)(_MAPIOBJECT));
    }

    public void setMapiObject(IUnknown _MAPIOBJECT) throws ComException
    {
        // The IUnknown is cast to Parameter so that it can be wrapped in Const as an input; null
        // becomes PTR_NULL.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {((_MAPIOBJECT == null)) ? PTR_NULL : (Parameter)new Const((Parameter)_MAPIOBJECT)});     }

    public void setMapiObjects(IUnknown[] param) throws ComException
    {
        // The array goes to slot 17 as one ComplexArray argument, the same slot setMapiObject uses
        // for a single object.
        ComplexArray _MAPIOBJECT = new ComplexArray((Parameter[])param);
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {((_MAPIOBJECT == null)) ? PTR_NULL : (Parameter)new Const(_MAPIOBJECT)});     }

    public Members getMembers() throws ComException
    {
        ViewCollection2 _retVal = new ViewCollection2(); // Output
        // Slot 18 fills a ViewCollection2, which is returned through the Members interface.
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Members)(_retVal));
    }

    public BStr getName() throws ComException
    {
        BStr bstrName = new BStr(); // Output
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {(((bstrName == null)) ? PTR_NULL : new Pointer(bstrName))});
        return (bstrName);
    }

    public void setName(BStr bstrName) throws ComException
    {
        // Follows the same pattern as setAddress, at slot 20, with null sent as PTR_NULL.
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {((bstrName == null)) ? PTR_NULL : (Parameter)new Const(bstrName)});     }

    public BStr getType() throws ComException
    {
        BStr bstrRecipientType = new BStr(); // Output
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {(((bstrRecipientType == null)) ? PTR_NULL : new Pointer(bstrRecipientType))});
        return (bstrRecipientType);
    }

    public void setType(BStr bstrRecipientType) throws ComException
    {
        // Slot 22 receives the type string as a Const input, or PTR_NULL when it is null.
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {((bstrRecipientType == null)) ? PTR_NULL : (Parameter)new Const(bstrRecipientType)});     }

    public void resolve() throws ComException
    {
        // Takes no arguments and returns nothing, so a failure shows up only as a ComException
        // from the native call.
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[0]);
    }

    public void show(Variant modal) throws ComException
    {
        // The Variant is passed unchanged, not wrapped in Const, and no output pointer follows it.
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {modal});
    }

    public BStr getFreeBusy(Date Start, Int32 MinPerChar, Variant complete) throws ComException
    {
        BStr freeBusy = new BStr(); // Output
        // Sends four arguments to slot 25: the three inputs in the order Start, MinPerChar,
        // complete, and then the output pointer; the returned BStr holds whatever string slot 25
        // writes.
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {Start, MinPerChar, complete, (((freeBusy == null)) ? PTR_NULL : new Pointer(freeBusy))});
        return (freeBusy);
    }

    public void update(Variant makePermanent, Variant refreshFreeBusy) throws ComException
    {
        // Both Variants are forwarded unchanged, in this order, to slot 26.
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {makePermanent, refreshFreeBusy});
    }

    public void delete() throws ComException
    {
        // Slot 27 receives an empty argument array.
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[0]);
    }

    public Actions3 getActions() throws ComException
    {
        // Slots 28 to 32 each fill a wrapper object from this package and return it through the
        // api type named in the method signature.
        OutlookContactItem _retVal = new OutlookContactItem(); // Output
        invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Actions3)(_retVal));
    }

    public PropertyPages getPropertyPages() throws ComException
    {
        ContactItem _retVal = new ContactItem(); // Output
        invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((PropertyPages)(_retVal));
    }

    public AddressEntryUserType getAddressEntry() throws ComException
    {
        AddressEntryUserType _retVal = new AddressEntryUserType(); // Output
        // AddressEntryUserType is filled in place and returned as is, without a cast.
        invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return (_retVal);
    }

    public Attachments2 getAttachments() throws ComException
    {
        RecipientDispatch _retVal = new RecipientDispatch(); // Output
        // A RecipientDispatch is the output target here and is returned through the Attachments2
        // interface.
        invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Attachments2)(_retVal));
    }

    public PropertyAccessor getPropertyAccessor() throws ComException
    {
        PropertyAccessorDispatch PA = new PropertyAccessorDispatch(); // Output
        // Slot 32 fills a PropertyAccessorDispatch, which is returned as a PropertyAccessor.
        invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {(((PA == null)) ? PTR_NULL : new Pointer(PA))});
        return ((PropertyAccessor)(PA));
    }

    public IID getIID()
    {
        // Returns the IID that was built once from INTERFACE_IDENTIFIER.
        return interfaceId;
    }

    /**
     * Creates a copy of this object.
    **/
    public Object clone()
    {
        // Copies through the protected constructor with this instance as its source; the copy is
        // again a RecipientDispatch2.
        return new RecipientDispatch2(this);
    }

}
