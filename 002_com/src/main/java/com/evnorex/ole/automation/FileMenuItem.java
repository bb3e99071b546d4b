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
public class FileMenuItem extends IDispatchImpl {

    public FileMenuItem() {
    }

    public FileMenuItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    public FileMenuItem(IUnknown that) throws ComException {
        super(that);
    }

    public FileMenuItem(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public FileMenuItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new FileMenuItem(this);
    }
}
