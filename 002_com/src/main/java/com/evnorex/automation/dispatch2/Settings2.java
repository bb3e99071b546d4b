package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.SheetDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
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

/**
 * Wrapper of the COM interface ShapeDispatch3: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class Settings2 extends IDispatchImpl implements com.evnorex.ole.automation2.ShapeDispatch3
{
    public Settings2()
    {
    }

    public Settings2(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public Settings2(IUnknown that) throws ComException
    {
        super(that);
    }

    public Settings2(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public Settings2(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new Settings2(this);
    }

    public com.evnorex.automation.dispatch2.ItemList getItems() throws ComException
    {
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetDispatch3 getSheet(Variant value) throws ComException
    {
        ComNode result = new ComNode();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 value) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {value});
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CollectionObject getCollection() throws ComException
    {
        CollectionObject result = new CollectionObject();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getSource() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetDispatch3 getSheetNamed(BStr name, ColorEnum kind, Variant first, Variant second) throws ComException
    {
        ComNode result = new ComNode();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), kind, first == null ? PTR_NULL : new Const(first), second == null ? PTR_NULL : new Const(second), new Pointer(result)});
        return result;
    }
}
