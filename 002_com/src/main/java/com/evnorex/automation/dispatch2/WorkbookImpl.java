package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Const;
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
 * Wrapper of the COM interface Workbook: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class WorkbookImpl extends IDispatchImpl implements com.evnorex.ole.automation2.Workbook
{
    public WorkbookImpl()
    {
    }

    public WorkbookImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public WorkbookImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public WorkbookImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public WorkbookImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new WorkbookImpl(this);
    }

    public WorkbookDispatch2 getSheets() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getNames() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ViewDispatch3 getRangeObject() throws ComException
    {
        ComDispatchStream result = new ComDispatchStream();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getWorkbookWindow() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ViewDispatch3 getObjects() throws ComException
    {
        ComDispatchStream result = new ComDispatchStream();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ViewDispatch3 getCharts() throws ComException
    {
        ComDispatchStream result = new ComDispatchStream();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ViewDispatch3 getFormats() throws ComException
    {
        ComDispatchStream result = new ComDispatchStream();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ViewDispatch3 getSheetByName(Variant colorPair) throws ComException
    {
        ComDispatchStream result = new ComDispatchStream();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {colorPair == null ? PTR_NULL : new Const(colorPair), new Pointer(result)});
        return result;
    }

    public Document5 getActiveSheet() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
