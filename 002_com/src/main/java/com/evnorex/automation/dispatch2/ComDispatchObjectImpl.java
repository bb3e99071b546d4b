package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The ComDispatchObject that the callers' out pointers are filled into.
 */
public final class ComDispatchObjectImpl extends ComDispatchObject {

    public ComDispatchObjectImpl() {
    }

    protected ComDispatchObjectImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new ComDispatchObjectImpl(this);
    }
}
