package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The DocumentDispatch that the callers' out pointers are filled into.
 */
public final class DocumentDispatchImpl extends DocumentDispatch {

    public DocumentDispatchImpl() {
    }

    protected DocumentDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new DocumentDispatchImpl(this);
    }
}
