package com.evnorex.desktop.ole.com.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * An automation object that a virtual table hands out through an out pointer: it only holds the
 * interface pointer.
 */
public class EntitySetImpl extends IDispatchImpl {

    public EntitySetImpl() {
    }

    public EntitySetImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new EntitySetImpl(this);
    }
}