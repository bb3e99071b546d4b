package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.RootDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface RootDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class RootDispatchImpl extends IDispatchImpl implements RootDispatch {

    public RootDispatchImpl() {
    }

    public RootDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RootDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new RootDispatchImpl(this);
    }
}
