package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.OObject;
import com.evnorex.ole.automation.ApplicationDispatch2;
import com.evnorex.ole.automation.DocumentInterface;
import com.evnorex.ole.automation.ObjectAccessor;
import com.evnorex.ole.automation.RecipientDispatch;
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
 * Wrapper of the COM interface DocumentInterface: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers. The wrappers of the interfaces
 * that extend DocumentInterface extend this class.
 */
public class DocumentInterfaceImpl extends IDispatchImpl implements DocumentInterface {

    public DocumentInterfaceImpl() {
    }

    public DocumentInterfaceImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentInterfaceImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentInterfaceImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentInterfaceImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setAttribute(BStr key, Variant value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{key, value});
    }

    @Override
    public ObjectAccessor getPane() throws ComException {
        ObjectAccessorImpl result = new ObjectAccessorImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
    }

    @Override
    public ApplicationDispatch2 getHyperlink() throws ComException {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr message) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{message});
    }

    @Override
    public void setCaption(BStr caption) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{caption});
    }

    @Override
    public RecipientDispatch getFrame() throws ComException {
        OObject result = new OObject();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUrl(BStr url) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{url});
    }

    @Override
    public void setUrlWithIndex(BStr url, Int32 index) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{url, index});
    }

    @Override
    public void setValue(Variant nameValuePair) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{nameValuePair});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentInterfaceImpl(this);
    }
}
