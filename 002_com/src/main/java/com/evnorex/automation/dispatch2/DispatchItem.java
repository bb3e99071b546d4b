/*
 * Exposes the Workbook interface over a native COM object through vtable slots 7 to 16. Each COM
 * getter allocates an empty holder, passes it by Pointer to invokeStandardVirtualMethod, and
 * returns it cast to its declared interface. getSheetByName is the only call that takes an input:
 * it passes the Variant key by value ahead of the result pointer. Five getters, on slots 12 to 16,
 * fill a ComDispatchStream and return it as ViewDispatch3.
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
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Workbook;
import com.evnorex.ole.automation2.ViewDispatch3;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper that calls each interface member through its vtable slot.
 */
public final class DispatchItem extends IDispatchImpl implements Workbook
{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Interface id built once at class load and returned by getIID.
     */
    private static final IID INTERFACE_ID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    @Override
    public ViewDispatch3 getSheetByName(final Variant variant) throws ComException {
        final ComDispatchStream i = new ComDispatchStream();
        // The Variant key comes first, by value, and the ComDispatchStream that receives the
        // result comes second, through Pointer.
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { variant, (i == null) ? PTR_NULL : new Pointer((Parameter)i) });
        return (ViewDispatch3)i;
    }
    
    /**
     * Forwards the class id, an existing IUnknownImpl and the context to the superclass
     * constructor.
     */
    public DispatchItem(final CLSID clsid, final IUnknownImpl unknownImpl, final ClsCtx clsCtx) throws ComException {
        super(clsid, unknownImpl, clsCtx);
    }
    
    @Override
    public ViewDispatch3 getRangeObject() throws ComException {
        final ComDispatchStream k = new ComDispatchStream();
        // Returned as ViewDispatch3, so the cast depends on ComDispatchStream implementing that
        // interface.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { (k == null) ? PTR_NULL : new Pointer((Parameter)k) });
        return (ViewDispatch3)k;
    }
    
    @Override
    public OfficeConstants getWorkbookWindow() throws ComException {
        final OfficeConstants bStr = new OfficeConstants();
        // OfficeConstants is the holder type, so the value from slot 8 comes back as that type.
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { (bStr == null) ? PTR_NULL : new Pointer((Parameter)bStr) });
        return bStr;
    }
    
    @Override
    public Int32 getCount() throws ComException {
        final Int32 int32 = new Int32();
        // Slot 11 writes the count into the Int32, and the wrapper is returned rather than a Java
        // int.
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { (int32 == null) ? PTR_NULL : new Pointer((Parameter)int32) });
        return int32;
    }
    
    @Override
    public ViewDispatch3 getObjects() throws ComException {
        final ComDispatchStream k = new ComDispatchStream();
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { (k == null) ? PTR_NULL : new Pointer((Parameter)k) });
        return (ViewDispatch3)k;
    }
    
    @Override
    public ViewDispatch3 getCharts() throws ComException {
        final ComDispatchStream k = new ComDispatchStream();
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { (k == null) ? PTR_NULL : new Pointer((Parameter)k) });
        return (ViewDispatch3)k;
    }
    
    /**
     * Lets clone build a second wrapper from this one.
     */
    protected DispatchItem(final IUnknownImpl unknownImpl) throws ComException {
        super(unknownImpl);
    }
    
    @Override
    public Document5 getActiveSheet() throws ComException {
        final ComDispatchObject c = new ComDispatchObject();
        // A ComDispatchObject filled by slot 9 is returned as Document5.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { (c == null) ? PTR_NULL : new Pointer((Parameter)c) });
        return (Document5)c;
    }
    
    /**
     * Creates a wrapper with no interface attached.
     */
    public DispatchItem() {
    }
    
    public IID getIID() {
        return DispatchItem.INTERFACE_ID;
    }
    
    @Override
    public IDispatch getNames() throws ComException {
        final IDispatchImpl idispatchImpl = new IDispatchImpl();
        // Slot 10 fills a plain IDispatchImpl, which is returned without a narrower type.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { (idispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)idispatchImpl) });
        return (IDispatch)idispatchImpl;
    }
    
    public DispatchItem(final CLSID clsid, final ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }
    
    @Override
    public ViewDispatch3 getFormats() throws ComException {
        final ComDispatchStream k = new ComDispatchStream();
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { (k == null) ? PTR_NULL : new Pointer((Parameter)k) });
        return (ViewDispatch3)k;
    }
    
    @Override
    public WorkbookDispatch2 getSheets() throws ComException {
        final ContainerDispatchImpl containerDispatchImpl = new ContainerDispatchImpl();
        // ContainerDispatchImpl receives the WorkbookDispatch2 result from slot 7, the lowest slot
        // in use.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { (containerDispatchImpl == null) ? PTR_NULL : new Pointer((Parameter)containerDispatchImpl) });
        return (WorkbookDispatch2)containerDispatchImpl;
    }
    
    /**
     * Wraps an interface that has already been obtained; the superclass constructor may throw
     * ComException.
     */
    public DispatchItem(final IUnknown unknown) throws ComException {
        super(unknown);
    }
    
    @Override
    public Object clone() {
        // Creates the copy through the protected constructor, passing this instance.
        return new DispatchItem((IUnknownImpl)this);
    }
}
