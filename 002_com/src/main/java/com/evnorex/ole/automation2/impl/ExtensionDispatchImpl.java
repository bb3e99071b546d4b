package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.ExtensionDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface ExtensionDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class ExtensionDispatchImpl extends IDispatchImpl implements ExtensionDispatch {

    public ExtensionDispatchImpl() {
    }

    public ExtensionDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ExtensionDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new ExtensionDispatchImpl(this);
    }
}
