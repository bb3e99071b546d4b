package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ObjectView;
import com.evnorex.ole.automation.ProfileInterface;
import com.evnorex.ole.automation.SortOrderEnum;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ObjectView: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ObjectViewHandle extends ApplicationInterface2Impl implements ObjectView {

    public ObjectViewHandle() {
    }

    public ObjectViewHandle(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ObjectViewHandle(IUnknown that) throws ComException {
        super(that);
    }

    public ObjectViewHandle(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ObjectViewHandle(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ProfileInterface applyFilter(VariantBool activate) throws ComException {
        ProfileInterfaceImpl result = new ProfileInterfaceImpl();
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[]{activate, new Pointer(result)});
        return result;
    }

    @Override
    public SortOrderEnum getFilter() throws ComException {
        SortOrderEnum result = new SortOrderEnum();
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ObjectViewHandle(this);
    }
}
