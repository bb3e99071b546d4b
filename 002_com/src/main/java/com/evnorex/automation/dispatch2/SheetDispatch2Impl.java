package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.WorkbookInterface;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface SheetDispatch2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class SheetDispatch2Impl extends IDispatchImpl implements SheetDispatch2
{
    public SheetDispatch2Impl()
    {
    }

    public SheetDispatch2Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public SheetDispatch2Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public SheetDispatch2Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public SheetDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new SheetDispatch2Impl(this);
    }

    public Document5 getCells() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookInterface getRange(Variant cell) throws ComException
    {
        DocumentDispatch4 result = new DocumentDispatch4();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {cell == null ? PTR_NULL : new Const(cell), new Pointer(result)});
        return result;
    }

    public OfficeConstants getApplication() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookInterface getRangeArea(Variant first, Variant second, Variant third, Variant fourth) throws ComException
    {
        DocumentDispatch4 result = new DocumentDispatch4();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {first == null ? PTR_NULL : new Const(first), second == null ? PTR_NULL : new Const(second), third == null ? PTR_NULL : new Const(third), fourth == null ? PTR_NULL : new Const(fourth), new Pointer(result)});
        return result;
    }

    public Int32 getIndex() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getName() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 index) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {index});
    }
}
