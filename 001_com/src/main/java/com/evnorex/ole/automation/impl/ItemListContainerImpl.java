package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.ItemListContainer;
import com.evnorex.ole.automation.ViewFlags;
import com.jniwrapper.ComplexArray;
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
 * Wrapper of the COM interface ItemListContainer: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ItemListContainerImpl extends IDispatchImpl implements ItemListContainer {

    public ItemListContainerImpl() {
    }

    public ItemListContainerImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ItemListContainerImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ItemListContainerImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ItemListContainerImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ViewFlags getStyle() throws ComException {
        ViewFlags result = new ViewFlags();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getItemList() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(ApplicationInterface2 item) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public void setItems(ApplicationInterface2[] items) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items)});
    }

    @Override
    public Object clone() {
        return new ItemListContainerImpl(this);
    }
}
