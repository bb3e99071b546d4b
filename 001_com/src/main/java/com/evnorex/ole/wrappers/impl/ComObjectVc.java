package com.evnorex.ole.wrappers.impl;

import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.ole.wrappers.IItemCollectionDispatch;
import com.evnorex.ole.wrappers.PropertyTypeEnum;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.automation.items.DispatchImplBase;

/**
 * Wrapper of the COM interface IItemCollectionDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComObjectVc extends IDispatchImpl implements IItemCollectionDispatch {

    public ComObjectVc() {
    }

    public ComObjectVc(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComObjectVc(IUnknown that) throws ComException {
        super(that);
    }

    public ComObjectVc(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComObjectVc(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public PropertyTypeEnum getLayout() throws ComException {
        PropertyTypeEnum result = new PropertyTypeEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchHandle getItem() throws ComException {
        IDispatchHandle result = new DispatchImplBase();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLayout(PropertyTypeEnum layout) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{layout});
    }

    @Override
    public void setItemAt(IDispatchHandle activeCell) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{activeCell == null ? PTR_NULL : (Parameter) activeCell});
    }

    @Override
    public void setItems(IDispatchHandle[] items) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items)});
    }

    @Override
    public Object clone() {
        return new ComObjectVc(this);
    }
}
