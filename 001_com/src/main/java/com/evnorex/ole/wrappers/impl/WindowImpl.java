package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IDocumentDispatch2;
import com.evnorex.ole.wrappers.OfficeBookmarkCollection;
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
 * Wrapper of the COM interface IDocumentDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WindowImpl extends IDispatchImpl implements IDocumentDispatch2 {

    public WindowImpl() {
    }

    public WindowImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WindowImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WindowImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WindowImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ErrorCodeEnum getRangeItem() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getActiveView() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getSelection() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeBookmarkCollection getItem(Variant name) throws ComException {
        OfficeBookmarkCollectionImpl result = new OfficeBookmarkCollectionImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(Variant item) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{item});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeBookmarkCollection findRangeWith(BStr p1, Variant p2) throws ComException {
        OfficeBookmarkCollectionImpl result = new OfficeBookmarkCollectionImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{p1, p2, new Pointer(result)});
        return result;
    }

    @Override
    public OfficeBookmarkCollection findRange(BStr name) throws ComException {
        OfficeBookmarkCollectionImpl result = new OfficeBookmarkCollectionImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{});
    }

    @Override
    public Object clone() {
        return new WindowImpl(this);
    }
}
