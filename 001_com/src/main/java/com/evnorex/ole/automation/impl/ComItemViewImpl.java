package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.PropertyBag;
import com.evnorex.ole.automation.ComItemView;
import com.evnorex.ole.automation.PropertyDispatch;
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
 * Wrapper of the COM interface ComItemView: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComItemViewImpl extends IDispatchImpl implements ComItemView {

    public ComItemViewImpl() {
    }

    public ComItemViewImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComItemViewImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ComItemViewImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComItemViewImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public PropertyDispatch getChild(Int32 index) throws ComException {
        PropertyBag result = new PropertyBag();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyDispatch findChild(Int32 index) throws ComException {
        PropertyBag result = new PropertyBag();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComItemViewImpl(this);
    }
}
