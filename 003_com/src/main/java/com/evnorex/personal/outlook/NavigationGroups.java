/*
 * Wraps one COM dispatch interface so that each property or method call becomes a call into one
 * numbered slot of the native virtual table through invokeStandardVirtualMethod. Getters create an
 * empty holder or wrapper, pass it to the native side behind a Pointer so the result is written
 * into it, and then return that same object. Calls that take input pass it first and the output
 * pointer last. Slots run from 7 to 14 in the order the methods are declared, and every call works
 * on whichever native object this wrapper is bound to.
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationGroup2;
import com.evnorex.personal.outlook.api.NavigationGroupsApi;

public class NavigationGroups extends IDispatchImpl implements NavigationGroupsApi {
    public static final String INTERFACE_IDENTIFIER = "{000630B1-0000-0000-C000-000000000046}";
    /**
     * Parsed once from the same GUID text as INTERFACE_IDENTIFIER; getIID returns this value, so
     * the two literals have to be changed together.
     */
    private static final IID interfaceId = IID.create("{000630B1-0000-0000-C000-000000000046}");

    /**
     * Leaves the wrapper unbound; the getters in these classes create such empty instances and let
     * the native call fill them through a Pointer.
     */
    public NavigationGroups() {
    }


    protected NavigationGroups(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public NavigationGroups(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given execution context instead of
     * wrapping one that already exists.
     */
    public NavigationGroups(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public NavigationGroups(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        // Slot 7 is the first one after the seven methods every dispatch interface inherits from
        // IUnknown and IDispatch, so changing any slot number here calls a different native
        // method.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public com.evnorex.personal.outlook.api.ClassProperty getClassObject() throws ComException {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{paramClass == null ? PTR_NULL : new Pointer(paramClass)});
        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParentObject() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public Int32 getCount() throws ComException {
        Int32 Count = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Count == null ? PTR_NULL : new Pointer(Count)});
        return Count;
    }

    public NavigationGroup2 getItem(Variant Index) throws ComException {
        Reminder Item = new Reminder();
        // Index is passed unchanged ahead of the output pointer, so the native method receives its
        // arguments in that order.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Index, Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    public void remove(Variant Index) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Index});
    }

    /**
     * The enumerator comes back as a bare IUnknown wrapper; any more specific interface has to be
     * obtained from it by the caller.
     */
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl ppvObject = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{ppvObject == null ? PTR_NULL : new Pointer(ppvObject)});
        return ppvObject;
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        // Builds a second wrapper around this same native object through a wrapping constructor,
        // rather than creating a new COM object.
        return new NavigationGroups(this);
    }
}
