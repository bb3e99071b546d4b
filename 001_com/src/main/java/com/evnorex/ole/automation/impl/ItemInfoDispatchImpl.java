package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ItemInfoDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.automation.IDispatch;

/**
 * Wrapper of the COM interface ItemInfoDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemInfoDispatchImpl extends DocumentInterfaceImpl implements ItemInfoDispatch {

    public ItemInfoDispatchImpl() {
    }

    public ItemInfoDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemInfoDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemInfoDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemInfoDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getUrl() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle5() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getProperties() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{path, type});
    }

    @Override
    public Object clone() {
        return new ItemInfoDispatchImpl(this);
    }
}
