package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * An automation object that a virtual table hands out through an out pointer: it only holds the
 * interface pointer.
 */
public class DocumentView extends IDispatchImpl implements com.evnorex.ole.automation.IChartBase {

    public DocumentView() {
    }

    public DocumentView(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentView(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public Object clone() {
        return new DocumentView(this);
    }
}
