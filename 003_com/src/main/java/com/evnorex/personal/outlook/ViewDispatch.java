/*
 * Reads and writes properties of a COM view object through the View3 interface. Each getter
 * creates an empty holder, passes a Pointer to it via invokeStandardVirtualMethod and returns the
 * filled holder. Setters wrap their argument in Const, except setEnabled, which passes its
 * argument as is. Each writable property uses two consecutive identifiers: the getter's number and
 * the one after it for the setter (Name 11/12, Filter 13/14, Enabled 15/16, Font 17/18). Both
 * setFont overloads share 18.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.View3;

/**
 * COM dispatch wrapper for the {@link View3} interface.
 */
public class ViewDispatch extends IDispatchImpl implements View3
{
    /**
     * The interface identifier.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063093-0000-0000-C000-000000000046}";

    /**
     * Parsed once at class load and returned by getIID on every call.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a ViewDispatch which points to a NULL CoClass.
     */
    public ViewDispatch()
    {
    }

    /**
     * Creates a ViewDispatch which points to this <code>CoClass</code>.
     *
     */
    protected ViewDispatch(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates a ViewDispatch which points to this <code>CoClass</code>.
     *
     */
    public ViewDispatch(IUnknown that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates an instance of the <code>CoClass</code> bound to a particular server and class factory.
     *
     */
    public ViewDispatch(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates an instance of the <code>CoClass</code> bound to a particular server and class factory.
     *
     */
    public ViewDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Identifiers 7 to 10 line up with the same four getters in the other full wrappers here.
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

    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Parent == null ? PTR_NULL : new Pointer(Parent)} /* parameters */);
        return Parent;
    }

    public BStr getName()
        throws ComException
    {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(11 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Name == null ? PTR_NULL : new Pointer(Name)} /* parameters */);
        return Name;
    }

    /**
     * Writes through identifier 12, one above getName's 11. A null Name sends PTR_NULL instead of
     * a Const-wrapped string.
     */
    public void setName(BStr Name)
        throws ComException
    {
        invokeStandardVirtualMethod(12 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Name == null ? PTR_NULL : new Const(Name)} /* parameters */);
    }

    public BStr getFilter()
        throws ComException
    {
        BStr Filter = new BStr();
        invokeStandardVirtualMethod(13 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Filter == null ? PTR_NULL : new Pointer(Filter)} /* parameters */);
        return Filter;
    }

    /**
     * Same pattern as setName: identifier 14 follows getFilter's 13, and a null Filter is sent as
     * PTR_NULL.
     */
    public void setFilter(BStr Filter)
        throws ComException
    {
        invokeStandardVirtualMethod(14 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Filter == null ? PTR_NULL : new Const(Filter)} /* parameters */);
    }

    public VariantBool getEnabled()
        throws ComException
    {
        VariantBool Enabled = new VariantBool();
        invokeStandardVirtualMethod(15 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Enabled == null ? PTR_NULL : new Pointer(Enabled)} /* parameters */);
        return Enabled;
    }

    /**
     * Unlike the other setters, the VariantBool goes into the parameter array directly, with no
     * Const wrapper and no null replacement.
     */
    public void setEnabled(VariantBool Enabled)
        throws ComException
    {
        invokeStandardVirtualMethod(16 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Enabled} /* parameters */);
    }

    /**
     * The font arrives in a FontDispatch made by its no-arg constructor and filled by the call,
     * then returned as Font2.
     */
    public Font2 getFont()
        throws ComException
    {
        FontDispatch Font = new FontDispatch();
        invokeStandardVirtualMethod(17 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Font == null ? PTR_NULL : new Pointer(Font)} /* parameters */);
        return Font;
    }

    /**
     * Font must also be a Parameter, or the cast throws ClassCastException before any COM call is
     * made. Null goes out as PTR_NULL.
     */
    public void setFont(Font2 Font)
        throws ComException
    {
        invokeStandardVirtualMethod(18 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Font == null ? PTR_NULL : new Const((Parameter) Font)} /* parameters */);
    }

    /**
     * Shares identifier 18 with the single-font overload and sends the whole array as one
     * ComplexArray wrapped in Const. The cast to Parameter[] succeeds only when the array's
     * runtime component type is a Parameter type. Otherwise ClassCastException is thrown before
     * the call.
     */
    public void setFont(Font2[] Font)
        throws ComException
    {
        ComplexArray FontArray = new ComplexArray((Parameter[]) Font);
        invokeStandardVirtualMethod(18 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {FontArray == null ? PTR_NULL : new Const(FontArray)} /* parameters */);
    }

    /**
     * Read-only at identifier 19, with no setter, and the flag arrives in a VariantBool holder.
     */
    public VariantBool getStandard()
        throws ComException
    {
        VariantBool Standard = new VariantBool();
        invokeStandardVirtualMethod(19 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Standard == null ? PTR_NULL : new Pointer(Standard)} /* parameters */);
        return Standard;
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Copies by handing this to a constructor rather than calling super.clone, so the copy remains
     * a ViewDispatch.
     */
    public Object clone()
    {
        return new ViewDispatch(this);
    }
}
