package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The FrameDispatch3 that the callers' out pointers are filled into.
 */
public final class FrameDispatch3Impl extends FrameDispatch3 {

    public FrameDispatch3Impl() {
    }

    protected FrameDispatch3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new FrameDispatch3Impl(this);
    }
}
