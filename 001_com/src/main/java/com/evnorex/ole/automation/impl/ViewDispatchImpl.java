package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch.ComDispatchWrapper;
import com.evnorex.ole.automation.DocumentDispatch;
import com.evnorex.ole.automation.ViewDispatch;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.ole.automation.Item;

/**
 * Wrapper of the COM interface ViewDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ViewDispatchImpl extends IDispatchImpl implements ViewDispatch {

    public ViewDispatchImpl() {
    }

    public ViewDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ViewDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ViewDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ViewDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setVisible(Variant visible) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public IUnknown getWindow() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getPane() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getItemAt(Variant AHit) throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{AHit, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getZoom() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }

    @Override
    public WorkbookDispatch getSelection() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Item getRange() throws ComException {
        Item result = new Item();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getActivePane() throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getSelectedDocument() throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getNamedItem(BStr AHit) throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{AHit, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getItemByIndex(Variant index) throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getCaption() throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentDispatch getDefault() throws ComException {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ViewDispatchImpl(this);
    }
}
