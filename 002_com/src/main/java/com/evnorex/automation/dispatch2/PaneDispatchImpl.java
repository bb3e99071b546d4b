package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.TextAlign;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface PaneDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class PaneDispatchImpl extends IDispatchImpl implements PaneDispatch
{
    public PaneDispatchImpl()
    {
    }

    public PaneDispatchImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public PaneDispatchImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public PaneDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public PaneDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new PaneDispatchImpl(this);
    }

    public WorkbookDispatch2 getProperties() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getRange() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public TextAlign getStyle() throws ComException
    {
        TextAlign result = new TextAlign();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getFooter() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubtitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHeader() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
