package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.automation.impl.ApplicationInterface2Impl;

/**
 * Base of the automation wrappers that extend it: holds the interface pointer and the application
 * interface slots (ApplicationInterface2); each subclass calls the virtual table slots it adds.
 */
public class ComRangeBase extends ApplicationInterface2Impl {

    public ComRangeBase() {
    }

    protected ComRangeBase(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComRangeBase(IUnknown that) throws ComException {
        super(that);
    }

    public ComRangeBase(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public ComRangeBase(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException {
        super(clsid, outer, ctx);
    }
}
