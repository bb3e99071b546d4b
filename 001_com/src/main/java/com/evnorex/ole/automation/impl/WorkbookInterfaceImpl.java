package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.PropertyDispatch;
import com.evnorex.ole.automation.DocumentsInterface;
import com.evnorex.ole.automation.DocumentsInterfaceImpl;
import com.evnorex.ole.automation.IDispatchDateInfo;
import com.evnorex.ole.automation.WorkbookInterface;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface WorkbookInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WorkbookInterfaceImpl extends IDispatchImpl implements WorkbookInterface {

    public WorkbookInterfaceImpl() {
    }

    public WorkbookInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WorkbookInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WorkbookInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WorkbookInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchDateInfo getSeries(Int32 index) throws ComException {
        com.evnorex.ole.automation.impl.IDispatchDateInfoImpl result = new com.evnorex.ole.automation.impl.IDispatchDateInfoImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchDateInfo getSeriesAt(Int32 index) throws ComException {
        com.evnorex.ole.automation.impl.IDispatchDateInfoImpl result = new com.evnorex.ole.automation.impl.IDispatchDateInfoImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentsInterface getAxis() throws ComException {
        DocumentsInterfaceImpl result = new DocumentsInterfaceImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new WorkbookInterfaceImpl(this);
    }
}
