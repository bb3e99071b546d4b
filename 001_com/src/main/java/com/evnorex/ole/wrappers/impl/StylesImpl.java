package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation.VariantType;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.Styles;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface Styles: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class StylesImpl extends IDispatchImpl implements Styles {

    public StylesImpl() {
    }

    public StylesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public StylesImpl(IUnknown that) throws ComException {
        super(that);
    }

    public StylesImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public StylesImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public StateEnum getNormal() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getApplication() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getParent() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getCount() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantType getLinked_Raw() throws ComException {
        VariantType result = new VariantType();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getItemStyle_Raw() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void add(StateEnum statenumParam) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{statenumParam});
    }

    @Override
    public void setVisible(VariantBool vbParam) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{vbParam});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new StylesImpl(this);
    }
}
