package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SheetApi;
import com.evnorex.ole.automation2.SheetInterface;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Const;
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
 * Wrapper of the COM interface SheetApi: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class SheetApiImpl extends IDispatchImpl implements SheetApi
{
    public SheetApiImpl()
    {
    }

    public SheetApiImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public SheetApiImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public SheetApiImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public SheetApiImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new SheetApiImpl(this);
    }

    public void setSortOrder(com.evnorex.ole.automation2.SortOrder sortOrder) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {sortOrder});
    }

    public SheetInterface getSheetInterface() throws ComException
    {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr name) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name)});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.SortOrder getSortOrder() throws ComException
    {
        com.evnorex.ole.automation2.SortOrder result = new com.evnorex.ole.automation2.SortOrder();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
