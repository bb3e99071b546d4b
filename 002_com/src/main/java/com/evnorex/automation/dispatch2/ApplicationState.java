package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Task;
import com.evnorex.ole.automation2.WorkbookDispatch2;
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
 * Wrapper of the COM interface Chart: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ApplicationState extends IDispatchImpl implements Chart
{
    public ApplicationState()
    {
    }

    public ApplicationState(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ApplicationState(IUnknown that) throws ComException
    {
        super(that);
    }

    public ApplicationState(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ApplicationState(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ApplicationState(this);
    }

    public void setLevel(Int32 level) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {level});
    }

    public WorkbookDispatch2 getApplication() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getItems() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getItemList() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Task getTask(Variant index) throws ComException
    {
        DispatchElement result = new DispatchElement();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {index == null ? PTR_NULL : new Const(index), new Pointer(result)});
        return result;
    }

    public Task getCurrentTask() throws ComException
    {
        DispatchElement result = new DispatchElement();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
