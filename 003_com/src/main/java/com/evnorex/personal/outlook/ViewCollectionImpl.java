/*
 * Wraps a COM collection typed as ViewFields through fixed vtable slots 7 to 15. Slots 7 to 10
 * return the Application, ObjectClass, Session and Parent properties, and slot 11 the count.
 * Lookups come in three forms: by Variant index in slot 12, by property name in slot 13, and by
 * name plus index in slot 14. Slot 15 removes an entry by index. Each lookup fills a new ViewField
 * holder through a Pointer and returns it as an ApplicationInterface.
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
import com.evnorex.personal.outlook.api.ApplicationInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ViewFields;

public class ViewCollectionImpl extends IDispatchImpl implements ViewFields
{

    public static final String INTERFACE_IDENTIFIER = "{000630A1-0000-0000-C000-000000000046}";
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    // Constructors

    public ViewCollectionImpl()
    {
    }

    protected ViewCollectionImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ViewCollectionImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ViewCollectionImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, dwClsContext);
    }

    public ViewCollectionImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    // Methods wrappers

    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();

        // Slot 7 is the first past the IUnknown and IDispatch methods in slots 0 to 6. The
        // OutlookApplication holder comes back as an Application.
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
        // The parent comes back as a generic IDispatchImpl, which a caller can pass to a typed
        // wrapper's IUnknown constructor.
        IDispatchImpl Parent = new IDispatchImpl();

        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (null == Parent) ? PTR_NULL : new Pointer(Parent)
        });

        return Parent;
    }

    public Int32 getCount() throws ComException
    {
        Int32 Count = new Int32();

        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            (null == Count) ? PTR_NULL : new Pointer(Count)
        });

        return Count;
    }

    public ApplicationInterface getItem(Variant Index) throws ComException
    {
        ViewField ViewField = new ViewField();

        // Slot 12 takes the index first and the result pointer last. The ViewField holder is
        // returned through ApplicationInterface.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Index, (null == ViewField) ? PTR_NULL : new Pointer(ViewField)
        });

        return ViewField;
    }

    public ApplicationInterface getItem(BStr PropertyName) throws ComException
    {
        ViewField ViewField = new ViewField();

        // Slot 13 looks up by name alone. A null name is sent as a null pointer, and any other
        // name is wrapped in Const as an input.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (null == PropertyName) ? PTR_NULL : new Const(PropertyName),
            (null == ViewField) ? PTR_NULL : new Pointer(ViewField)
        });

        return ViewField;
    }

    public ApplicationInterface getItem(BStr PropertyName, Variant Index) throws ComException
    {
        ViewField ViewField = new ViewField();

        // Slot 14 takes three positional arguments: the name, then the Variant index, then the
        // result pointer. Swapping the first two would pass a BStr where the callee expects the
        // Variant.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            (null == PropertyName) ? PTR_NULL : new Const(PropertyName), Index, (null == ViewField) ? PTR_NULL : new Pointer(ViewField)
        });

        return ViewField;
    }

    public void remove(Variant Index) throws ComException
    {
        // Slot 15 removes the entry chosen by the Variant index and returns nothing.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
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
        // Builds the copy through the protected IUnknownImpl constructor so it keeps this class
        // and IID.
        return new ViewCollectionImpl(this);
    }
}
