package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.personal.outlook.api.Item;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.Session;

/**
 * Collection wrapper using the same slot scheme. Slots 7 to 10 are the common getters, followed by
 * Count, Item, Add and Remove at 11 to 14. The slot numbers must keep this order.
 */
public class OutlookFolderItems extends IDispatchImpl implements Links {

    // -------------------------------------------------------------------------------------------------
    // CLASS MEMBERS
    // -------------------------------------------------------------------------------------------------

    public static final String INTERFACE_IDENTIFIER = "{0006308A-0000-0000-C000-000000000046}";

    /**
     * Created once and shared. The GUID must match the interface whose layout the slots below
     * assume.
     */
    private static final com.jniwrapper.win32.com.types.IID interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

    // -------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // -------------------------------------------------------------------------------------------------

    public OutlookFolderItems() {
        // Leaves the wrapper unbound, ready to be filled by a call that writes into it through a
        // Pointer.
        super();
    }

    protected OutlookFolderItems(IUnknownImpl origin) throws ComException {
        // Protected because clone is its only caller here.
        super(origin);
    }

    public OutlookFolderItems(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public OutlookFolderItems(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // Creates a new COM object of the given class. Creation failure is reported as
        // ComException.
        super(clsid, dwClsContext);
    }

    public OutlookFolderItems(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // Passes pUnkOuter on for COM aggregation.
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns a reference to the Application object.
     *
     * @return a com.evnorex.personal.outlook.api.Application object that represents a reference to the application for which the object is defined.
     *         <p>The COM declaration of the method "getApplication" follows:
     *         <blockquote><pre>
     *         HRESULT getApplication(
     *         com.evnorex.personal.outlook.api.Application* Application        [OUT] // a com.evnorex.personal.outlook.api.Application object that represents a reference to the application for which the object is defined.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Application getApplication() throws ComException {
        // OutlookApplication is the concrete result behind the Application return type. Slot 7 is
        // the first slot after IUnknown and IDispatch.
        OutlookApplication par0 = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns OlObjectClass value. Read-only.
     *
     * @return a com.evnorex.personal.outlook.api.ClassProperty object that represents the class of the object.
     *         <p>The COM declaration of the method "getObjectClass" follows:
     *         <blockquote><pre>
     *         HRESULT getObjectClass(
     *         com.evnorex.personal.outlook.api.ClassProperty* ObjectClass        [OUT] // a com.evnorex.personal.outlook.api.ClassProperty object that represents the class of the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public ClassProperty getObjectClass() throws ComException {
        ClassProperty par0 = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns a reference to the NameSpace object for the current session. Read-only.
     *
     * @return a com.evnorex.personal.outlook.api.Session object that represents the session.
     *         <p>The COM declaration of the method "getSession" follows:
     *         <blockquote><pre>
     *         HRESULT getSession(
     *         com.evnorex.personal.outlook.api.Session* Session        [OUT] // a com.evnorex.personal.outlook.api.Session object that represents the session.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Session getSession() throws ComException {
        // SessionObject is returned as Session and filled at slot 9.
        SessionObject par0 = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns the parent of the specified object. Read-only.
     *
     * @return a com.jniwrapper.win32.automation.IDispatch object that represents the parent object.
     *         <p>The COM declaration of the method "getParent" follows:
     *         <blockquote><pre>
     *         HRESULT getParent(
     *         com.jniwrapper.win32.automation.IDispatch** Parent        [OUT] // a com.jniwrapper.win32.automation.IDispatch object that represents the parent object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public IDispatch getParent() throws ComException {
        // The parent is returned as a generic IDispatchImpl. Callers wrap it further if they need
        // a specific interface.
        IDispatchImpl par0 = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns the count of items in a collection. Read-only
     *
     * @return a com.jniwrapper.Int32 object that represents the number of items in the collection.
     *         <p>The COM declaration of the method "getCount" follows:
     *         <blockquote><pre>
     *         HRESULT getCount(
     *         long* Count        [OUT] // a com.jniwrapper.Int32 object that represents the number of items in the collection.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Int32 getCount() throws ComException {
        // The count is written into an Int32 at slot 11.
        Int32 par0 = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns the item given its name or array index. Read-only.
     *
     * @param Index A String or Long value. Contains the name or the index of the item to be retrieved.
     * @return a Item object.
     *         <p>The COM declaration of the method "getItem" follows:
     *         <blockquote><pre>
     *         HRESULT getItem(
     *         VARIANT Index,        [IN] // A String or Long value. Contains the name or the index of the item to be retrieved.
     *         com.evnorex.personal.outlook.api.Item** Item        [OUT] // a Item object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Item getItem(Variant Index) throws ComException {
        // The concrete result type is ItemCollectionImpl, returned as Item.
        ItemCollectionImpl par0 = new ItemCollectionImpl();
        // Index goes first as an input and the result Pointer second, matching the declared order.
        // The Variant is passed without a null check.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Index,
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Adds an object to the collection.
     *
     * @param Item An object to be added to the collection.
     * @return a com.evnorex.personal.outlook.api.Item object that represents the item added to the collection.
     *         <p>The COM declaration of the method "add" follows:
     *         <blockquote><pre>
     *         HRESULT add(
     *         com.jniwrapper.win32.automation.IDispatch* Item,        [IN] // An object to be added to the collection.
     *         com.evnorex.personal.outlook.api.Item** Link        [OUT] // a com.evnorex.personal.outlook.api.Item object that represents the item added to the collection.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Item add(IDispatch Item) throws ComException {
        // The result of add is a new wrapper filled by the call. It is not the object that was
        // passed in.
        ItemCollectionImpl par1 = new ItemCollectionImpl();
        // The IDispatch must also be a Parameter, as an IDispatchImpl is. Any other implementation
        // throws ClassCastException here before the COM call. A null Item is sent as a null
        // pointer.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            (Item == null) ? PTR_NULL : new Const((Parameter) Item),
            par1 == null ? PTR_NULL : new Pointer(par1),
        });
        return par1;
    }

    /**
     * Adds objects to the collection, passed as one array.
     *
     * @param Item The objects to be added to the collection.
     * @return a com.evnorex.personal.outlook.api.Item object that represents the item added to the collection.
     *         <p>The COM declaration of the method "add" follows:
     *         <blockquote><pre>
     *         HRESULT add(
     *         com.jniwrapper.win32.automation.IDispatch* Item,        [IN] // The objects to be added to the collection.
     *         com.evnorex.personal.outlook.api.Item** Link        [OUT] // a com.evnorex.personal.outlook.api.Item object that represents the item added to the collection.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Item addAll(IDispatch[] Item) throws ComException {
        // addAll uses the same slot 13 as add, so it calls add once for each object, since that
        // COM method takes a single object. The last added item is returned.
        Item par1 = new ItemCollectionImpl();
        // Each element is handled as in add, so it must itself be a Parameter, as an
        // IDispatchImpl is. The array's own runtime type does not matter.
        for (int i = 0; i < Item.length; i++) {
            par1 = add(Item[i]);
        }
        return par1;
    }

    /**
     * Removes a link on a folder.
     *
     * @param Index The index of the object to remove from the collection.
     *              <p/>
     *              <p>The COM declaration of the method "remove" follows:
     *              <blockquote><pre>
     *              void remove(
     *              VARIANT Index        [IN] // The index of the object to remove from the collection.
     *              );
     *              </pre></blockquote>
     *              <p/>
     *              See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void remove(Variant Index) throws ComException {
        // Slot 14. Index goes in as it is, with no null branch.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            Index,
        });
    }

    public IID getIID() {
        // Returns the shared static IID.
        return interfaceId;
    }

    /**
     * @see com.jniwrapper.Parameter#clone()
     */
    public Object clone() {
        // The copy goes through the protected constructor, so it keeps the OutlookFolderItems
        // type.
        return new OutlookFolderItems(this);
    }
}
