package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.OptionsDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface OptionsDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class OptionsDispatchImpl extends IDispatchImpl implements OptionsDispatch {

    public OptionsDispatchImpl() {
    }

    public OptionsDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public OptionsDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new OptionsDispatchImpl(this);
    }
}
