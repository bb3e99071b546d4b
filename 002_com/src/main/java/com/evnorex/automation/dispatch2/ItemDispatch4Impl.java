package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The ItemDispatch4 that the callers' out pointers are filled into.
 */
public final class ItemDispatch4Impl extends ItemDispatch4 {

    public ItemDispatch4Impl() {
    }

    protected ItemDispatch4Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new ItemDispatch4Impl(this);
    }
}
