package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.InfoDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface InfoDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class InfoDispatchImpl extends IDispatchImpl implements InfoDispatch {

    public InfoDispatchImpl() {
    }

    public InfoDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public InfoDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new InfoDispatchImpl(this);
    }
}
