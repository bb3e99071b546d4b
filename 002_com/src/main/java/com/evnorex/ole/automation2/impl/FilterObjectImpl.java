package com.evnorex.ole.automation2.impl;

import com.evnorex.ole.automation2.FilterObject;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;

/**
 * Wrapper of the COM interface FilterObject: the wrappers receive it through an out pointer and pass it on.
 */
public class FilterObjectImpl extends IDispatchImpl implements FilterObject {

    public FilterObjectImpl() {
    }

    public FilterObjectImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public FilterObjectImpl(IUnknown that) throws ComException {
        super(that);
    }

    public Object clone() {
        return new FilterObjectImpl(this);
    }
}
