package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.ViewDispatch2;
import com.evnorex.ole.automation.ObjectAccessor;
import com.evnorex.ole.automation2.ApplicationInterface;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.automation.Item;

/**
 * Wrapper of the COM interface ObjectAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ObjectAccessorImpl extends IDispatchImpl implements ObjectAccessor {

    public ObjectAccessorImpl() {
    }

    public ObjectAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ObjectAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ObjectAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ObjectAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface getItem(Variant index) throws ComException {
        ViewDispatch2 result = new ViewDispatch2();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getNext() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getPrevious() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Item getCurrentItem() throws ComException {
        Item result = new Item();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 value) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{value});
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface getItemByKey(Variant key) throws ComException {
        ViewDispatch2 result = new ViewDispatch2();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{key, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface findItem(Variant item, Variant start, Variant count, Variant match) throws ComException {
        ViewDispatch2 result = new ViewDispatch2();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{item, start, count, match, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ObjectAccessorImpl(this);
    }
}
