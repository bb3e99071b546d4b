package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface RangeDispatch5: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class PrinterObject extends IDispatchImpl implements RangeDispatch5
{
    public PrinterObject()
    {
    }

    public PrinterObject(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public PrinterObject(IUnknown that) throws ComException
    {
        super(that);
    }

    public PrinterObject(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public PrinterObject(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new PrinterObject(this);
    }

    public WorkbookDispatch2 getParentRange() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date setDateValue(Date value) throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {value, new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.OfficeConstants getStartPosition() throws ComException
    {
        com.evnorex.ole.automation2.OfficeConstants result = new com.evnorex.ole.automation2.OfficeConstants();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant setVariantPair(Variant first, Variant second) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {first == null ? PTR_NULL : new Const(first), second == null ? PTR_NULL : new Const(second), new Pointer(result)});
        return result;
    }

    public void setRangeText(BStr value) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public Date setRangeDate(Date value) throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {value, new Pointer(result)});
        return result;
    }

    public IDispatch getRangeOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant setRangeVariant(Variant value) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public Variant findRangeText(BStr value) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public Variant setRangeName(BStr value) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public Variant findRangeVariant(Variant value) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public BStr getRangeValue(Variant value) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value), new Pointer(result)});
        return result;
    }

    public void setRangeProperty(BStr name, Variant value) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {name == null ? PTR_NULL : new Const(name), value == null ? PTR_NULL : new Const(value)});
    }

    public com.evnorex.ole.automation2.Document5 getRangeCollection() throws ComException
    {
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant setRangeValues(Variant[] values) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {values == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) values)), new Pointer(result)});
        return result;
    }
}
