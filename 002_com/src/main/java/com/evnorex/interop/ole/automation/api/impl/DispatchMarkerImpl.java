package com.evnorex.interop.ole.automation.api.impl;

import com.evnorex.ole.automation.DispatchMarkerA;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DispatchMarkerA: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DispatchMarkerImpl extends IDispatchImpl implements DispatchMarkerA {

    public DispatchMarkerImpl() {
    }

    public DispatchMarkerImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DispatchMarkerImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DispatchMarkerImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DispatchMarkerImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new DispatchMarkerImpl(this);
    }
}
