package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationDispatch5;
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
 * Wrapper of the COM interface ApplicationDispatch5: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationDispatch5Impl extends IDispatchImpl implements ApplicationDispatch5 {

    public ApplicationDispatch5Impl() {
    }

    public ApplicationDispatch5Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatch5Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatch5Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationDispatch5Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public VariantBool getEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public VariantBool getVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(VariantBool locked) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{locked});
    }

    @Override
    public VariantBool getSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(VariantBool saved) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{saved});
    }

    @Override
    public Object clone() {
        return new ApplicationDispatch5Impl(this);
    }
}
