package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The ElementDispatch5 that the callers' out pointers are filled into.
 */
public final class ElementDispatch5Impl extends ElementDispatch5 {

    public ElementDispatch5Impl() {
    }

    protected ElementDispatch5Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new ElementDispatch5Impl(this);
    }
}
