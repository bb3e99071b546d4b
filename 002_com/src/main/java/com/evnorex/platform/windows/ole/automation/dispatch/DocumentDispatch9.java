package com.evnorex.platform.windows.ole.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * An automation object that a virtual table hands out through an out pointer: it only holds the
 * interface pointer.
 */
public class DocumentDispatch9 extends IDispatchImpl {

    public DocumentDispatch9() {
    }

    public DocumentDispatch9(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new DocumentDispatch9(this);
    }
}