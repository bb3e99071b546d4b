/*
 * Wraps a COM object as a Pane and exposes five calls on virtual-table slots 7 to 11, directly
 * after the IUnknown and IDispatch slots 0 to 6. The four getters each create an empty holder,
 * pass a Pointer to it for the call to fill, and return it. refresh sends no arguments. Instances
 * come from wrapping an existing pointer or creating a new object by CLSID.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Pane;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for the {@link Pane} interface.
 */
public final class FrameDispatch2 extends IDispatchImpl implements Pane
{

    /**
     * Public constant computed once, at class load, from StringDecryptor.decrypt.
     */
    public static final String label = StringDecryptor.decrypt("");

    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Wraps an existing interface pointer. The slots used below must match that object's layout.
     */
    public FrameDispatch2(IUnknown objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    /**
     * Leaves the wrapper empty so that a native call can fill it through a Pointer.
     */
    public FrameDispatch2()
    {
    }

    /**
     * Creates a new object of class clsid in clsCtx, with outer passed on as its outer object.
     */
    public FrameDispatch2(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void refresh() throws ComException
    {
        // Slot 11 with no arguments and no result.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {});
    }

    @Override
    public Object clone()
    {
        // Copies by wrapping this instance, so the copy refers to the same COM object.
        return new FrameDispatch2(this);
    }

    /**
     * Slot 10 fills a plain IDispatchImpl, which gives only generic dispatch access.
     */
    @Override
    public IDispatch getWindow() throws ComException
    {
        IDispatchImpl paramResult = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    protected FrameDispatch2(IUnknownImpl objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public Document5 getTables() throws ComException
    {
        // Slot 9 fills a ComDispatchObject, which is returned as Document5.
        ComDispatchObject paramResult = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public CollectionObject getLines() throws ComException
    {
        // Slot 8 fills a new CollectionObject.
        CollectionObject paramResult = new CollectionObject();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    public FrameDispatch2(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    @Override
    public WorkbookDispatch2 getPages() throws ComException
    {
        // Slot 7 fills a ContainerDispatchImpl, which is returned as WorkbookDispatch2.
        ContainerDispatchImpl paramResult = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }
}
