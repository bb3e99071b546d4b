/*
 * Wraps a COM collection object behind the ItemCollection interface. Each getter creates an empty
 * Java holder of the expected result type and passes a Pointer to it through
 * invokeStandardVirtualMethod under a fixed method identifier. It then returns that holder once
 * the call has written into it. Between calls the class keeps no state of its own beyond what the
 * IDispatchImpl base holds, so the getters can run in any order and each call yields a fresh
 * holder.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AccountInterface2;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ItemCollection;
import com.evnorex.personal.outlook.api.Session;

/**
 * COM dispatch wrapper for the {@link ItemCollection} interface.
 */
public class ItemCollectionDispatch extends IDispatchImpl implements ItemCollection
{
    /**
     * The interface identifier.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630C4-0000-0000-C000-000000000046}";

    /**
     * Built once when the class loads from INTERFACE_IDENTIFIER, so getIID returns this same IID
     * instance on every call rather than parsing the string again.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a ItemCollectionDispatch which points to a NULL CoClass.
     */
    public ItemCollectionDispatch()
    {
    }

    /**
     * Creates a ItemCollectionDispatch which points to this <code>CoClass</code>.
     *
     */
    protected ItemCollectionDispatch(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates a ItemCollectionDispatch which points to this <code>CoClass</code>.
     *
     */
    public ItemCollectionDispatch(IUnknown that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates an instance of the <code>CoClass</code> bound to a particular server and class factory.
     *
     */
    public ItemCollectionDispatch(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates an instance of the <code>CoClass</code> bound to a particular server and class factory.
     *
     */
    public ItemCollectionDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Identifiers 7 to 10 serve Application, Collection, Session and Parent here, and
     * TimeZoneDispatch and ViewDispatch use the same four numbers for the same four getters.
     */
    public Application getApplication()
        throws ComException
    {
        // The holder comes from the no-arg constructor, so it is unbound until the call fills it.
        // If the call throws ComException, the holder is dropped and the exception reaches the
        // caller.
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
     * The result is a plain IDispatchImpl rather than a typed wrapper, so callers get only the
     * generic IDispatch view of the parent.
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
     * The count comes back inside an Int32 holder, not as a Java int, so read the value from the
     * returned object.
     */
    public Int32 getCount()
        throws ComException
    {
        Int32 Count = new Int32();
        invokeStandardVirtualMethod(11 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Count == null ? PTR_NULL : new Pointer(Count)} /* parameters */);
        return Count;
    }

    /**
     * This is the only call here that sends an input. The parameter array holds the Index variant
     * first and then the output Pointer, under identifier 12. Index is passed as given, with no
     * null substitution, and the element arrives in a new AccountDispatch returned as
     * AccountInterface2.
     */
    public AccountInterface2 getItem(Variant Index)
        throws ComException
    {
        AccountDispatch Item = new AccountDispatch();
        invokeStandardVirtualMethod(12 /* methodIdentifier */, (byte) 2 /* invokeKind */,
            new Parameter[] {Index, Item == null ? PTR_NULL : new Pointer(Item)} /* parameters */);
        return Item;
    }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Copies by handing this instance to a constructor instead of calling super.clone, so the copy
     * is always an ItemCollectionDispatch and reports the same interfaceId.
     */
    public Object clone()
    {
        return new ItemCollectionDispatch(this);
    }
}
