/*
 * Drives a worksheet-like COM interface by calling native methods at fixed vtable slots, using
 * each slot from 7 through 23 once. Every getter follows one pattern: build an empty holder of the
 * return type (FolderImpl, ComItem, IDispatchImpl, IUnknownImpl, ComWindow2, Int32 or
 * VariantBool), pass a Pointer to it as the final argument, and return it once the native call has
 * filled it. Input arguments come first, in native order. SessionDispatch.getSheet fills an empty
 * ObjectDispatch the same way, so this class also serves as an output holder for other wrappers.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ApplicationObject;
import com.evnorex.ole.automation.DispatchWorkbookInterface;
import com.evnorex.ole.automation2.IWindow;
import com.evnorex.ole.automation.IWorksheet;

public final class ObjectDispatch extends IDispatchImpl
        implements IWorksheet {
    public static final String progId = unnamed.StringDecryptor.decrypt("");
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    /** Стандартный конструктор. */
    public ObjectDispatch() {
    }

    public ObjectDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    public ObjectDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public ObjectDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    protected ObjectDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    @Override
    public Object clone() {
        return new ObjectDispatch(this);
    }

    @Override
    public DispatchWorkbookInterface getChart() throws ComException {
        FolderImpl chart = new FolderImpl();

        // Slot 7 is the first past the seven IDispatch slots, 0 through 6. The FolderImpl starts
        // unbound and is returned only if the call does not throw ComException.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[] { chart == null ? PTR_NULL : new Pointer(chart) }
        );

        return chart;
    }

    @Override
    public IDispatch getNames() throws ComException {
        // A bare IDispatchImpl is the holder, so the result is typed only as IDispatch.
        IDispatchImpl names = new IDispatchImpl();

        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[] { names == null ? PTR_NULL : new Pointer(names) }
        );

        return names;
    }

    @Override
    public Int32 getIndexValue() throws ComException {
        Int32 indexInt = new Int32();

        // Slot 9 writes a 32-bit integer into the new Int32.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[] { indexInt == null ? PTR_NULL : new Pointer(indexInt) }
        );

        return indexInt;
    }

    @Override
    public ApplicationObject getRangeByArg(Variant ix) throws ComException {
        ComItem ws = new ComItem();

        // ix precedes the holder, matching the native argument order. A fresh ComItem is filled on
        // each call, so two calls give two distinct wrappers.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[] {
                ix,
                ws == null ? PTR_NULL : new Pointer(ws)
        }
        );

        return ws;
    }

    @Override
    public void setIndex(Int32 Index) throws ComException {
        // There is no output holder here: Index is passed by value and nothing comes back unless a
        // ComException is thrown.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[] {
                Index
        }
        );
    }

    @Override
    public IWindow getWindow() throws ComException {
        com.evnorex.automation.dispatch2.ComWindow2 window = new com.evnorex.automation.dispatch2.ComWindow2();

        // Slot 16 follows getUnknown's 15 even though this method is declared earlier. The slot
        // number, not the order in this file, picks the native method.
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[] { window == null ? PTR_NULL : new Pointer(window) }
        );

        return window;
    }

    @Override
    public IUnknown getDispatchParent() throws ComException {
        IUnknownImpl column = new IUnknownImpl();

        // Slot 12 fills a plain IUnknownImpl, so only IUnknown is known about the result.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[] { column == null ? PTR_NULL : new Pointer(column) }
        );

        return column;
    }

    @Override
    public ApplicationObject getRangeAt(Variant ix) throws ComException {
        ComItem ws = new ComItem();

        // Same shape as getRangeByArg, but it calls slot 14 instead of 10.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[] {
                ix,
                ws == null ? PTR_NULL : new Pointer(ws)
        }
        );

        return ws;
    }

    @Override
    public ApplicationObject getColumns(Variant RowIndex1) throws ComException {
        ComItem rows = new ComItem();

        // Slot 13 sits between getDispatchParent's 12 and getRangeAt's 14. RowIndex1 goes in
        // before the output holder.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[] {
                RowIndex1,
                rows == null ? PTR_NULL : new Pointer(rows)
        }
        );

        return rows;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl window = new IUnknownImpl();

        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[] { window == null ? PTR_NULL : new Pointer(window) }
        );

        return window;
    }

    @Override
    public ApplicationObject findRange(BStr String, Variant rng, Variant SearchOrder, Variant After) throws ComException {
        ComItem mailItem = new ComItem();

        // Five arguments go in native order: the search text wrapped in Const so it is passed as
        // input only, then three Variants, then the ComItem holder. A null BStr becomes PTR_NULL,
        // so findRange(null, a, b, c) still calls slot 17 with a null first argument.
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[] {
                String == null ? PTR_NULL : new Const(String),
                rng,
                SearchOrder,
                After,
                mailItem == null ? PTR_NULL : new Pointer(mailItem)
        }
        );

        return mailItem;
    }

    @Override
    public VariantBool isInRange(Variant l2, Variant l3) throws ComException {
        VariantBool range = new VariantBool();

        // Slot 18 takes l2 and l3 and writes a COM boolean into the VariantBool holder.
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[] {
                l2,
                l3,
                range == null ? PTR_NULL : new Pointer(range)
        }
        );

        return range;
    }

    @Override
    public void activate() throws ComException {
        // The Parameter array is empty because slot 19 takes no arguments and gives no output.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[] {
        }
        );
    }

    @Override
    public ApplicationObject getCells() throws ComException {
        ComItem cells = new ComItem();

        // Slots 20 through 23 serve getCells, getRows, getUsedRange and getRange in that order,
        // and each fills a fresh ComItem.
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[] { cells == null ? PTR_NULL : new Pointer(cells) }
        );

        return cells;
    }

    @Override
    public ApplicationObject getRows() throws ComException {
        ComItem autoHelp = new ComItem();

        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[] { autoHelp == null ? PTR_NULL : new Pointer(autoHelp) }
        );

        return autoHelp;
    }

    @Override
    public ApplicationObject getUsedRange() throws ComException {
        ComItem autoHelp = new ComItem();

        invokeStandardVirtualMethod(22, (byte) 2,
                new Parameter[] { autoHelp == null ? PTR_NULL : new Pointer(autoHelp) }
        );

        return autoHelp;
    }

    @Override
    public ApplicationObject getRange() throws ComException {
        ComItem autoHelp = new ComItem();

        invokeStandardVirtualMethod(23, (byte) 2,
                new Parameter[] { autoHelp == null ? PTR_NULL : new Pointer(autoHelp) }
        );

        return autoHelp;
    }

    public IID getIID() {
        return iid;
    }
}
