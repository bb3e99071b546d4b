package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.PluginDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface PluginDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class PluginDispatchImpl extends IDispatchImpl implements PluginDispatch {

    public PluginDispatchImpl() {
    }

    public PluginDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public PluginDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new PluginDispatchImpl(this);
    }
}
