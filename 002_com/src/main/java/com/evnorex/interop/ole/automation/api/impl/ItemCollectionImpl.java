package com.evnorex.interop.ole.automation.api.impl;

import com.evnorex.ole.automation.ItemCollectionDispatch;
import com.evnorex.ole.automation.WindowDispatch3;
import com.evnorex.ole.automation.WindowDispatch3Impl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ItemCollectionDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemCollectionImpl extends IDispatchImpl implements ItemCollectionDispatch {

    public ItemCollectionImpl() {
    }

    public ItemCollectionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemCollectionImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemCollectionImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemCollectionImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public WindowDispatch3 getItems() throws ComException {
        WindowDispatch3Impl result = new WindowDispatch3Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getNativeCollection() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch3 filterBy(Variant filterString) throws ComException {
        WindowDispatch3Impl result = new WindowDispatch3Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{filterString, new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch3 getItemAt(Int32 index) throws ComException {
        WindowDispatch3Impl result = new WindowDispatch3Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public void removeAt(Int32 index) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{index});
    }

    @Override
    public Object clone() {
        return new ItemCollectionImpl(this);
    }
}
