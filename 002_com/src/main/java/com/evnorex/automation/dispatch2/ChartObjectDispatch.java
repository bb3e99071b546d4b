package com.evnorex.automation.dispatch2;

import com.evnorex.automation.FactoryWrapper;
import com.evnorex.com.interop.ChartObject;
import com.evnorex.com.interop.Collection2;
import com.evnorex.com.interop.ParseMode;
import com.evnorex.com.interop.ScriptDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int;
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
 * Wrapper of the COM interface ChartObject: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class ChartObjectDispatch extends IDispatchImpl implements ChartObject
{
    public ChartObjectDispatch()
    {
    }

    public ChartObjectDispatch(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public ChartObjectDispatch(IUnknown that) throws ComException
    {
        super(that);
    }

    public ChartObjectDispatch(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public ChartObjectDispatch(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new ChartObjectDispatch(this);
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

    public VariantBool isVisible() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getStorage() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int findIndex(Int param0, BStr param1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {param0, param1 == null ? PTR_NULL : new Const(param1), new Pointer(result)});
        return result;
    }

    public VariantBool isSaved() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.com.interop.Workbook getWorkbook(Variant param0, Variant param1, Variant param2, Variant param3, Variant param4) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {param0 == null ? PTR_NULL : new Const(param0), param1 == null ? PTR_NULL : new Const(param1), param2 == null ? PTR_NULL : new Const(param2), param3 == null ? PTR_NULL : new Const(param3), param4 == null ? PTR_NULL : new Const(param4), new Pointer(result)});
        return (com.evnorex.com.interop.Workbook) result;
    }

    public VariantBool isReadOnly() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isProtected() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Pointer getHandle(BStr param0, Int param1, Int param2) throws ComException
    {
        Pointer result = new Pointer(new Pointer.Void());
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {param0 == null ? PTR_NULL : new Const(param0), param1, param2, new Pointer(result)});
        return result;
    }

    public BStr getValue(BStr param) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return result;
    }

    public BStr getItemName(BStr param) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return result;
    }

    public void setVisible(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {param});
    }

    public ParseMode getMode() throws ComException
    {
        ParseMode result = new ParseMode();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLocked(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {param});
    }

    public void setEnabled(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {param});
    }

    public Int getFlags() throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isNamed(BStr param) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return result;
    }

    public Collection2 createCollection(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException
    {
        com.evnorex.automation.ComDocument result = new com.evnorex.automation.ComDocument();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {param0 == null ? PTR_NULL : new Const(param0), param1 == null ? PTR_NULL : new Const(param1), param2 == null ? PTR_NULL : new Const(param2), param3 == null ? PTR_NULL : new Const(param3), new Pointer(result)});
        return result;
    }

    public void setAutoSave(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {param});
    }

    public void setSaved(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {param});
    }

    public VariantBool isEmpty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int getItemIndex(Int param0, BStr param1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {param0, param1 == null ? PTR_NULL : new Const(param1), new Pointer(result)});
        return result;
    }

    public void setDirty(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {param});
    }

    public VariantBool isOpen() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.com.interop.Workbook openWorkbook(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {param0 == null ? PTR_NULL : new Const(param0), param1 == null ? PTR_NULL : new Const(param1), param2 == null ? PTR_NULL : new Const(param2), param3 == null ? PTR_NULL : new Const(param3), new Pointer(result)});
        return (com.evnorex.com.interop.Workbook) result;
    }

    public Int findItems(Int param0, BStr[] param1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {param0, param1 == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) param1)), new Pointer(result)});
        return result;
    }

    public void setReadOnly(VariantBool param) throws ComException
    {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {param});
    }

    public void setMode(ParseMode param) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {param});
    }

    public ScriptDispatch getScript(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException
    {
        FactoryWrapper result = new FactoryWrapper();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {param0 == null ? PTR_NULL : new Const(param0), param1 == null ? PTR_NULL : new Const(param1), param2 == null ? PTR_NULL : new Const(param2), param3 == null ? PTR_NULL : new Const(param3), new Pointer(result)});
        return result;
    }

    public VariantBool hasItem(BStr param) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return result;
    }

    public VariantBool hasKey(BStr param) throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return result;
    }

    public Int findAll(Int param0, BStr[] param1) throws ComException
    {
        Int result = new Int();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {param0, param1 == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) param1)), new Pointer(result)});
        return result;
    }

    public com.evnorex.com.interop.Workbook getWorkbookAt(Variant param) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return (com.evnorex.com.interop.Workbook) result;
    }

    public com.evnorex.com.interop.Workbook getActive() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return (com.evnorex.com.interop.Workbook) result;
    }

    public Collection2 getCollection() throws ComException
    {
        com.evnorex.automation.ComDocument result = new com.evnorex.automation.ComDocument();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr param) throws ComException
    {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param)});
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {});
    }

    public BStr getNamed(BStr param) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {param == null ? PTR_NULL : new Const(param), new Pointer(result)});
        return result;
    }

    public VariantBool isRunning() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
