package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ItemDispatch3;
import com.evnorex.ole.automation.ResponseKind;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
 * Wrapper of the COM interface ItemDispatch3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemDispatch3Impl extends IDispatchImpl implements ItemDispatch3 {

    public ItemDispatch3Impl() {
    }

    public ItemDispatch3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemDispatch3Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemDispatch3Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTooltip() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ResponseKind getParent() throws ComException {
        ResponseKind result = new ResponseKind();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(VariantBool locked) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{locked});
    }

    @Override
    public void setValue(Variant value) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setCaption(BStr caption) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{caption});
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public void setText(BStr text) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{text});
    }

    @Override
    public void setLabel(BStr label) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{label});
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ItemDispatch3Impl(this);
    }
}
