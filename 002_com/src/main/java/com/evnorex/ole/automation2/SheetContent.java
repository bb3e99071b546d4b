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
public class SheetContent extends IDispatchImpl {

    public SheetContent() {
    }

    public SheetContent(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SheetContent(IUnknown that) throws ComException {
        super(that);
    }

    public SheetContent(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SheetContent(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new SheetContent(this);
    }
}
