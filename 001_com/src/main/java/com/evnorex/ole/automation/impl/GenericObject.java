package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ChartInterface2;
import com.evnorex.ole.automation.ObjectDispatchA;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ChartInterface2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class GenericObject extends IDispatchImpl implements ChartInterface2 {

    public GenericObject() {
    }

    public GenericObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public GenericObject(IUnknown that) throws ComException {
        super(that);
    }

    public GenericObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public GenericObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ObjectDispatchA getChildAt(Int32 index) throws ComException {
        ObjectDispatchAImpl result = new ObjectDispatchAImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public void removeAt(Int32 index) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{index});
    }

    @Override
    public Int32 getLength() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ObjectDispatchA insertAt(Int32 index, Variant obj) throws ComException {
        ObjectDispatchAImpl result = new ObjectDispatchAImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{index, obj, new Pointer(result)});
        return result;
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }

    @Override
    public ObjectDispatchA getAt(Int32 index) throws ComException {
        ObjectDispatchAImpl result = new ObjectDispatchAImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new GenericObject(this);
    }
}
