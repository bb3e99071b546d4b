package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of an Outlook COM object: created empty, the native call fills it through a pointer.
 */
public class SelectionImpl extends IDispatchImpl implements com.evnorex.personal.outlook.api.SelectionWrapper {
    public SelectionImpl() {
    }

    public SelectionImpl(IUnknownImpl that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public SelectionImpl(IUnknown that) throws com.jniwrapper.win32.com.ComException {
        super(that);
    }

    public Object clone() {
        return new SelectionImpl(this);
    }
}
