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
public class Settings2 extends IDispatchImpl {

    public Settings2() {
    }

    public Settings2(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Settings2(IUnknown that) throws ComException {
        super(that);
    }

    public Settings2(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Settings2(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new Settings2(this);
    }
}
