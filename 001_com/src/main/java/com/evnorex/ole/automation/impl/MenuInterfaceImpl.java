package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.MenuInterface;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface MenuInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class MenuInterfaceImpl extends IDispatchImpl implements MenuInterface {

    public MenuInterfaceImpl() {
    }

    public MenuInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public MenuInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public MenuInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public MenuInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setCaption(BStr value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void show() throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getSubmenu() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setKey(BStr value) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getTooltip() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTooltip(BStr value) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{value});
    }

    @Override
    public Object clone() {
        return new MenuInterfaceImpl(this);
    }
}
