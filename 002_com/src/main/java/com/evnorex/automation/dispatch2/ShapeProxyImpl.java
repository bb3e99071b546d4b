package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The ShapeProxy that the session's calls fill through their out pointer.
 */
public final class ShapeProxyImpl extends ShapeProxy {

    public ShapeProxyImpl() {
    }

    protected ShapeProxyImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new ShapeProxyImpl(this);
    }
}
