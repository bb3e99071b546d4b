package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.CollectionInterface;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;

/**
 * Wrapper of the COM interface CollectionInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class CollectionHolder extends IDispatchImpl implements CollectionInterface {

    public CollectionHolder() {
    }

    public CollectionHolder(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CollectionHolder(IUnknown that) throws ComException {
        super(that);
    }

    public CollectionHolder(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CollectionHolder(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getSourceName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSourcePath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{path, type});
    }

    @Override
    public Object clone() {
        return new CollectionHolder(this);
    }
}
