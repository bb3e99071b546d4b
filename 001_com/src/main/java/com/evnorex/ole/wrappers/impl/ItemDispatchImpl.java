package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.Paragraph;
import com.evnorex.ole.wrappers.VariantTypeEnum;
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
 * Wrapper of the COM interface ItemDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemDispatchImpl extends IDispatchImpl implements ItemDispatch {

    public ItemDispatchImpl() {
    }

    public ItemDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Document6 getCount() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Paragraph addItem(Variant label) throws ComException {
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{label, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Paragraph addWithOptions(BStr name, VariantTypeEnum category, Variant value, Variant allowMultiple) throws ComException {
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{name, category, value, allowMultiple, new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getDefault() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Paragraph addNamed(BStr name, Variant value) throws ComException {
        DocumentDispatch result = new DocumentDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{name, value, new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 val) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{val});
    }

    @Override
    public Object clone() {
        return new ItemDispatchImpl(this);
    }
}
