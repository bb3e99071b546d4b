package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.Cell2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Cell2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Cell2Impl extends IDispatchImpl implements Cell2 {

    public Cell2Impl() {
    }

    public Cell2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Cell2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Cell2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Cell2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new Cell2Impl(this);
    }
}
