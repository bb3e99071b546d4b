package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.ModeDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface ModeDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class ModeDispatchImpl extends IDispatchImpl implements ModeDispatch {

    public ModeDispatchImpl() {
    }

    public ModeDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ModeDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new ModeDispatchImpl(this);
    }
}
