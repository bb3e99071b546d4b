package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.IDispatchBStrInfo;
import com.evnorex.ole.automation.ViewDispatch2;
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
 * Wrapper of the COM interface ViewDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ViewDispatch2Impl extends IDispatchImpl implements ViewDispatch2 {

    public ViewDispatch2Impl() {
    }

    public ViewDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ViewDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ViewDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ViewDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IDispatchBStrInfo getItem(Int32 id) throws ComException {
        IDispatchBStrInfoImpl result = new IDispatchBStrInfoImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{id, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchBStrInfo findItem(Int32 id) throws ComException {
        IDispatchBStrInfoImpl result = new IDispatchBStrInfoImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{id, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getItemCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ViewDispatch2Impl(this);
    }
}
