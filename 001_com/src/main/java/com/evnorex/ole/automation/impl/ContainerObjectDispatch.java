package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ContainerObject;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ContainerObject: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ContainerObjectDispatch extends IDispatchImpl implements ContainerObject {

    public ContainerObjectDispatch() {
    }

    public ContainerObjectDispatch(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ContainerObjectDispatch(IUnknown that) throws ComException {
        super(that);
    }

    public ContainerObjectDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ContainerObjectDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new ContainerObjectDispatch(this);
    }
}
