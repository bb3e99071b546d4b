/*
 * Reads a COM object through slots 7 to 12 of its vtable: an Int32 from slot 11, an item chosen by
 * a Variant index from slot 12, and related objects from slots 7 to 10. Each call gives
 * invokeStandardVirtualMethod a Pointer to a fresh holder that the native code fills, and returns
 * that holder. getItem is the only method with an input: the index goes first and the out pointer
 * last. The static IID is the only shared state.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.com.interop.ChartObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IProperty;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for {@link IProperty}; each getter calls a fixed vtable slot.
 */
public final class ComInt32Dispatch extends IDispatchImpl implements IProperty {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Created once at class load and shared by all instances through getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public ComInt32Dispatch(final IUnknown punk) throws ComException {
        super(punk);
    }

    public ComInt32Dispatch(final CLSID clsID, final ClsCtx clsCtx) throws ComException {
        super(clsID, clsCtx);
    }

    public IID getIID() {
        return iid;
    }

    @Override
    public Int32 getCount() throws ComException {
        // The Int32 holder receives the number by value through the Pointer; callers read it from
        // the returned holder.
        final Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        // Wraps this instance's interface through the protected constructor, so no new COM object
        // is created.
        return new ComInt32Dispatch(this);
    }

    @Override
    public ChartObject getItem(final Variant index) throws ComException {
        final ChartObjectDispatch result = new ChartObjectDispatch();
        // The Variant index is passed as given, so what it selects, and where numbering starts, is
        // decided by the COM object; it must come before the out pointer in the array.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{index, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    protected ComInt32Dispatch(final IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public ComInt32Dispatch(final CLSID clsID, final IUnknownImpl unknown, final ClsCtx clsCtx) throws ComException {
        super(clsID, unknown, clsCtx);
    }

    /**
     * An empty wrapper that has no interface until one is attached.
     */
    public ComInt32Dispatch() {
    }

    @Override
    public Document5 getStyle() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch2 getRange() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the seven inherited from IUnknown and IDispatch; the
        // result fills a ContainerDispatchImpl.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getValue() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
}
