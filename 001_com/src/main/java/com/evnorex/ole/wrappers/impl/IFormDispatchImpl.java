package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.Application2;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IFormDispatch;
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
 * Wrapper of the COM interface IFormDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IFormDispatchImpl extends IDispatchImpl implements IFormDispatch {

    public IFormDispatchImpl() {
    }

    public IFormDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IFormDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IFormDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IFormDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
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
    public Application2 insertItem(BStr additionalCellAddress, Variant currentCell, Variant arg3) throws ComException {
        ApplicationImpl2 result = new ApplicationImpl2();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{additionalCellAddress, currentCell, arg3, new Pointer(result)});
        return result;
    }

    @Override
    public Application2 addItem(BStr additionalCellAddress1, Variant additionalCellAddress2) throws ComException {
        ApplicationImpl2 result = new ApplicationImpl2();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{additionalCellAddress1, additionalCellAddress2, new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(Variant item) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{item});
    }

    @Override
    public ApplicationDispatchFull getStyle() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getFirst() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{});
    }

    @Override
    public Application2 getItemAt(Variant item) throws ComException {
        ApplicationImpl2 result = new ApplicationImpl2();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{item, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new IFormDispatchImpl(this);
    }
}
