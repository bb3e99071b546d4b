package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.ShellFolderItemDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ShellFolderItemDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ShellFolderItemDispatchImpl extends IDispatchImpl implements ShellFolderItemDispatch {

    public ShellFolderItemDispatchImpl() {
    }

    public ShellFolderItemDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ShellFolderItemDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ShellFolderItemDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ShellFolderItemDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new ShellFolderItemDispatchImpl(this);
    }
}
