/*
 * Exposes a workbook-like COM interface as Java calls, each mapped to a fixed vtable slot from 7
 * to 26, after the seven slots that IUnknown and IDispatch take. Every getter creates an empty
 * wrapper of the matching Java type, passes it by pointer as the last argument, and returns it
 * once the native call has written the interface into it. getItem and findItem send their Int32
 * argument ahead of that out-pointer, matching the native parameter order, and close takes no
 * arguments. The returned wrappers, such as CollectionDispatch, BoolDispatch and
 * TextPropertyWrapper, are the sibling dispatch classes, so one call chain walks from this object
 * into the others.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComFlagHolder;
import com.evnorex.ole.automation.IComVariantHolder;
import com.evnorex.ole.automation.IDisplayUnit;
import com.evnorex.ole.automation.IWordStylesDispatch;
import com.evnorex.ole.automation.NameCollection;
import com.evnorex.ole.automation.ReferenceHolder;
import com.evnorex.ole.automation.TextValueDispatch;
import com.evnorex.ole.automation.VariantHolder2;
import com.evnorex.ole.automation.Workbook;
import unnamed.StringDecryptor;

/**
 * COM wrapper that calls {@link Workbook} through its vtable slots.
 */
public final class ConnectionDispatch
        extends IDispatchImpl
        implements Workbook {
    /**
     * Public programmatic identifier for the COM class this wrapper can be created from.
     */
    public static final String progId = StringDecryptor
            .decrypt("");

    /**
     * Interface id for this wrapper, created once and shared by every instance through getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID
            .create(StringDecryptor.decrypt(""));

    @Override
    public Int32 getCount() throws ComException {
        // A fresh Int32 receives the count through the pointer; the returned value is only
        // meaningful once the call has not thrown ComException.
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public ComFlagHolder getLinks() throws ComException {
        // Several getters here return the same BoolDispatch type, so callers can tell the results
        // apart only by which method produced them, not by their Java class.
        BoolDispatch result = new BoolDispatch();
        invokeStandardVirtualMethod(12 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    /**
     * Creates the COM object for the given CLSID inside the given class context, with impl passed
     * on to the superclass alongside them.
     */
    public ConnectionDispatch(CLSID clsid, IUnknownImpl impl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, impl, clsCtx);
    }

    @Override
    public ComFlagHolder getItem(Int32 index) throws ComException {
        BoolDispatch result = new BoolDispatch();
        // Argument order matters: the index comes first and the out-pointer last, so swapping them
        // would make the native side write into the Int32.
        invokeStandardVirtualMethod(8 + 0x0, (byte) 2,
                new Parameter[] { index,
                        result == null ? PTR_NULL
                                : new Pointer(result) });
        return result;
    }

    @Override
    public VariantHolder2 getWorksheets() throws ComException {
        ValueWrapper result = new ValueWrapper();
        invokeStandardVirtualMethod(20 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public TextValueDispatch getRange() throws ComException {
        TextPropertyWrapper result = new TextPropertyWrapper();
        invokeStandardVirtualMethod(14 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public TextValueDispatch getSelection() throws ComException {
        TextPropertyWrapper result = new TextPropertyWrapper();
        invokeStandardVirtualMethod(13 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public VariantHolder2 getAddins() throws ComException {
        ValueWrapper result = new ValueWrapper();
        invokeStandardVirtualMethod(19 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public void close() throws ComException {
        // Takes no parameters and returns nothing, so failure shows up only as a ComException from
        // the call.
        invokeStandardVirtualMethod(25 + 0x0, (byte) 2,
                new Parameter[] {});

    }

    @Override
    public IWordStylesDispatch getComments() throws ComException {
        RangeImpl result = new RangeImpl();
        invokeStandardVirtualMethod(23 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    /**
     * Wraps an interface pointer that already exists instead of creating a new COM object.
     */
    public ConnectionDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /**
     * Reports the interface id the wrapper is bound to; every instance returns the same static
     * object.
     */
    public IID getIID() {
        return iid;
    }

    @Override
    public ComFlagHolder getPivots() throws ComException {
        BoolDispatch result = new BoolDispatch();
        invokeStandardVirtualMethod(9 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    /**
     * Leaves the wrapper empty so it can serve as an out-parameter target that a native getter
     * fills.
     */
    public ConnectionDispatch() {
    }

    @Override
    public ReferenceHolder getValidation() throws ComException {
        ObjectProxy result = new ObjectProxy();
        invokeStandardVirtualMethod(10 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    public ConnectionDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public IComVariantHolder getApplication() throws ComException {
        // ComVariantHolder is filled the same way as the other results, through a pointer to the
        // empty instance.
        ComVariantHolder result = new ComVariantHolder();
        invokeStandardVirtualMethod(15 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public ComFlagHolder findItem(Int32 value) throws ComException {
        BoolDispatch result = new BoolDispatch();
        // Same shape as getItem, with the Int32 sent before the out-pointer, but it goes to slot
        // 26 rather than slot 8, so the two reach different native methods.
        invokeStandardVirtualMethod(26 + 0x0, (byte) 2,
                new Parameter[] { value,
                        result == null ? PTR_NULL
                                : new Pointer(result) });
        return result;
    }

    @Override
    public IDisplayUnit getStyles() throws ComException {
        NamedObject result = new NamedObject();
        invokeStandardVirtualMethod(16 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    /**
     * Used by clone, which passes this wrapper so the copy is built from the same interface state.
     */
    protected ConnectionDispatch(IUnknownImpl unk) throws ComException {
        super(unk);
    }

    @Override
    public NameCollection getQueries() throws ComException {
        // Returns a CollectionDispatch, whose own methods then call the collection interface
        // through its vtable slots.
        CollectionDispatch result = new CollectionDispatch();
        invokeStandardVirtualMethod(21 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public ComFlagHolder getNames() throws ComException {
        BoolDispatch result = new BoolDispatch();
        invokeStandardVirtualMethod(11 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public TextValueDispatch getActiveSheet() throws ComException {
        TextPropertyWrapper result = new TextPropertyWrapper();
        invokeStandardVirtualMethod(18 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public Object clone() {
        // Passing this resolves to the protected IUnknownImpl constructor because it is the most
        // specific overload that applies.
        return new ConnectionDispatch(this);
    }

    @Override
    public IWordStylesDispatch getCharts() throws ComException {
        RangeImpl result = new RangeImpl();
        invokeStandardVirtualMethod(17 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public TextValueDispatch getWindow() throws ComException {
        TextPropertyWrapper result = new TextPropertyWrapper();
        // TextPropertyWrapper is the result type for four getters here, reached through slots 13,
        // 14, 18 and 22.
        invokeStandardVirtualMethod(22 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

    @Override
    public ComFlagHolder getParent() throws ComException {
        BoolDispatch result = new BoolDispatch();
        // Slot 24 is the last getter slot; close at 25 and findItem at 26 follow it.
        invokeStandardVirtualMethod(24 + 0x0, (byte) 2,
                new Parameter[] { result == null ? PTR_NULL
                        : new Pointer(result) });
        return result;
    }

}
