package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ImportWorker;
import com.evnorex.ole.automation.impl.ImportWorkerImpl;
import com.evnorex.ole.automation.ApplicationDispatch2;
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
import com.evnorex.ole.automation.Item;

/**
 * Wrapper of the COM interface ApplicationDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationDispatch2Impl extends IDispatchImpl implements ApplicationDispatch2 {

    public ApplicationDispatch2Impl() {
    }

    public ApplicationDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Item getCollection() throws ComException {
        Item result = new Item();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatchItem() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getParentUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getOwnerUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDefaultDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ImportWorker getItemByIndex(Int32 index) throws ComException {
        ImportWorkerImpl result = new ImportWorkerImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public ImportWorker getItemByName(BStr name) throws ComException {
        ImportWorkerImpl result = new ImportWorkerImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public ImportWorker getItemByOrdinal(Int32 ordinal) throws ComException {
        ImportWorkerImpl result = new ImportWorkerImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{ordinal, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ImportWorker openItem(BStr name, Variant option1, Variant option2, Variant option3) throws ComException {
        ImportWorkerImpl result = new ImportWorkerImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{name, option1, option2, option3, new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool getEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(Int32 visible) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public Int32 getVisible() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch2Impl(this);
    }
}
