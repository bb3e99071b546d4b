/*
 * Wraps a COM automation interface whose items come back as Recipient objects, giving each vtable
 * slot from 7 to 15 its own Java method that calls IDispatchImpl.invokeStandardVirtualMethod.
 * Every getter works the same way. It builds an empty Java wrapper or value, passes the native
 * call a Pointer to it so the COM method fills it as an out-parameter, and returns that same
 * object. Inputs come first in the parameter array and the out-pointer comes last. The class keeps
 * no state beyond what the superclass holds, plus the shared interface identifier that getIID
 * reports.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Recipients;

public class CollectionDispatch4 extends IDispatchImpl
        implements Recipients {
    /**
     * The identifier string is parsed once into interfaceId, and getIID returns that shared value
     * for every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{0006303B-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * The no-argument form makes an unbound wrapper, which is the kind of empty target the getters
     * here allocate before a native call fills it.
     */
    public CollectionDispatch4() {
        super();
    }

    /**
     * Wraps the same underlying COM object as an existing wrapper; clone relies on this
     * constructor.
     */
    protected CollectionDispatch4(IUnknownImpl that)
            throws ComException {
        super(that);
    }

    public CollectionDispatch4(IUnknown that)
            throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context, instead of wrapping an
     * existing one.
     */
    public CollectionDispatch4(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public CollectionDispatch4(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public com.evnorex.personal.outlook.api.Application getApplication()
            throws ComException {
        com.evnorex.personal.outlook.OutlookApplication application = new com.evnorex.personal.outlook.OutlookApplication();
        // Slot 7 is the first after the three IUnknown and four IDispatch methods that every
        // dispatch interface starts with, so this class numbers its slots upward from there, one
        // per method in declaration order. The only parameter is a Pointer to application, so the
        // native call writes the result object into it.
        invokeStandardVirtualMethod(7,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    application == null ? PTR_NULL : new com.jniwrapper.Pointer(application)
                });
        return application;
    }

    public com.evnorex.personal.outlook.api.ClassProperty getParamClass()
            throws ComException {
        com.evnorex.personal.outlook.api.ClassProperty classProperty = new com.evnorex.personal.outlook.api.ClassProperty();
        invokeStandardVirtualMethod(8,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    classProperty == null ? PTR_NULL : new com.jniwrapper.Pointer(classProperty)
                });
        return classProperty;
    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException {
        com.evnorex.personal.outlook.SessionObject session = new com.evnorex.personal.outlook.SessionObject();
        invokeStandardVirtualMethod(9,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    session == null ? PTR_NULL : new com.jniwrapper.Pointer(session)
                });
        return session;
    }

    public com.jniwrapper.win32.automation.IDispatch getParent()
            throws ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(10,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    parent == null ? PTR_NULL : new com.jniwrapper.Pointer(parent)
                });
        return parent;
    }

    public com.jniwrapper.Int32 getCount()
            throws ComException {
        com.jniwrapper.Int32 count = new com.jniwrapper.Int32();
        // The count comes back inside an Int32 wrapper that the native call writes through the
        // pointer, not as a Java int.
        invokeStandardVirtualMethod(11,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    count == null ? PTR_NULL : new com.jniwrapper.Pointer(count)
                });
        return count;
    }

    public com.evnorex.personal.outlook.api.Recipient getItem(com.jniwrapper.win32.automation.types.Variant index)
            throws ComException {
        com.evnorex.personal.outlook.RecipientWrapper item = new com.evnorex.personal.outlook.RecipientWrapper();
        // index is passed as given, ahead of the out-pointer, because inputs come before the
        // result in the native argument order.
        invokeStandardVirtualMethod(12,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    index,
                    item == null ? PTR_NULL : new com.jniwrapper.Pointer(item)
                });
        return item;
    }

    public com.evnorex.personal.outlook.api.Recipient getItemByName(com.jniwrapper.win32.automation.types.BStr name)
            throws ComException {
        com.evnorex.personal.outlook.RecipientWrapper recipient = new com.evnorex.personal.outlook.RecipientWrapper();
        // Wrapping name in Const marks it as input only; a null name reaches the native side as a
        // null pointer.
        invokeStandardVirtualMethod(13,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    name == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(name),
                    recipient == null ? PTR_NULL : new com.jniwrapper.Pointer(recipient)
                });
        return recipient;
    }

    public void _removeItem(com.jniwrapper.Int32 index)
            throws ComException {
        // The only argument is an input and there is no out-pointer, so nothing is returned and a
        // failing call shows up only as the declared ComException.
        invokeStandardVirtualMethod(14,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    index
                });
    }

    public com.jniwrapper.win32.automation.types.VariantBool getSuccess()
            throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool success = new com.jniwrapper.win32.automation.types.VariantBool();
        // The result is a VariantBool filled through the pointer, so callers read a COM boolean
        // rather than a Java boolean.
        invokeStandardVirtualMethod(15,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    success == null ? PTR_NULL : new com.jniwrapper.Pointer(success)
                });
        return success;
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Returns a second wrapper over the same COM interface, built through the protected
     * constructor, not a copy of the remote object.
     */
    public Object clone() {
        return new CollectionDispatch4(this);
    }
}
