/*
 * Exposes one Outlook recipient through COM in the same way as ExplorerWrapper: every method calls
 * a numbered slot of the wrapped object's virtual table via invokeStandardVirtualMethod. Getters
 * allocate a fresh result holder, such as a BStr, Int32, Date or typed wrapper, and let the call
 * fill it through a Pointer. Setters pass their values directly, or wrap objects and strings in
 * Const and turn null into a null pointer. Slots 7 to 10 hold the same four common properties as
 * in ExplorerWrapper, and the recipient's own members follow from slot 11.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import java.util.Arrays;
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
import com.evnorex.personal.outlook.api.AddressEntry;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DisplayType;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.Recipient;
import com.evnorex.personal.outlook.api.ResponseStatus;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TrackingStatus;

public class RecipientWrapper extends IDispatchImpl implements Recipient
{
    public static final String INTERFACE_IDENTIFIER = "{00063045-0000-0000-C000-000000000046}";

    /**
     * Created once at class load from the string above and returned by getIID to every instance.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Leaves all setup to the base class. Getters in this document create empty objects of this
     * kind, of other wrapper types, as targets for a COM call.
     */
    public RecipientWrapper()
    {
    }

    /**
     * Used by clone to build a second RecipientWrapper around this instance.
     */
    protected RecipientWrapper(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public RecipientWrapper(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public RecipientWrapper(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public RecipientWrapper(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication()
        throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte)2,
            new Parameter[]{
(Application == null) ? PTR_NULL : new Pointer(Application),
            }
        );
        return Application;
    }

    public ClassProperty getClassObject()
        throws ComException
    {
        ClassProperty ClassObject = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2,
            new Parameter[]{
(ClassObject == null) ? PTR_NULL : new Pointer(ClassObject),
            }
        );
        return ClassObject;
    }

    public Session getSession()
        throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte)2,
            new Parameter[]{
(Session == null) ? PTR_NULL : new Pointer(Session),
            }
        );
        return Session;
    }

    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2,
            new Parameter[]{
(Parent == null) ? PTR_NULL : new Pointer(Parent),
            }
        );
        return Parent;
    }

    /**
     * Address, EntryID and Name are each read into a fresh BStr, and no setter here writes any of
     * them.
     */
    public BStr getAddress()
        throws ComException
    {
        BStr Address = new BStr();
        invokeStandardVirtualMethod(11, (byte)2,
            new Parameter[]{
(Address == null) ? PTR_NULL : new Pointer(Address),
            }
        );
        return Address;
    }

    /**
     * AddressEntryImpl receives the result and is returned under the AddressEntry interface;
     * setAddressEntry writes through the next slot.
     */
    public AddressEntry getAddressEntry()
        throws ComException
    {
        AddressEntryImpl AddressEntry = new AddressEntryImpl();
        invokeStandardVirtualMethod(12, (byte)2,
            new Parameter[]{
(AddressEntry == null) ? PTR_NULL : new Pointer(AddressEntry),
            }
        );
        return AddressEntry;
    }

    /**
     * A null entry goes out as a null pointer. A non-null entry must be a Parameter at runtime, or
     * the cast throws ClassCastException before any COM call.
     */
    public void setAddressEntry(AddressEntry AddressEntry)
        throws ComException
    {
        invokeStandardVirtualMethod(13, (byte)2,
            new Parameter[]{
(AddressEntry == null) ? PTR_NULL : new Const((Parameter)AddressEntry),
            }
        );
    }

    /**
     * Shares slot 13 with setAddressEntry, so the COM method gets the array where it otherwise
     * gets one entry. A null array reaches ComplexArray as null rather than being copied.
     */
    public void setAddressEntries(AddressEntry[] AddressEntry)
        throws ComException
    {
        // The entries are copied into a Parameter array, so each entry must be a Parameter
        // type; the array's own runtime element type does not matter.
        ComplexArray AddressEntryArray = new ComplexArray((AddressEntry == null) ? null : Arrays.copyOf(AddressEntry, AddressEntry.length, Parameter[].class));
        invokeStandardVirtualMethod(13, (byte)2,
            new Parameter[]{
(AddressEntryArray == null) ? PTR_NULL : new Const(AddressEntryArray),
            }
        );
    }

    public BStr getAutoResponse()
        throws ComException
    {
        BStr AutoResponse = new BStr();
        invokeStandardVirtualMethod(14, (byte)2,
            new Parameter[]{
(AutoResponse == null) ? PTR_NULL : new Pointer(AutoResponse),
            }
        );
        return AutoResponse;
    }

    /**
     * Sits one slot above getAutoResponse. A null response is sent as a null pointer, and a
     * non-null one is wrapped in Const.
     */
    public void setAutoResponse(BStr Response)
        throws ComException
    {
        invokeStandardVirtualMethod(15, (byte)2,
            new Parameter[]{
(Response == null) ? PTR_NULL : new Const((Parameter)Response),
            }
        );
    }

    /**
     * DisplayType is read-only here: slot 17 belongs to getEntryID, not to a setter.
     */
    public DisplayType getDisplayType()
        throws ComException
    {
        DisplayType DisplayType = new DisplayType();
        invokeStandardVirtualMethod(16, (byte)2,
            new Parameter[]{
(DisplayType == null) ? PTR_NULL : new Pointer(DisplayType),
            }
        );
        return DisplayType;
    }

    public BStr getEntryID()
        throws ComException
    {
        BStr EntryID = new BStr();
        invokeStandardVirtualMethod(17, (byte)2,
            new Parameter[]{
(EntryID == null) ? PTR_NULL : new Pointer(EntryID),
            }
        );
        return EntryID;
    }

    /**
     * Also read-only, since slot 19 is getMeetingResponseStatus; the Int32 is filled in place and
     * returned.
     */
    public Int32 getIndex()
        throws ComException
    {
        Int32 Index = new Int32();
        invokeStandardVirtualMethod(18, (byte)2,
            new Parameter[]{
(Index == null) ? PTR_NULL : new Pointer(Index),
            }
        );
        return Index;
    }

    public ResponseStatus getMeetingResponseStatus()
        throws ComException
    {
        ResponseStatus MeetingResponseStatus = new ResponseStatus();
        invokeStandardVirtualMethod(19, (byte)2,
            new Parameter[]{
(MeetingResponseStatus == null) ? PTR_NULL : new Pointer(MeetingResponseStatus),
            }
        );
        return MeetingResponseStatus;
    }

    public BStr getName()
        throws ComException
    {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(20, (byte)2,
            new Parameter[]{
(Name == null) ? PTR_NULL : new Pointer(Name),
            }
        );
        return Name;
    }

    /**
     * The answer arrives in a VariantBool holder, not a Java boolean, and callers read it from the
     * returned object. isSuccess at slot 30 works the same way.
     */
    public VariantBool isResolved()
        throws ComException
    {
        VariantBool Resolved = new VariantBool();
        invokeStandardVirtualMethod(21, (byte)2,
            new Parameter[]{
(Resolved == null) ? PTR_NULL : new Pointer(Resolved),
            }
        );
        return Resolved;
    }

    public TrackingStatus getTrackingStatus()
        throws ComException
    {
        TrackingStatus TrackingStatus = new TrackingStatus();
        invokeStandardVirtualMethod(22, (byte)2,
            new Parameter[]{
(TrackingStatus == null) ? PTR_NULL : new Pointer(TrackingStatus),
            }
        );
        return TrackingStatus;
    }

    /**
     * This value setter, like setTrackingStatusTime and setType, places its argument straight into
     * the array with no null mapping, unlike the object and string setters above.
     */
    public void setTrackingStatus(TrackingStatus TrackingStatus)
        throws ComException
    {
        invokeStandardVirtualMethod(23, (byte)2,
            new Parameter[]{
TrackingStatus,
            }
        );
    }

    /**
     * The Date is filled through a Pointer by slot 24, and setTrackingStatusTime sends a Date back
     * through slot 25.
     */
    public Date getTrackingStatusTime()
        throws ComException
    {
        Date TrackingStatusTime = new Date();
        invokeStandardVirtualMethod(24, (byte)2,
            new Parameter[]{
(TrackingStatusTime == null) ? PTR_NULL : new Pointer(TrackingStatusTime),
            }
        );
        return TrackingStatusTime;
    }

    public void setTrackingStatusTime(Date TrackingStatusTime)
        throws ComException
    {
        invokeStandardVirtualMethod(25, (byte)2,
            new Parameter[]{
TrackingStatusTime,
            }
        );
    }

    public Int32 getType()
        throws ComException
    {
        Int32 Type = new Int32();
        invokeStandardVirtualMethod(26, (byte)2,
            new Parameter[]{
(Type == null) ? PTR_NULL : new Pointer(Type),
            }
        );
        return Type;
    }

    public void setType(Int32 Type)
        throws ComException
    {
        invokeStandardVirtualMethod(27, (byte)2,
            new Parameter[]{
Type,
            }
        );
    }

    /**
     * Sends an empty parameter array, so the slot number alone selects the call.
     */
    public void resolve()
        throws ComException
    {
        invokeStandardVirtualMethod(28, (byte)2,
            new Parameter[]{
            }
        );
    }

    /**
     * Inputs go in the slot's order (Start, MinPerChar, CompleteFormat), and the pointer to the
     * result BStr is last. Reordering them would hand the COM method the wrong type at each
     * position.
     */
    public BStr getFreeBusy(Date Start, Int32 MinPerChar, Variant CompleteFormat)
        throws ComException
    {
        BStr FreeBusyInfo = new BStr();
        invokeStandardVirtualMethod(29, (byte)2,
            new Parameter[]{
Start,
MinPerChar,
CompleteFormat,
(FreeBusyInfo == null) ? PTR_NULL : new Pointer(FreeBusyInfo),
            }
        );
        return FreeBusyInfo;
    }

    public VariantBool isSuccess()
        throws ComException
    {
        VariantBool Success = new VariantBool();
        invokeStandardVirtualMethod(30, (byte)2,
            new Parameter[]{
(Success == null) ? PTR_NULL : new Pointer(Success),
            }
        );
        return Success;
    }

    /**
     * PropertyAccessorImpl receives the result and is returned as PropertyAccessor2.
     */
    public PropertyAccessor2 getPropertyAccessor()
        throws ComException
    {
        PropertyAccessorImpl PropertyAccessor = new PropertyAccessorImpl();
        invokeStandardVirtualMethod(31, (byte)2,
            new Parameter[]{
(PropertyAccessor == null) ? PTR_NULL : new Pointer(PropertyAccessor),
            }
        );
        return PropertyAccessor;
    }

    /**
     * Returns the shared IID, so every instance reports the same interface.
     */
    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Always builds a plain RecipientWrapper through the protected constructor, even when called
     * on a subclass instance.
     */
    public Object clone()
    {
        return new RecipientWrapper(this);
    }

}
