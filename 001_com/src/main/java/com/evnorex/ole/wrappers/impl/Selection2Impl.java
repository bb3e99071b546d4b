package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.Hyperlink;
import com.evnorex.ole.wrappers.Selection2;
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
 * Wrapper of the COM interface Selection2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Selection2Impl extends IDispatchImpl implements Selection2 {

    public Selection2Impl() {
    }

    public Selection2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Selection2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Selection2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Selection2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Hyperlink Select(IDispatch selectProxy) throws ComException {
        HyperlinkImpl result = new HyperlinkImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{selectProxy == null ? PTR_NULL : (Parameter) selectProxy, new Pointer(result)});
        return result;
    }

    @Override
    public Hyperlink SelectAll(IDispatch[] selectProxies) throws ComException {
        HyperlinkImpl result = new HyperlinkImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) selectProxies), new Pointer(result)});
        return result;
    }

    @Override
    public Hyperlink MoveDown(Variant obj) throws ComException {
        HyperlinkImpl result = new HyperlinkImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{obj, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch Get__Default() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 Get_ParentRange() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 Get_Count() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum Get_Pivots() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull Get_PageSetup() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void Set_Parent(Variant a1) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{a1});
    }

    @Override
    public Object clone() {
        return new Selection2Impl(this);
    }
}
