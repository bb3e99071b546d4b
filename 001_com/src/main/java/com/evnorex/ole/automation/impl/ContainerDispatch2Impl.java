package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ContainerDispatch2;
import com.evnorex.ole.automation.ObjectModel;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ContainerDispatch2: the slots after DocumentInterface's.
 */
public class ContainerDispatch2Impl extends DocumentInterfaceImpl implements ContainerDispatch2 {

    public ContainerDispatch2Impl() {
    }

    public ContainerDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ContainerDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public ContainerDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ContainerDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    public void setIndex(Int32 index) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{index});
    }

    public void setValue3(Variant value) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{value});
    }

    public void setTitle(Variant title) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{title});
    }

    public ObjectModel addItem(BStr key, Variant value, Variant index) throws ComException {
        ObjectModelImpl result = new ObjectModelImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{key, value, index, new Pointer(result)});
        return result;
    }

    public void setTarget(Variant target) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{target});
    }

    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public ObjectModel getItem(Int32 index) throws ComException {
        ObjectModelImpl result = new ObjectModelImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    public void setOwner(Variant owner) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{owner});
    }

    public void attach(IDispatch item) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{path, type});
    }

    public Object clone() {
        return new ContainerDispatch2Impl(this);
    }
}
