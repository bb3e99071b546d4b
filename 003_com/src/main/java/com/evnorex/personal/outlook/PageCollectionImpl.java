/*
 * Wraps a COM page collection through fixed vtable slots 7 to 14. Slots 7 to 10 return the
 * Application, ObjectClass, Session and Parent properties, and slot 11 the count. Slot 12 looks up
 * an item by Variant index, slot 13 adds a page with a title, and slot 14 removes one by index.
 * Lookups fill a freshly built holder through a Pointer, while inputs pass as values or, for
 * strings, inside Const.
 */
package com.evnorex.personal.outlook;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PageCollection;

public class PageCollectionImpl extends IDispatchImpl implements PageCollection
{

    public static final String INTERFACE_IDENTIFIER = "{00063080-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public PageCollectionImpl()
    {
    }

    protected PageCollectionImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public PageCollectionImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public PageCollectionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public PageCollectionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Methods wrappers

    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();

        // Slot 7 comes right after the seven IUnknown and IDispatch methods. The
        // OutlookApplication holder is returned as an Application.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (null == Application) ? PTR_NULL : new Pointer(Application)
        });

        return Application;
    }

    public ClassProperty getObjectClass() throws ComException
    {
        ClassProperty paramClass = new ClassProperty();

        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (null == paramClass) ? PTR_NULL : new Pointer(paramClass)
        });

        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException
    {
        SessionImpl Session = new SessionImpl();

        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (null == Session) ? PTR_NULL : new Pointer(Session)
        });

        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        // The parent is held as a plain IDispatchImpl, so callers wanting a typed interface must
        // wrap it themselves.
        IDispatchImpl Parent = new IDispatchImpl();

        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (null == Parent) ? PTR_NULL : new Pointer(Parent)
        });

        return Parent;
    }

    public Int32 getCount() throws ComException
    {
        Int32 Count = new Int32();

        // Slot 11 writes the entry count into the Int32 holder.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (null == Count) ? PTR_NULL : new Pointer(Count)
        });

        return Count;
    }

    public IDispatch getItem(Variant Index) throws ComException
    {
        IDispatchImpl Item = new IDispatchImpl();

        // The Variant index goes first and the result pointer last. The item is returned as a
        // generic IDispatch because this collection fixes no item type.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Index, (null == Item) ? PTR_NULL : new Pointer(Item)
        });

        return Item;
    }

    public void add(Variant Page, BStr Title) throws ComException
    {
        // The Page Variant is passed unwrapped, while Title is wrapped in Const or sent as a null
        // pointer when null. Nothing is returned, so a failure shows only as a ComException.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            Page, (null == Title) ? PTR_NULL : new Const(Title)
        });
    }

    public void remove(Variant Index) throws ComException
    {
        // Slot 14 removes the entry selected by the Variant index, which is passed as a value.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            Index
        });
    }

    // IID, clone

    public IID getIID()
    {
        return iid;
    }

    public Object clone()
    {
        // The copy goes through the protected IUnknownImpl constructor, keeping this class and its
        // IID.
        return new PageCollectionImpl(this);
    }
}
