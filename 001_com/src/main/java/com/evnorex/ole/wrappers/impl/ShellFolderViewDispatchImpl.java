package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.ShellFolderViewDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ShellFolderViewDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ShellFolderViewDispatchImpl extends IDispatchImpl implements ShellFolderViewDispatch {

    public ShellFolderViewDispatchImpl() {
    }

    public ShellFolderViewDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ShellFolderViewDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ShellFolderViewDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ShellFolderViewDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new ShellFolderViewDispatchImpl(this);
    }
}
