package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.RangeDispatch2Impl;
import com.evnorex.ole.automation.ApplicationDispatch3;
import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.FormatEnum;
import com.evnorex.ole.automation.ObjectKindEnum;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.WindowDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DocumentAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentAccessorImpl extends ApplicationDispatchImpl implements DocumentAccessor {

    public DocumentAccessorImpl() {
    }

    public DocumentAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public VariantBool contains(BStr name, BStr value) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{name, value, new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{name});
    }

    @Override
    public RangeDispatch2 getRange(FormatEnum mode) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{mode, new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getRangeByName(BStr name, Variant index) throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{name, index, new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public WindowDispatch getWindow() throws ComException {
        WindowDispatchImpl result = new WindowDispatchImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectKindEnum getKind() throws ComException {
        ObjectKindEnum result = new ObjectKindEnum();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{});
    }

    @Override
    public RangeDispatch2 getUsedRange() throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getSelection() throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getDataRange() throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 openItem(BStr path, Variant readOnly) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{path, readOnly, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch3 getApplication() throws ComException {
        ApplicationDispatch3Impl result = new ApplicationDispatch3Impl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr path) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{path});
    }

    @Override
    public Object clone() {
        return new DocumentAccessorImpl(this);
    }
}
