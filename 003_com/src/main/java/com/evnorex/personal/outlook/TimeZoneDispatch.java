/*
 * Reads the properties of a COM time zone object through the TimeZone interface, and no setters
 * are declared. Each getter creates an empty holder (BStr for text, Int32 for the biases, Date for
 * the two dates, or a typed wrapper for the object references). It hands a Pointer to that holder
 * to invokeStandardVirtualMethod and returns the holder once the COM call has written into it.
 * Identifiers run without gaps from 7 to 19, one per getter, and all share the same invokeKind
 * value. Calls are independent and may come in any order.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.TimeZone;

/**
 * COM dispatch wrapper for the {@link TimeZone} interface.
 */
public class TimeZoneDispatch extends IDispatchImpl implements TimeZone
{
    /**
     * The interface identifier.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630FD-0000-0000-C000-000000000046}";

    /**
     * Parsed once from INTERFACE_IDENTIFIER when the class loads, then returned unchanged by
     * getIID.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a TimeZoneDispatch which points to a NULL CoClass.
     */
    public TimeZoneDispatch()
    {
    }

    /**
     * Creates a TimeZoneDispatch which points to this <code>CoClass</code>.
     *
     */
    protected TimeZoneDispatch(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates a TimeZoneDispatch which points to this <code>CoClass</code>.
     *
     */
    public TimeZoneDispatch(IUnknown that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates an instance of the <code>CoClass</code> bound to a particular server and class factory.
     *
     */
    public TimeZoneDispatch(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates an instance of the <code>CoClass</code> bound to a particular server and class factory.
     *
     */
    public TimeZoneDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Identifiers 7 to 10 match the same four getters in ItemCollectionDispatch and ViewDispatch.
     * The result is an OutlookApplication made unbound by its no-arg constructor and filled by the
     * call.
     */
    public Application getApplication()
        throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Application == null ? PTR_NULL : new Pointer(Application)} /* parameters */);
        return Application;
    }

    public ClassProperty getCollection()
        throws ComException
    {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {paramClass == null ? PTR_NULL : new Pointer(paramClass)} /* parameters */);
        return paramClass;
    }

    public Session getSession()
        throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Session == null ? PTR_NULL : new Pointer(Session)} /* parameters */);
        return Session;
    }

    /**
     * The parent comes back as a bare IDispatchImpl, so only the generic IDispatch view is
     * available without further wrapping.
     */
    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Parent == null ? PTR_NULL : new Pointer(Parent)} /* parameters */);
        return Parent;
    }

    /**
     * From here the time zone's own properties start at identifier 11. Text values arrive in a
     * BStr holder rather than a Java String.
     */
    public BStr getName()
        throws ComException
    {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(11 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Name == null ? PTR_NULL : new Pointer(Name)} /* parameters */);
        return Name;
    }

    /**
     * Identifiers 12 and 13 fetch the two designation texts, each into its own new BStr.
     */
    public BStr getDaylightDesignation()
        throws ComException
    {
        BStr DaylightDesignation = new BStr();
        invokeStandardVirtualMethod(12 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {DaylightDesignation == null ? PTR_NULL : new Pointer(DaylightDesignation)} /* parameters */);
        return DaylightDesignation;
    }

    public BStr getStandardDesignation()
        throws ComException
    {
        BStr StandardDesignation = new BStr();
        invokeStandardVirtualMethod(13 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {StandardDesignation == null ? PTR_NULL : new Pointer(StandardDesignation)} /* parameters */);
        return StandardDesignation;
    }

    /**
     * The three bias getters use identifiers 14, 15 and 16. For example, getBias allocates an
     * Int32, passes a Pointer to it under 14, and returns that Int32 holding whatever number the
     * call wrote.
     */
    public Int32 getBias()
        throws ComException
    {
        Int32 Bias = new Int32();
        invokeStandardVirtualMethod(14 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Bias == null ? PTR_NULL : new Pointer(Bias)} /* parameters */);
        return Bias;
    }

    public Int32 getStandardBias()
        throws ComException
    {
        Int32 StandardBias = new Int32();
        invokeStandardVirtualMethod(15 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {StandardBias == null ? PTR_NULL : new Pointer(StandardBias)} /* parameters */);
        return StandardBias;
    }

    public Int32 getDaylightBias()
        throws ComException
    {
        Int32 DaylightBias = new Int32();
        invokeStandardVirtualMethod(16 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {DaylightBias == null ? PTR_NULL : new Pointer(DaylightBias)} /* parameters */);
        return DaylightBias;
    }

    /**
     * Identifiers 17 and 18 return their values in Date holders. The Java object is created empty
     * and only carries a value after a call that did not throw.
     */
    public Date getStandardDate()
        throws ComException
    {
        Date StandardDate = new Date();
        invokeStandardVirtualMethod(17 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {StandardDate == null ? PTR_NULL : new Pointer(StandardDate)} /* parameters */);
        return StandardDate;
    }

    public Date getDaylightDate()
        throws ComException
    {
        Date DaylightDate = new Date();
        invokeStandardVirtualMethod(18 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {DaylightDate == null ? PTR_NULL : new Pointer(DaylightDate)} /* parameters */);
        return DaylightDate;
    }

    /**
     * The last getter, at identifier 19. The local holder is named ID while the method is getId.
     */
    public BStr getId()
        throws ComException
    {
        BStr ID = new BStr();
        invokeStandardVirtualMethod(19 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {ID == null ? PTR_NULL : new Pointer(ID)} /* parameters */);
        return ID;
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates the copy by passing this to a constructor instead of super.clone, so the result is
     * always a TimeZoneDispatch.
     */
    public Object clone()
    {
        return new TimeZoneDispatch(this);
    }
}
