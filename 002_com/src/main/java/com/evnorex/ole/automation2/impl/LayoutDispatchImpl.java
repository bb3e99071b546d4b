package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.LayoutDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface LayoutDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class LayoutDispatchImpl extends IDispatchImpl implements LayoutDispatch {

    public LayoutDispatchImpl() {
    }

    public LayoutDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public LayoutDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new LayoutDispatchImpl(this);
    }
}
