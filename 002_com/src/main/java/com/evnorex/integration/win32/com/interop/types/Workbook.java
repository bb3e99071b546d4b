package com.evnorex.integration.win32.com.interop.types;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * An automation object that a virtual table hands out through an out pointer: it only holds the
 * interface pointer.
 */
public class Workbook extends IDispatchImpl {

    public Workbook() {
    }

    public Workbook(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new Workbook(this);
    }
}