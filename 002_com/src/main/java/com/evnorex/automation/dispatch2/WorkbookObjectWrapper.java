/*
 * Binds the IWindowObject interface of a COM object to Java through direct vtable calls on slots 7
 * to 13. Each reader allocates an empty holder, passes a Pointer to it as the only argument and
 * returns it once the native call has filled it. setActive is the one writer: it passes its
 * VariantBool by value on slot 12, right after isActive reads slot 11. Object-valued results come
 * back as this package's ContainerDispatchImpl or ComDispatchObject, or as a plain IDispatchImpl.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class WorkbookObjectWrapper extends IDispatchImpl
        implements com.evnorex.ole.automation2.IWindowObject
{
    public final static String classIdText = unnamed.StringDecryptor.decrypt("");
    /**
     * Built once per class, so getIID hands every instance the same interface ID.
     */
    private final static IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public IDispatch getTarget()
            throws ComException
    {
        IDispatchImpl _retVal = new IDispatchImpl();
        // The slot-10 result is filled into a bare IDispatchImpl and returned as a generic
        // IDispatch.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public com.evnorex.ole.automation2.CollectionObject getCollectionObject()
            throws ComException
    {
        com.evnorex.ole.automation2.CollectionObject _retVal = new com.evnorex.ole.automation2.CollectionObject();
        // Slot 8 fills a CollectionObject allocated fresh on each call. The caller receives that
        // same instance.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public WorkbookObjectWrapper(CLSID clsid, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public VariantBool isActive()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        // Slot 11 is the read partner of setActive at slot 12.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Object clone()
    {
        // this matches the protected IUnknownImpl constructor more closely than the IUnknown one,
        // so that overload builds the clone.
        return new WorkbookObjectWrapper(this);
    }

    public WorkbookObjectWrapper(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    public WorkbookObjectWrapper(IUnknown unknown)
            throws ComException
    {
        super(unknown);
    }

    @Override
    public void setActive(VariantBool saved)
            throws ComException
    {
        // The VariantBool goes by value as the input, and nothing is read back. isActive at slot
        // 11 reads the state.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {saved});
    }

    @Override
    public Document5 getSelection()
            throws ComException
    {
        ComDispatchObject _retVal = new ComDispatchObject();
        // Document5 is an interface, so the slot-9 result is filled into this package's
        // ComDispatchObject.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public ValueEnumA getRootItem()
            throws ComException
    {
        ValueEnumA _retVal = new ValueEnumA();
        // Slot 13 is the last slot of the interface. The ValueEnumA holder is allocated empty and
        // filled through the Pointer.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public WorkbookObjectWrapper()
    {
    }

    @Override
    public WorkbookDispatch2 getPane()
            throws ComException
    {
        ContainerDispatchImpl _retVal = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the IUnknown and IDispatch entries. The result is filled
        // into a ContainerDispatchImpl and returned as WorkbookDispatch2.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    protected WorkbookObjectWrapper(IUnknownImpl unknown)
            throws ComException
    {
        super(unknown);
    }
}
