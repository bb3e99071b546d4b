package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * A dispatch object of the Office object model, held by pointer in vtable calls.
 */
public class AddIns extends IDispatchImpl {

    public AddIns() {
    }

    public AddIns(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AddIns(IUnknown that) throws ComException {
        super(that);
    }

    public AddIns(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AddIns(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new AddIns(this);
    }
}
