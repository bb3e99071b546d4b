/*
 * Wraps a COM collection object and reads its properties through virtual-table slots 7 to 12. Each
 * accessor builds an empty Java wrapper of the expected type, passes a pointer to it so the native
 * method fills it, and returns the wrapper typed by the interface it implements. Items are fetched
 * by a Variant index and always come back as RecurrenceExceptionImpl wrappers. The parent comes
 * back as a plain dispatch wrapper with no more specific type. The class keeps no state of its own
 * beyond what the inherited dispatch base holds.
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
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionItem;
import com.evnorex.personal.outlook.api.ExceptionsInterface;
import com.evnorex.personal.outlook.api.Session;

public class ObjectCollection extends IDispatchImpl implements ExceptionsInterface
{

    public static final String INTERFACE_IDENTIFIER = "{0006304C-0000-0000-C000-000000000046}";
    /**
     * Parsed once when the class loads and returned by getIID.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    public ObjectCollection()
    {
    }

    protected ObjectCollection(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    public ObjectCollection(IUnknown that)
        throws ComException
    {
        super(that);
    }

    public ObjectCollection(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    public ObjectCollection(com.jniwrapper.win32.com.types.CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication()
        throws ComException
    {
        OutlookApplication Application;
        Application = new OutlookApplication();
        // Slot 7 fills a fresh OutlookApplication, and the caller receives it through the
        // Application interface.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {
            Application != null ? new Pointer(Application) : PTR_NULL
        });
        return Application;
    }

    public ClassProperty getPropertyClass()
        throws ComException
    {
        ClassProperty propertyClass;
        propertyClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {
            propertyClass != null ? new Pointer(propertyClass) : PTR_NULL
        });
        return propertyClass;
    }

    public Session getSession()
        throws ComException
    {
        SessionObject Session;
        Session = new SessionObject();
        // Slot 9 fills a SessionObject, which is returned as a Session.
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {
            Session != null ? new Pointer(Session) : PTR_NULL
        });
        return Session;
    }

    public IDispatch getParent()
        throws ComException
    {
        IDispatchImpl Parent;
        Parent = new IDispatchImpl();
        // The parent's concrete type is not known here, so it comes back as a generic
        // IDispatchImpl.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {
            Parent != null ? new Pointer(Parent) : PTR_NULL
        });
        return Parent;
    }

    public Int32 getCount()
        throws ComException
    {
        Int32 Count;
        Count = new Int32();
        // The count arrives in an Int32 holder rather than a Java int, so callers read the number
        // from the returned wrapper.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {
            Count != null ? new Pointer(Count) : PTR_NULL
        });
        return Count;
    }

    public CollectionItem getItem(Variant Index)
        throws ComException
    {
        RecurrenceExceptionImpl Item;
        Item = new RecurrenceExceptionImpl();
        // The index goes first and the out-pointer second; swapping them would hand slot 12 the
        // wrong arguments. Every item is wrapped as RecurrenceExceptionImpl, whatever the index.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {
            Index, Item != null ? new Pointer(Item) : PTR_NULL
        });
        return Item;
    }

    public com.jniwrapper.win32.com.types.IID getIID()
    {
        return interfaceId;
    }

    public Object clone()
    {
        // Builds a new wrapper around this object through the protected constructor instead of
        // calling super.clone.
        return new ObjectCollection(this);
    }
}
