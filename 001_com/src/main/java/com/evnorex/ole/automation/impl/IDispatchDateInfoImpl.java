package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.RangeDispatch2Impl;
import com.evnorex.ole.automation.IDispatchDateInfo;
import com.evnorex.ole.automation.ObjectKind;
import com.evnorex.ole.automation.RangeDispatch2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface IDispatchDateInfo: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IDispatchDateInfoImpl extends IDispatchImpl implements IDispatchDateInfo {

    public IDispatchDateInfoImpl() {
    }

    public IDispatchDateInfoImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IDispatchDateInfoImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IDispatchDateInfoImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IDispatchDateInfoImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectKind getOwner() throws ComException {
        ObjectKind result = new ObjectKind();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getCollection() throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new IDispatchDateInfoImpl(this);
    }
}
