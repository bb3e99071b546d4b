package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.WindowDispatch;
import com.evnorex.ole.automation.ComEnumB;
import com.evnorex.ole.automation.FontDispatch;
import com.evnorex.ole.automation.ListDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ListDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ListDispatchImpl extends IDispatchImpl implements ListDispatch {

    public ListDispatchImpl() {
    }

    public ListDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ListDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ListDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ListDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumB getPosition() throws ComException {
        ComEnumB result = new ComEnumB();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addItems(FontDispatch[] items) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items)});
    }

    @Override
    public void addItem(FontDispatch item) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public FontDispatch getSelected() throws ComException {
        WindowDispatch result = new WindowDispatch();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ListDispatchImpl(this);
    }
}
