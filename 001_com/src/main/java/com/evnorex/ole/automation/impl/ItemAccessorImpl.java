package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ItemAccessor;
import com.evnorex.automation.dispatch2.LanguageId;
import com.evnorex.automation.dispatch2.SortOrder;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ItemAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemAccessorImpl extends IDispatchImpl implements ItemAccessor {

    public ItemAccessorImpl() {
    }

    public ItemAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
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
    public Int getItemCount(SortOrder p0) throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isAvailable(LanguageId p0) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ItemAccessorImpl(this);
    }
}
