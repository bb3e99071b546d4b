package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComEnumB;
import com.evnorex.ole.automation.LevelEnum;
import com.evnorex.ole.automation.ListAccessor;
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
 * Wrapper of the COM interface ListAccessor: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ListAccessorImpl extends IDispatchImpl implements ListAccessor {

    public ListAccessorImpl() {
    }

    public ListAccessorImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ListAccessorImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ListAccessorImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ListAccessorImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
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
    public LevelEnum getLevel() throws ComException {
        LevelEnum result = new LevelEnum();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLevel(LevelEnum level) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{level});
    }

    @Override
    public Object clone() {
        return new ListAccessorImpl(this);
    }
}
