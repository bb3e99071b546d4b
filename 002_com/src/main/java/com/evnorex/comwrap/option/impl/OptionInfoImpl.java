package com.evnorex.comwrap.option.impl;

import com.evnorex.comwrap.option.OptionInfo;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface OptionInfo; the document wrappers fill it through an out pointer.
 */
public class OptionInfoImpl extends IDispatchImpl implements OptionInfo {

    public OptionInfoImpl() {
    }

    public OptionInfoImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new OptionInfoImpl(this);
    }
}
