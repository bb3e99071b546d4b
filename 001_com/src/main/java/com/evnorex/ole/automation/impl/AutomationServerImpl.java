package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.AutomationServer;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface AutomationServer: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class AutomationServerImpl extends IDispatchImpl implements AutomationServer {

    public AutomationServerImpl() {
    }

    public AutomationServerImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AutomationServerImpl(IUnknown that) throws ComException {
        super(that);
    }

    public AutomationServerImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AutomationServerImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }



    @Override
    public Object clone() {
        return new AutomationServerImpl(this);
    }
}
