package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * A dispatch object of the Office object model, held by pointer in vtable calls.
 */
public class ZApplication extends IDispatchImpl {

    public ZApplication() {
    }

    public ZApplication(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ZApplication(IUnknown that) throws ComException {
        super(that);
    }

    public ZApplication(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ZApplication(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new ZApplication(this);
    }
}
