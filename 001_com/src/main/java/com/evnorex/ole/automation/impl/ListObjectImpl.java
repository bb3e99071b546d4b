package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ListObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ListObject: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ListObjectImpl extends IDispatchImpl implements ListObject {

    public ListObjectImpl() {
    }

    public ListObjectImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ListObjectImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ListObjectImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ListObjectImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new ListObjectImpl(this);
    }
}
