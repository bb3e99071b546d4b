/*
 * Binds the EventDispatch interface of a COM object to Java through direct vtable calls on slots 7
 * to 17. Each getter allocates an empty holder (a Date, BStr, VariantBool, IDispatch or typed
 * wrapper), passes a Pointer to it as the out argument and returns that holder. setValue passes
 * its Variant as the only input. reset passes an empty argument array. Results that are themselves
 * COM objects come back in this package's ComDispatchObject or ContainerDispatchImpl, or in a
 * plain IDispatchImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class EventObjectWrapper extends IDispatchImpl
        implements com.evnorex.ole.automation2.EventDispatch
{
    public final static String classIdText = unnamed.StringDecryptor.decrypt("");
    /**
     * Built when the class is loaded and returned unchanged by getIID for every instance.
     */
    private final static IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public OfficeConstants getConstants()
            throws ComException
    {
        OfficeConstants _retVal = new OfficeConstants();
        // Slot 8 fills an OfficeConstants holder that is allocated fresh on each call, so repeated
        // calls return distinct Java objects.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Date getEndDate()
            throws ComException
    {
        Date _retVal = new Date();
        // Slot 17 is the last one of the interface and sits right after getStartDate at 16. Both
        // fill a COM Date holder.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public IDispatch getHandler()
            throws ComException
    {
        IDispatchImpl _retVal = new IDispatchImpl();
        // The handler object is returned as a generic IDispatch filled into an IDispatchImpl, with
        // no typed wrapper around it.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public void setValue(Variant value)
            throws ComException
    {
        // The Variant is handed over directly, not through a Pointer, so the native side only
        // reads it.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {value});
    }

    public EventObjectWrapper(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    public EventObjectWrapper(CLSID clsid, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, clsctx);
    }

    public EventObjectWrapper(IUnknown unknown)
            throws ComException
    {
        super(unknown);
    }

    public EventObjectWrapper()
    {
    }

    protected EventObjectWrapper(IUnknownImpl unknown)
            throws ComException
    {
        super(unknown);
    }

    @Override
    public void reset()
            throws ComException
    {
        // The argument array is empty because slot 11 needs no input and no out value. A failure
        // can surface only through the declared ComException.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
    }

    @Override
    public Date getStartDate()
            throws ComException
    {
        Date _retVal = new Date();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public BStr getLabel()
            throws ComException
    {
        BStr _retVal = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public WorkbookDispatch2 getApplication()
            throws ComException
    {
        ContainerDispatchImpl _retVal = new ContainerDispatchImpl();
        // Slot 7 is the first member after the seven IUnknown and IDispatch entries. The result is
        // filled into a ContainerDispatchImpl and returned as WorkbookDispatch2.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public IDispatch getSource()
            throws ComException
    {
        IDispatchImpl _retVal = new IDispatchImpl();
        // Like getHandler, the slot-10 result comes back as a plain IDispatchImpl.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Document5 getItemList()
            throws ComException
    {
        ComDispatchObject _retVal = new ComDispatchObject();
        // The Document5 interface result is filled into a ComDispatchObject from this package.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Object clone()
    {
        // Uses the protected IUnknownImpl constructor, which overload resolution prefers over the
        // IUnknown one for this.
        return new EventObjectWrapper(this);
    }

    @Override
    public VariantBool isEnabled()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public IID getIID()
    {
        return iid;
    }
}
