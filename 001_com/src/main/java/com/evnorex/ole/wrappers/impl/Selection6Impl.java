package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.ApplicationObject;
import com.evnorex.automation.dispatch3.ApplicationObjectProxy;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComLevelEnumeration;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.ModeEnum;
import com.evnorex.ole.wrappers.Selection6;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Selection6: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Selection6Impl extends IDispatchImpl implements Selection6 {

    public Selection6Impl() {
    }

    public Selection6Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Selection6Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Selection6Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Selection6Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setMode(ModeEnum a) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{a});
    }

    @Override
    public Int32 getCount2() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnd(Int32 a) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void collapse() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public void exportAs(ExportFormat a) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setItems(IDispatch[] a, BStr b) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) a), b});
    }

    @Override
    public void setSelection(Variant a) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{a});
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(Int32 a) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setOffset(Int32 a) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{a});
    }

    @Override
    public ComLevelEnumeration getLevel() throws ComException {
        ComLevelEnumeration result = new ComLevelEnumeration();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getRange() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr a) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setItemsNamed(IDispatch[] a, BStr b) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) a), b});
    }

    @Override
    public void setItem(IDispatch a, BStr b) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{a == null ? PTR_NULL : (Parameter) a, b});
    }

    @Override
    public ModeEnum getMode() throws ComException {
        ModeEnum result = new ModeEnum();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getStart() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFormat(BStr a) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setItemNamed(IDispatch a, BStr b) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{a == null ? PTR_NULL : (Parameter) a, b});
    }

    @Override
    public void setStyle(Int32 a) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{a});
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDocument() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getWindow() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationObject getApplicationObject() throws ComException {
        ApplicationObjectProxy result = new ApplicationObjectProxy();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getNext() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr a) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IDispatch getItemByName(BStr a) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getItem() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocumentObject() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new Selection6Impl(this);
    }
}
