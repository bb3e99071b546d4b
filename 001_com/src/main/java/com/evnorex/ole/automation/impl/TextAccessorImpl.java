package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComEnumB;
import com.evnorex.ole.automation.TextAccessor;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface TextAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class TextAccessorImpl extends IDispatchImpl implements TextAccessor {

    public TextAccessorImpl() {
    }

    public TextAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public TextAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public TextAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public TextAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumB getPosition() throws ComException {
        ComEnumB result = new ComEnumB();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr text) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{text});
    }

    @Override
    public Object clone() {
        return new TextAccessorImpl(this);
    }
}
