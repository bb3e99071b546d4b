package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.CollectionDispatch;
import com.evnorex.ole.automation.ItemDispatch3;
import com.evnorex.ole.automation.ResponseKind;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface CollectionDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class CollectionDispatchImpl extends IDispatchImpl implements CollectionDispatch {

    public CollectionDispatchImpl() {
    }

    public CollectionDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CollectionDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public CollectionDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CollectionDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch3 addItem(BStr packet, ResponseKind sheet, Variant struct, Variant id) throws ComException {
        ItemDispatch3Impl result = new ItemDispatch3Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{packet, sheet, struct, id, new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch3 addKeyedItem(BStr min_size, Variant inflectionsDictionary) throws ComException {
        ItemDispatch3Impl result = new ItemDispatch3Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{min_size, inflectionsDictionary, new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch3 removeItem(Variant index) throws ComException {
        ItemDispatch3Impl result = new ItemDispatch3Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void removeKey(BStr key) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{key});
    }

    @Override
    public ItemDispatch3 getItem(Variant index) throws ComException {
        ItemDispatch3Impl result = new ItemDispatch3Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new CollectionDispatchImpl(this);
    }
}
