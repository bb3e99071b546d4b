/*
 * Wraps a COM collection-style dispatch interface, exposing count, indexed get, set and remove,
 * plus the application, collection, list and parent accessors. Each method calls a fixed vtable
 * slot, from 7 to 14, through invokeStandardVirtualMethod. Out values come back in holders the
 * method allocates and passes by Pointer. Inputs go in directly, except the BStr in setItem, which
 * is wrapped as a constant. Slots 7 to 10 use the same indices and holder types as the matching
 * accessors in AutomationObject3.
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
import com.evnorex.ole.automation2.ChartInterface;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class EventAutomationObject extends IDispatchImpl implements ChartInterface {

    /**
     * Evaluated once at class load; the constructors take a CLSID instead and do not use this
     * value.
     */
    public static final String progId = StringDecryptor.decrypt("");


    /**
     * Shared by all instances and handed out by getIID.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    @Override
    public IDispatch getItem(Variant retVal) throws ComException {
        IDispatchImpl retVal2 = new IDispatchImpl();
        // The key Variant comes first and the out pointer last, matching the native argument order
        // for slot 12. The item comes back typed only as a plain dispatch wrapper.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{retVal, (retVal2 == null) ? PTR_NULL : new Pointer(retVal2)});
        return retVal2;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 retVal = new Int32();
        // Slot 11 writes the element count into the Int32 holder, which is returned as is rather
        // than as a Java int.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Wraps an interface pointer the caller already holds instead of creating a new object.
     */
    public EventAutomationObject(IUnknown _pUnknown) throws ComException {
        super(_pUnknown);
    }

    @Override
    public void removeItem(Variant retVal) throws ComException {
        // Slot 14 takes only the key Variant and returns nothing.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{retVal});
    }

    @Override
    public void setItem(Variant retVal, BStr retVal2) throws ComException {
        // A null BStr is sent as PTR_NULL. Otherwise it is wrapped in Const so it goes in as a
        // constant input after the key for slot 13.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{retVal, (retVal2 == null) ? PTR_NULL : new Const(retVal2)});
    }

    /**
     * Hands creation of the native object for this class id and context to the superclass.
     */
    public EventAutomationObject(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    @Override
    public Object clone() {
        // Builds a fresh wrapper around this instance through a constructor.
        return new EventAutomationObject(this);
    }

    protected EventAutomationObject(IUnknownImpl pOuter) throws ComException {
        super(pOuter);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public OfficeConstants getCollection() throws ComException {
        OfficeConstants retVal = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    public EventAutomationObject(CLSID clsid, IUnknownImpl pOuter,
                                 ClsCtx context) throws ComException {
        super(clsid, pOuter, context);
    }

    @Override
    public Document5 getItemList() throws ComException {
        // ComDispatchObject is the concrete holder returned for the declared Document5 type.
        ComDispatchObject retVal = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException {
        // Slot 7 is the first method after the seven IDispatch slots.
        ContainerDispatchImpl retVal = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        // Slot 10 fills a plain IDispatchImpl holder.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(retVal == null) ? PTR_NULL : new Pointer(retVal)});
        return retVal;
    }

    /**
     * Calls no argument-taking superclass constructor, so no native object is attached here.
     */
    public EventAutomationObject() {
    }
}
