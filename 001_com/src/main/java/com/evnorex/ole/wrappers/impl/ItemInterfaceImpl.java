package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DocumentDispatch5;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ItemInterface;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ItemInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemInterfaceImpl extends IDispatchImpl implements ItemInterface {

    public ItemInterfaceImpl() {
    }

    public ItemInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Document3 getItemNamed(BStr lpstr, Variant index) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{lpstr, index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getItemCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getItem() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 index) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{index});
    }

    @Override
    public ErrorCodeEnum getStatus() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getFirstItem() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getLastItem() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getNextItem() throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 getItemAt(Variant index) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParentDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ItemInterfaceImpl(this);
    }
}
