package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.IDispatchRange;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface IDispatchRange: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IDispatchRangeImpl extends IDispatchImpl implements IDispatchRange {

    public IDispatchRangeImpl() {
    }

    public IDispatchRangeImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IDispatchRangeImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IDispatchRangeImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IDispatchRangeImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new IDispatchRangeImpl(this);
    }
}
