package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ChartObject2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ChartObject2 extends IDispatchImpl implements com.evnorex.ole.wrappers.ChartObject2 {

    public ChartObject2() {
    }

    public ChartObject2(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ChartObject2(IUnknown that) throws ComException {
        super(that);
    }

    public ChartObject2(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ChartObject2(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new ChartObject2(this);
    }
}
