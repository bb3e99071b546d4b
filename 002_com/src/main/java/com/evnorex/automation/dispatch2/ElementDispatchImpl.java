package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The ElementDispatch that the callers' out pointers are filled into.
 */
public final class ElementDispatchImpl extends ElementDispatch {

    public ElementDispatchImpl() {
    }

    protected ElementDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new ElementDispatchImpl(this);
    }
}
