package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.SortDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface SortDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class SortDispatchImpl extends IDispatchImpl implements SortDispatch {

    public SortDispatchImpl() {
    }

    public SortDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SortDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new SortDispatchImpl(this);
    }
}
