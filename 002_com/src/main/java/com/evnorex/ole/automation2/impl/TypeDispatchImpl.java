package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.TypeDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface TypeDispatch: the wrappers receive it through an out pointer and pass it on.
 */
public class TypeDispatchImpl extends IDispatchImpl implements TypeDispatch {

    public TypeDispatchImpl() {
    }

    public TypeDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public TypeDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new TypeDispatchImpl(this);
    }
}
