package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.SettingsDispatch;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.IDispatchSheet;
import com.evnorex.ole.automation.ItemInterface;
import com.evnorex.ole.automation.WindowDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface WindowDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WindowDispatchImpl extends IDispatchImpl implements WindowDispatch {

    public WindowDispatchImpl() {
    }

    public WindowDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WindowDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WindowDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WindowDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public DocumentAccessor getSelection() throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchSheet getPanes() throws ComException {
        SettingsDispatch result = new SettingsDispatch();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemInterface getPaneAt(Int32 data) throws ComException {
        ItemInterfaceImpl result = new ItemInterfaceImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{data, new Pointer(result)});
        return result;
    }

    @Override
    public ItemInterface getViewAt(Int32 data) throws ComException {
        ItemInterfaceImpl result = new ItemInterfaceImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{data, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getViewMode() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setViewMode(Int32 escape) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{escape});
    }

    @Override
    public IUnknown getActivePane() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new WindowDispatchImpl(this);
    }
}
