/*
 * Drives a COM interface through nine vtable slots, 7 to 15, named by the constants below. Getters
 * allocate an empty holder of the result type (FolderImpl, Int32, ObjectDispatch2, IUnknownImpl or
 * RowProxy), pass a Pointer to it after any input arguments, and return it once the native call
 * has filled it. setType, update and setPage pass only their Variants and return nothing. Methods
 * are declared in a different order from their slots, so the constants, not the layout of this
 * file, decide which native method each one reaches.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComFlagSet;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation.IObjectItem;
import com.evnorex.ole.automation.ItemCollection;

public final class VariantDispatch extends IDispatchImpl
        implements com.evnorex.ole.automation.IPageSetup2 {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));
    /**
     * Индекс метода <code>getWorkbookInterface</code> в <code>VTable</code>.
     */
    private static final int WORKBOOK_INTERFACE_INDEX = 7;
    /**
     * Индекс метода <code>getValue</code> в <code>VTable</code>.
     */
    private static final int VALUE_INDEX = 8;
    /**
     * Индекс метода <code>getItem</code> в <code>VTable</code>.
     */
    private static final int ITEM_INDEX = 9;
    /**
     * Индекс метода <code>getItemAt</code> в <code>VTable</code>.
     */
    private static final int ITEM_AT_INDEX = 10;
    /**
     * Индекс метода <code>getUnknown</code> в <code>VTable</code>.
     */
    private static final int UNKNOWN_INDEX = 11;
    /**
     * Индекс метода <code>setType</code> в <code>VTable</code>.
     */
    private static final int TYPE_INDEX = 12;
    /**
     * Индекс метода <code>getItems</code> в <code>VTable</code>.
     */
    private static final int ITEMS_INDEX = 13;
    /**
     * Индекс метода <code>update</code> в <code>VTable</code>.
     */
    private static final int UPDATE_INDEX = 14;
    /**
     * Индекс метода <code>setPage</code> в <code>VTable</code>.
     */
    private static final int PAGE_INDEX = 15;

    /** Стандартный конструктор. */
    public VariantDispatch() {
    }

    public VariantDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    public VariantDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public VariantDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    protected VariantDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    @Override
    public Object clone() {
        return new VariantDispatch(this);
    }

    public DispatchWorkbookInterface getWorkbookInterface() throws ComException {
        FolderImpl workbookInterface = new FolderImpl();

        // Slot 7 is the first after the seven IDispatch slots, 0 to 6. The FolderImpl holder is
        // returned typed as DispatchWorkbookInterface.
        invokeStandardVirtualMethod(WORKBOOK_INTERFACE_INDEX, (byte) 2,
                new Parameter[] { workbookInterface == null ? PTR_NULL : new Pointer(workbookInterface) }
        );

        return workbookInterface;
    }

    public IObjectItem getItem(Variant Target) throws ComException {
        ObjectDispatch2 item = new ObjectDispatch2();

        // Target goes first, then the ObjectDispatch2 holder that the native method fills.
        invokeStandardVirtualMethod(ITEM_INDEX, (byte) 2,
                new Parameter[] { Target, item == null ? PTR_NULL : new Pointer(item) }
        );

        return item;
    }

    public IObjectItem getItemAt(Variant Sh) throws ComException {
        ObjectDispatch2 item = new ObjectDispatch2();

        // Same signature as getItem but at slot 10, so the two differ only by ITEM_AT_INDEX versus
        // ITEM_INDEX.
        invokeStandardVirtualMethod(ITEM_AT_INDEX, (byte) 2,
                new Parameter[] { Sh, item == null ? PTR_NULL : new Pointer(item) }
        );

        return item;
    }

    public IUnknown getUnknown() throws ComException {
        IUnknownImpl unknown = new IUnknownImpl();

        // Slot 11 fills a plain IUnknownImpl, so only IUnknown is known about the result.
        invokeStandardVirtualMethod(UNKNOWN_INDEX, (byte) 2,
                new Parameter[] { unknown == null ? PTR_NULL : new Pointer(unknown) }
        );

        return unknown;
    }

    public void setType(Variant type) throws ComException {
        // Input only: the Variant is the whole argument list and nothing comes back unless
        // ComException is thrown.
        invokeStandardVirtualMethod(TYPE_INDEX, (byte) 2,
                new Parameter[] {type}
        );
    }

    public ItemCollection getItems(ComFlagSet object) throws ComException {
        RowProxy items = new RowProxy();

        // ComFlagSet is stored in a Parameter array, so it is itself a Parameter and goes in as
        // given, ahead of the RowProxy holder.
        invokeStandardVirtualMethod(ITEMS_INDEX, (byte) 2,
                new Parameter[] {
                object,
                items == null ? PTR_NULL : new Pointer(items)
        }
        );

        return items;
    }

    public Int32 getValue() throws ComException {
        Int32 value = new Int32();

        // Declared after getItems but bound to slot 8, between getWorkbookInterface and getItem.
        invokeStandardVirtualMethod(VALUE_INDEX, (byte) 2,
                new Parameter[] {
                value == null ? PTR_NULL : new Pointer(value)
        }
        );

        return value;
    }

    public void update(Variant oldPage, Variant newPage) throws ComException {
        // oldPage must come before newPage. Both are Variants, so swapping them still compiles but
        // sends each value to the other native argument.
        invokeStandardVirtualMethod(UPDATE_INDEX, (byte) 2,
                new Parameter[] {oldPage, newPage}
        );
    }

    public void setPage(Variant newPage) throws ComException {
        // Slot 15 is the highest in this class: one Variant in, nothing out.
        invokeStandardVirtualMethod(PAGE_INDEX, (byte) 2,
                new Parameter[] {newPage}
        );
    }

    public IID getIID() {
        // Shared by all instances, and built once when the class loads.
        return iid;
    }
}
