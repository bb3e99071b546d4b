package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComTextBox;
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ChartDispatch: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ChartDispatchImpl extends IDispatchImpl implements com.evnorex.ole.automation2.ChartDispatch
{
    public ChartDispatchImpl()
    {
    }

    public ChartDispatchImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ChartDispatchImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public ChartDispatchImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ChartDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ChartDispatchImpl(this);
    }

    public Int32 getChartCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setIndex(Int32 index) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {index});
    }

    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getChart() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IComTextBox addTextBox(BStr text, ColorEnum color, Variant option1, Variant option2) throws ComException
    {
        IComTextBox result = new ElementDispatch();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text), color, option1 == null ? PTR_NULL : new Const(option1), option2 == null ? PTR_NULL : new Const(option2), new Pointer(result)});
        return result;
    }

    public IComTextBox addTextBox(BStr text, Variant option) throws ComException
    {
        IComTextBox result = new ElementDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text), option == null ? PTR_NULL : new Const(option), new Pointer(result)});
        return result;
    }

    public IComTextBox getTextBox(Variant index) throws ComException
    {
        IComTextBox result = new ElementDispatch();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {index == null ? PTR_NULL : new Const(index), new Pointer(result)});
        return result;
    }
}
