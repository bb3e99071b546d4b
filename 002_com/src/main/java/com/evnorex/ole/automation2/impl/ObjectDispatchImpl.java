package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.dispatch.Lists;
import com.evnorex.automation.dispatch.RangeDispatch2Impl;
import com.evnorex.ole.automation.AlignEnum;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation2.Application;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.ObjectDispatch;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ViewModeEnum3;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.automation2.Item;
import com.evnorex.ole.automation2.PrinterObject;

/**
 * Wrapper of the COM interface ObjectDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ObjectDispatchImpl extends IDispatchImpl implements ObjectDispatch {

    public ObjectDispatchImpl() {
    }

    public ObjectDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ObjectDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ObjectDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ObjectDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Application getApplication() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Lists getLists() throws ComException {
        Lists result = new Lists();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewModeEnum3 getViewMode() throws ComException {
        ViewModeEnum3 result = new ViewModeEnum3();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getConstants() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKey() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch2 getRangeDispatch() throws ComException {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Item getItemByAlign(AlignEnum alignment) throws ComException {
        Item result = new Item();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{alignment, new Pointer(result)});
        return result;
    }

    @Override
    public PrinterObject getPrinter() throws ComException {
        PrinterObject result = new PrinterObject();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemList getItemList() throws ComException {
        ItemList result = new ItemList();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Item getItem() throws ComException {
        Item result = new Item();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReady() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ObjectDispatchImpl(this);
    }
}
