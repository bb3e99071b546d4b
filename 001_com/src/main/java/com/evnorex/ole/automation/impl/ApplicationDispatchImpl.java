package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationDispatch;
import com.evnorex.ole.automation.ComValueAccessor;
import com.evnorex.ole.automation.PropertyInterface;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.jniwrapper.ComplexArray;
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
 * Wrapper of the COM interface ApplicationDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers. The wrappers of the interfaces
 * that extend ApplicationDispatch extend this class.
 */
public class ApplicationDispatchImpl extends IDispatchImpl implements ApplicationDispatch {

    public ApplicationDispatchImpl() {
    }

    public ApplicationDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setValue(Variant obj) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue(Variant obj) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{obj, new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getDocument() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runMacro() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getItemByName(BStr obj, Variant n) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public void invokeWithArgs(Variant args, Variant n) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{args, n});
    }

    @Override
    public ComValueAccessor getItemByIndex(Int32 obj, Variant n) throws ComException {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowArray(IUnknown[] obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) obj), n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowItem(IUnknown obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{obj == null ? PTR_NULL : (Parameter) obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationDispatchImpl(this);
    }
}
