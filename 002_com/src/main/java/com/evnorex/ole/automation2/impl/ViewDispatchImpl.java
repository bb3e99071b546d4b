package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.ViewDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface ViewDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class ViewDispatchImpl extends IDispatchImpl implements ViewDispatch {

    public ViewDispatchImpl() {
    }

    public ViewDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ViewDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new ViewDispatchImpl(this);
    }
}
