/*
 * Wraps a COM collection interface behind SheetInterface: it reads shared properties from slots 7
 * to 10, reads a count, and fetches, adds and removes items. Each call goes through
 * invokeStandardVirtualMethod with a fixed vtable slot. Inputs come first in the parameter array,
 * and when there is a result, a Pointer to a freshly created wrapper comes last for the native
 * method to fill. getItem and addItem return ItemDispatch wrappers, so the caller can call the
 * item's own getters next.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeInterface;
import com.evnorex.ole.automation2.SheetInterface;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * Name: CollectionDispatch3
 *
 * Parent: IDispatch
 */
public final class CollectionDispatch3 
    extends IDispatchImpl
    implements SheetInterface
{
    /**
     * Computed once at class initialisation, as is the IID below, which getIID returns to every
     * caller as the same instance.
     */
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    private static final com.jniwrapper.win32.com.types.IID INTERFACE_IID = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));
    
    public IID getIID()
    {
        return INTERFACE_IID;
    }

    /**
     * Calls the base class constructor with the given class id, object and context.
     * @param clsid CLSID
     * @param unknown IUnknownImpl object
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public CollectionDispatch3(CLSID clsid, IUnknownImpl unknown, ClsCtx clsCtx) throws ComException
    {
        super(clsid, unknown, clsCtx);
    }

    /**
     * Calls the base class constructor with the given interface.
     * @param unknown IUnknown interface
     * @throws ComException ComException
     */
    public CollectionDispatch3(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * This constructor just calls the base class constructor.
     *
     * @param unknown IUnknownImpl object
     * @throws ComException ComException
     */
    protected CollectionDispatch3(IUnknownImpl unknown) throws ComException
    {
        super(unknown);
    }


    /**
     * Calls the base class constructor with the given class id and context.
     * @param clsid CLSID
     * @param clsCtx class context
     * @throws ComException ComException
     */
    public CollectionDispatch3(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }
    
    /**
     * Creates an unbound wrapper that can serve as the target a native call fills through a
     * Pointer.
     */
    public CollectionDispatch3() { }
    
    /**
     * Creates clone of this
     */
    @Override
    public Object clone()
    {
        // Passing this picks the protected IUnknownImpl overload, the most specific match, so the
        // clone is built from this wrapper.
        return new CollectionDispatch3(this);
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException
    {
        // Slots 7 to 10 use the same result classes as ApplicationDispatch3, even though slot 8 is
        // exposed here as getOptions.
        ContainerDispatchImpl workbookDispatch2 = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {workbookDispatch2 == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    @Override
    public OfficeConstants getOptions() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getItemList() throws ComException
    {
        ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        // Slot 11 writes the count into a new Int32, which the caller reads after the call
        // returns; later addItem or removeItem calls do not change an Int32 already returned.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeInterface getItem(Variant parameter0) throws ComException
    {
        ItemDispatch result = new ItemDispatch();
        // The key Variant goes first and the out pointer last, and the ItemDispatch that the
        // native method binds comes back typed as RangeInterface.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{parameter0, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeInterface addItem(Variant parameter0, BStr parameter1, Variant parameter2) throws ComException
    {
        ItemDispatch result = new ItemDispatch();
        // A null name is sent as a null pointer instead of a Const-wrapped BStr, while both
        // Variants are passed as given; the new item comes back in the trailing ItemDispatch.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{parameter0, parameter1 == null ? PTR_NULL : (Parameter) new Const(parameter1), parameter2, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void removeItem(Variant parameter0) throws ComException
    {
        // Only the key is passed and no result wrapper is allocated, because this call returns
        // nothing to the caller.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{parameter0});
    }
}
