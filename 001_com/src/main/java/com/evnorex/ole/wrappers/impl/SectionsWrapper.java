package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.Paragraph3;
import com.evnorex.ole.wrappers.Sections;
import com.jniwrapper.ComplexArray;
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

/**
 * Wrapper of the COM interface Sections: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class SectionsWrapper extends IDispatchImpl implements Sections {

    public SectionsWrapper() {
    }

    public SectionsWrapper(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SectionsWrapper(IUnknown that) throws ComException {
        super(that);
    }

    public SectionsWrapper(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SectionsWrapper(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Paragraph3 getSection(Document3 range) throws ComException {
        Paragraph3Impl result = new Paragraph3Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{range == null ? PTR_NULL : (Parameter) range, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAll(Paragraph3[] bookmarks) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) bookmarks)});
    }

    @Override
    public void add(Paragraph3 range) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{range == null ? PTR_NULL : (Parameter) range});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getRange() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getApplication() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Paragraph3 getSections(Document3[] range) throws ComException {
        Paragraph3Impl result = new Paragraph3Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) range), new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getFirst() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Paragraph3 getSectionAt(Variant varParam) throws ComException {
        Paragraph3Impl result = new Paragraph3Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{varParam, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new SectionsWrapper(this);
    }
}
