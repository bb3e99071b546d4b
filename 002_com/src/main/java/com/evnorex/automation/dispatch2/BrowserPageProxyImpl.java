package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * The BrowserPageProxy that the callers' out pointers are filled into.
 */
public final class BrowserPageProxyImpl extends BrowserPageProxy {

    public BrowserPageProxyImpl() {
    }

    protected BrowserPageProxyImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    @Override
    public Object clone() {
        return new BrowserPageProxyImpl(this);
    }
}
