package com.evnorex.automation.dispatch;

import com.evnorex.interop.ole.automation.api.impl.CellDispatchImpl;
import com.evnorex.ole.automation.CellDispatch;
import com.evnorex.ole.automation.Item;
import com.evnorex.ole.automation.SheetInterface;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface SheetInterface: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ObjectHandleE extends IDispatchImpl implements SheetInterface
{
    public ObjectHandleE()
    {
    }

    public ObjectHandleE(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ObjectHandleE(IUnknown that) throws ComException
    {
        super(that);
    }

    public ObjectHandleE(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ObjectHandleE(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ObjectHandleE(this);
    }

    public IUnknown getOwner() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.WorkbookDispatch getCollection() throws ComException
    {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CellDispatch getRanges() throws ComException
    {
        CellDispatchImpl result = new CellDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CellDispatch getCells() throws ComException
    {
        CellDispatchImpl result = new CellDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CellDispatch getCellByName(Variant optionalRank) throws ComException
    {
        CellDispatchImpl result = new CellDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {optionalRank == null ? PTR_NULL : new Const(optionalRank), new Pointer(result)});
        return result;
    }

    public CellDispatch findCell(Variant text) throws ComException
    {
        CellDispatchImpl result = new CellDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text), new Pointer(result)});
        return result;
    }

    public CellDispatch getShapes() throws ComException
    {
        CellDispatchImpl result = new CellDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Item getFontSet() throws ComException
    {
        Item result = new Item();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getOwnerSheet() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getRowCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CellDispatch getSelected() throws ComException
    {
        CellDispatchImpl result = new CellDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
