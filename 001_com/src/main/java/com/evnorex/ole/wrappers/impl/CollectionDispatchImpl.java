package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.impl.OfficeParagraphFormatImpl;
import com.evnorex.ole.wrappers.AlignEnum;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.CollectionDispatch;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.OfficeParagraphFormat;
import com.jniwrapper.ComplexArray;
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
    public OfficeParagraphFormat getItemByIndex(AlignEnum index) throws ComException {
        OfficeParagraphFormatImpl result = new OfficeParagraphFormatImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getCount() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getEnumerator() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeParagraphFormat getItemByVariant(Variant position) throws ComException {
        OfficeParagraphFormatImpl result = new OfficeParagraphFormatImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{position, new Pointer(result)});
        return result;
    }

    @Override
    public void addRange(OfficeParagraphFormat[] tabs) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) tabs)});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeParagraphFormat getItemByName(BStr index) throws ComException {
        OfficeParagraphFormatImpl result = new OfficeParagraphFormatImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public void add(OfficeParagraphFormat position) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{position == null ? PTR_NULL : (Parameter) position});
    }

    @Override
    public ErrorCodeEnum getApplication() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new CollectionDispatchImpl(this);
    }
}
