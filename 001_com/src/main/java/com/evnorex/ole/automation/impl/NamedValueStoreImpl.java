package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.NamedValueStore;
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
 * Wrapper of the COM interface NamedValueStore: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class NamedValueStoreImpl extends IDispatchImpl implements NamedValueStore {

    public NamedValueStoreImpl() {
    }

    public NamedValueStoreImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public NamedValueStoreImpl(IUnknown that) throws ComException {
        super(that);
    }

    public NamedValueStoreImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public NamedValueStoreImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setNamedValue(BStr p0, BStr p1) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{p0, p1});
    }

    @Override
    public void addNamedValue(BStr p0, BStr p1) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{p0, p1});
    }

    @Override
    public void removeValue(BStr p0) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{p0});
    }

    @Override
    public void clearValue(BStr p0) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{p0});
    }

    @Override
    public Object clone() {
        return new NamedValueStoreImpl(this);
    }
}
