package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.DocumentCollection;
import com.evnorex.ole.automation.EnumParameter;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface DocumentCollection: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentCollectionImpl extends IDispatchImpl implements DocumentCollection {

    public DocumentCollectionImpl() {
    }

    public DocumentCollectionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentCollectionImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentCollectionImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentCollectionImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setToggleOn(VariantBool args) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{args});
    }

    @Override
    public VariantBool isToggleOn() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public EnumParameter getToggleState() throws ComException {
        EnumParameter result = new EnumParameter();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addItem(Document2 a0) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{a0 == null ? PTR_NULL : (Parameter) a0});
    }

    @Override
    public Document2 getItem() throws ComException {
        AutomationBase result = new AutomationBase();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addItems(Document2[] a0) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) a0)});
    }

    @Override
    public Object clone() {
        return new DocumentCollectionImpl(this);
    }
}
