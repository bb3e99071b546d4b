package com.evnorex.automation.dispatch2;

import com.evnorex.automation.dispatch.ComDispatchWrapper;
import com.evnorex.ole.automation.Item;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.Const;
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

/**
 * Wrapper of the COM interface ViewDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ViewDispatchImpl extends IDispatchImpl implements com.evnorex.ole.automation.ViewDispatch
{
    public ViewDispatchImpl()
    {
    }

    public ViewDispatchImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ViewDispatchImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ViewDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ViewDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ViewDispatchImpl(this);
    }

    public void setVisible(Variant visible) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {visible == null ? PTR_NULL : new Const(visible)});
    }

    public IUnknown getWindow() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getPane() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getItemAt(Variant AHit) throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {AHit == null ? PTR_NULL : new Const(AHit), new Pointer(result)});
        return result;
    }

    public Int32 getZoom() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void activate() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
    }

    public WorkbookDispatch getSelection() throws ComException
    {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Item getRange() throws ComException
    {
        Item result = new Item();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getActivePane() throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getSelectedDocument() throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getNamedItem(BStr AHit) throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {AHit == null ? PTR_NULL : new Const(AHit), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getItemByIndex(Variant index) throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {index == null ? PTR_NULL : new Const(index), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getCaption() throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.DocumentDispatch getDefault() throws ComException
    {
        ComDispatchWrapper result = new ComDispatchWrapper();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
