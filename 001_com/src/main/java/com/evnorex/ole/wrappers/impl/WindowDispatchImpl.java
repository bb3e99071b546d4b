package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.AutoControl;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.Selection5;
import com.evnorex.ole.wrappers.WindowDispatch;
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
 * Wrapper of the COM interface WindowDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WindowDispatchImpl extends IDispatchImpl implements WindowDispatch {

    public WindowDispatchImpl() {
    }

    public WindowDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WindowDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WindowDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WindowDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public WindowDispatch activateNamed(BStr name) throws ComException {
        WindowDispatchImpl result = new WindowDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getActivePane() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty(BStr name, Variant value) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{name, value});
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection5 getCaption() throws ComException {
        Selection5Impl result = new Selection5Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection5 findByName(BStr name) throws ComException {
        Selection5Impl result = new Selection5Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getPanes() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getHwnd() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public Selection5 getDocument() throws ComException {
        Selection5Impl result = new Selection5Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getItem(Int32 name) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{name, new Pointer(result)});
        return result;
    }

    @Override
    public AutoControl getSelection() throws ComException {
        ComObjectWi result = new ComObjectWi();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getView() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new WindowDispatchImpl(this);
    }
}
