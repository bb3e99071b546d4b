package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ImportWorker;
import com.evnorex.automation.dispatch2.ItemAutomation;
import com.evnorex.ole.automation.impl.ItemAutomationImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ImportWorker: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ImportWorkerImpl extends IDispatchImpl implements ImportWorker {

    public ImportWorkerImpl() {
    }

    public ImportWorkerImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ImportWorkerImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ImportWorkerImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ImportWorkerImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getWindowHandle() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool Light) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{Light});
    }

    @Override
    public ItemAutomation invokeMethod(Variant[] params) throws ComException {
        ItemAutomationImpl result = new ItemAutomationImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) params), new Pointer(result)});
        return result;
    }

    @Override
    public ItemAutomation getItem(Variant Index) throws ComException {
        ItemAutomationImpl result = new ItemAutomationImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Index, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void release() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public Object clone() {
        return new ImportWorkerImpl(this);
    }
}
