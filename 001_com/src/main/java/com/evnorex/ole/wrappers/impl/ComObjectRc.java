package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DispatchElement;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.Chart;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Task;
import com.evnorex.ole.automation2.WorkbookDispatch2;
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
 * Wrapper of the COM interface Chart: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComObjectRc extends IDispatchImpl implements Chart {

    public ComObjectRc() {
    }

    public ComObjectRc(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComObjectRc(IUnknown that) throws ComException {
        super(that);
    }

    public ComObjectRc(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComObjectRc(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setLevel(Int32 level) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{level});
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getItems() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getItemList() throws ComException {
        ItemList result = new ItemList();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Task getTask(Variant index) throws ComException {
        DispatchElement result = new DispatchElement();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Task getCurrentTask() throws ComException {
        DispatchElement result = new DispatchElement();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComObjectRc(this);
    }
}
