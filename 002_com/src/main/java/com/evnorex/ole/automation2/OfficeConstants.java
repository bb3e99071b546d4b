package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * A plain dispatch object of the Office object model (the Parent and similar properties hand it out).
 */
public class OfficeConstants extends IDispatchImpl {

    public OfficeConstants() {
    }

    public OfficeConstants(IUnknownImpl that) throws ComException {
        super(that);
    }

    public OfficeConstants(IUnknown that) throws ComException {
        super(that);
    }

    public OfficeConstants(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public OfficeConstants(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new OfficeConstants(this);
    }
}
