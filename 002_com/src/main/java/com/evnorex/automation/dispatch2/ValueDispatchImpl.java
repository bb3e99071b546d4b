package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.ISessionHandle;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface WorksheetDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public class ValueDispatchImpl extends IDispatchImpl implements com.evnorex.ole.automation2.WorksheetDispatch, com.evnorex.ole.automation2.Properties2, com.evnorex.ole.automation2.ValueDispatch
{
    public ValueDispatchImpl()
    {
    }

    public ValueDispatchImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ValueDispatchImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ValueDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ValueDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ValueDispatchImpl(this);
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ISessionHandle getSession(BStr name) throws ComException
    {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), new Pointer(result)});
        return result;
    }

    public ISessionHandle getSessionByVariant(Variant index) throws ComException
    {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {index == null ? PTR_NULL : new Const(index), new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCount(Int32 count) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {count});
    }

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
