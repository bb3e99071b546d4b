package com.evnorex.platform.windows.ole.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * An automation object that a virtual table hands out through an out pointer: it only holds the
 * interface pointer.
 */
public class ObjectDispatch extends IDispatchImpl {

    public ObjectDispatch() {
    }

    public ObjectDispatch(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new ObjectDispatch(this);
    }
}