package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.AutoSheet;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface AutoSheet: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationObject4 extends IDispatchImpl implements AutoSheet {

    public ApplicationObject4() {
    }

    public ApplicationObject4(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationObject4(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationObject4(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationObject4(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new ApplicationObject4(this);
    }
}
