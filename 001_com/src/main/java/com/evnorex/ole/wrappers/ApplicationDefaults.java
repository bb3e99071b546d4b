package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * A dispatch object of the Office object model, held by pointer in vtable calls.
 */
public class ApplicationDefaults extends IDispatchImpl {

    public ApplicationDefaults() {
    }

    public ApplicationDefaults(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDefaults(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDefaults(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDefaults(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new ApplicationDefaults(this);
    }
}
