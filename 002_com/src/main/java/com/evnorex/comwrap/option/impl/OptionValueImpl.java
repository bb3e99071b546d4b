package com.evnorex.comwrap.option.impl;

import com.evnorex.comwrap.option.OptionValue;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface OptionValue; the document wrappers fill it through an out pointer.
 */
public class OptionValueImpl extends IDispatchImpl implements OptionValue {

    public OptionValueImpl() {
    }

    public OptionValueImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new OptionValueImpl(this);
    }
}
