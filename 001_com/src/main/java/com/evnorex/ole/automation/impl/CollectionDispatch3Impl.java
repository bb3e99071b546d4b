package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.CollectionDispatch3;
import com.evnorex.ole.automation.MenuInterface;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface CollectionDispatch3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class CollectionDispatch3Impl extends IDispatchImpl implements CollectionDispatch3 {

    public CollectionDispatch3Impl() {
    }

    public CollectionDispatch3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CollectionDispatch3Impl(IUnknown that) throws ComException {
        super(that);
    }

    public CollectionDispatch3Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CollectionDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public MenuInterface getItemAt(Variant key) throws ComException {
        MenuInterfaceImpl result = new MenuInterfaceImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{key, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getOwner() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public MenuInterface addRange(IDispatch[] array) throws ComException {
        MenuInterfaceImpl result = new MenuInterfaceImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array), new Pointer(result)});
        return result;
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public MenuInterface add(IDispatch object) throws ComException {
        MenuInterfaceImpl result = new MenuInterfaceImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{object == null ? PTR_NULL : (Parameter) object, new Pointer(result)});
        return result;
    }

    @Override
    public void remove(Variant value) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{value});
    }

    @Override
    public MenuInterface find(Variant object) throws ComException {
        MenuInterfaceImpl result = new MenuInterfaceImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{object, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new CollectionDispatch3Impl(this);
    }
}
