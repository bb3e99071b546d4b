/*
 * Wraps a second COM dispatch interface in the same style: each getter creates an empty holder,
 * passes it behind a Pointer to a fixed virtual-table slot, and returns it once the native call
 * has filled it. Besides reading the count and single items, it can add a named entry and remove
 * one by integer position. It answers to both ItemProperties2 and ItemProperties through the one
 * set of methods. Slots 7 to 15 follow declaration order, with getEnumerator at 13 placed before
 * add and remove.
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
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.api.UserPropertyInterface;

public class NavigationModules extends IDispatchImpl implements ItemProperties2, com.evnorex.personal.outlook.api.ItemProperties {
    public static final String INTERFACE_IDENTIFIER = "{000630A8-0000-0000-C000-000000000046}";
    /**
     * Same GUID text as INTERFACE_IDENTIFIER, parsed once; getIID hands this value back.
     */
    private static final IID interfaceId = IID.create("{000630A8-0000-0000-C000-000000000046}");

    public NavigationModules() {
    }


    protected NavigationModules(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    /**
     * Binds the new wrapper to an existing native object instead of creating one.
     */
    public NavigationModules(com.jniwrapper.win32.com.IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public NavigationModules(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /**
     * pUnkOuter is the controlling outer object when the new COM object is created as part of COM
     * aggregation.
     */
    public NavigationModules(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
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
        // The count arrives in an Int32 holder written by the native call, not as a Java int.
        return Count;
    }

    public UserPropertyInterface getItem(Variant Index) throws ComException {
        UserPropertyWrapper Item = new UserPropertyWrapper();
        // Index is a Variant and goes ahead of the pointer that receives the UserPropertyWrapper,
        // matching the native argument order.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Index, Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl ppvObject = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{ppvObject == null ? PTR_NULL : new Pointer(ppvObject)});
        return ppvObject;
    }

    public UserPropertyInterface add(BStr Name, PropertyType Type, Variant AddToFolderFields, Variant DisplayFormat) throws ComException {
        UserPropertyWrapper ItemProperty = new UserPropertyWrapper();
        // Name is wrapped in Const so it travels as an input value, or is replaced by PTR_NULL
        // when null; Type, AddToFolderFields and DisplayFormat go as given, and the new wrapper's
        // pointer comes last to receive the added entry. Example: add(name, type, v1, v2) sends
        // five parameters to slot 14 and returns the filled wrapper.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name), Type, AddToFolderFields, DisplayFormat, ItemProperty == null ? PTR_NULL : new Pointer(ItemProperty)});
        return ItemProperty;
    }

    public void remove(Int32 Index) throws ComException {
        // Unlike the remove in NavigationGroups, Index here is an Int32 passed by value rather
        // than a Variant, and nothing is written back.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{Index});
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone() {
        // Returns a second wrapper around the same native object, not a copy of the COM object
        // itself.
        return new NavigationModules(this);
    }
}
