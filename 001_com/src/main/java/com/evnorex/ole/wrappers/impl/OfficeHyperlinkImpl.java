package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DocumentDispatch5;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.OfficeHyperlink;
import com.evnorex.ole.wrappers.WindowDispatch;
import com.evnorex.ole.wrappers.WindowDispatch4;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface OfficeHyperlink: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class OfficeHyperlinkImpl extends IDispatchImpl implements OfficeHyperlink {

    public OfficeHyperlinkImpl() {
    }

    public OfficeHyperlinkImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public OfficeHyperlinkImpl(IUnknown that) throws ComException {
        super(that);
    }

    public OfficeHyperlinkImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public OfficeHyperlinkImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public VariantBool isMatchFlag() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getMatchText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getMatchRef() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getReplaceText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document3 findItemByName(BStr bstr) throws ComException {
        com.evnorex.ole.wrappers.impl.Document3Impl result = new com.evnorex.ole.wrappers.impl.Document3Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{bstr, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getReplaceDialog() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch4 getApplicationValue() throws ComException {
        OfficeApplicationObject result = new OfficeApplicationObject();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getWindowHandle() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getListHandle() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void executeReplace() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getFindText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch getFindOptions() throws ComException {
        WindowDispatchImpl result = new WindowDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFound() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new OfficeHyperlinkImpl(this);
    }
}
