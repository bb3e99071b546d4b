package com.evnorex.automation.dispatch;

import com.evnorex.ole.automation.ChartSeriesInterface;
import com.evnorex.ole.automation.ComValueAccessor;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.EbDispatch;
import com.evnorex.ole.automation.ObjectDispatchB;
import com.evnorex.ole.automation.PaneKindEnum;
import com.evnorex.ole.automation.PropertyInterface;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation.impl.ComValueAccessorImpl;
import com.evnorex.ole.automation.impl.DocumentAccessorImpl;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
 * Wrapper of the COM interface RangeDispatch2: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public class RangeDispatch2Impl extends IDispatchImpl implements RangeDispatch2
{
    public RangeDispatch2Impl()
    {
    }

    public RangeDispatch2Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public RangeDispatch2Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public RangeDispatch2Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public RangeDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new RangeDispatch2Impl(this);
    }

    public void setValue(Variant obj) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {obj == null ? PTR_NULL : new Const(obj)});
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Variant getValue(Variant obj) throws ComException
    {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {obj == null ? PTR_NULL : new Const(obj), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.WorkbookDispatch getDocument() throws ComException
    {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void runMacro() throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {});
    }

    public Int32 getItemByName(BStr obj, Variant n) throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {obj == null ? PTR_NULL : new Const(obj), n == null ? PTR_NULL : new Const(n), new Pointer(result)});
        return result;
    }

    public void invokeWithArgs(Variant args, Variant n) throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {args == null ? PTR_NULL : new Const(args), n == null ? PTR_NULL : new Const(n)});
    }

    public ComValueAccessor getItemByIndex(Int32 obj, Variant n) throws ComException
    {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {obj, n == null ? PTR_NULL : new Const(n), new Pointer(result)});
        return result;
    }

    public PropertyInterface getWindowArray(IUnknown[] obj, Int32 n) throws ComException
    {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {obj == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) obj)), n, new Pointer(result)});
        return result;
    }

    public PropertyInterface getWindowItem(IUnknown obj, Int32 n) throws ComException
    {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {obj == null ? PTR_NULL : new Const((Parameter) obj), n, new Pointer(result)});
        return result;
    }

    public BStr getDisplayName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public PaneKindEnum getParentRange() throws ComException
    {
        PaneKindEnum result = new PaneKindEnum();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDisplayName(BStr id) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {id == null ? PTR_NULL : new Const(id)});
    }

    public void setLocked(VariantBool num) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {num});
    }

    public BStr getFormula() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ObjectDispatchB getFont() throws ComException
    {
        ObjectDispatchBImpl result = new ObjectDispatchBImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public DocumentAccessor getInterior() throws ComException
    {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation.ContainerDispatch getBorders() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return (com.evnorex.ole.automation.ContainerDispatch) result;
    }

    public void setWrap(VariantBool num) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {num});
    }

    public Int32 getRowCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void autoFit() throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {});
    }

    public BStr getAddress() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public RangeDispatch2 getOffset() throws ComException
    {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getNumberFormat() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getComment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isMerged() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ChartSeriesInterface getCells() throws ComException
    {
        ChartSeriesInterface result = new ChartSeriesInterface();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFormula(BStr formula) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {formula == null ? PTR_NULL : new Const(formula)});
    }

    public void setNumberFormat(BStr type) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {type == null ? PTR_NULL : new Const(type)});
    }

    public ObjectDispatchB getFontStyle() throws ComException
    {
        ObjectDispatchBImpl result = new ObjectDispatchBImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isWrapped() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public EbDispatch getHyperlinks() throws ComException
    {
        EbDispatch result = new EbDispatch();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHidden(VariantBool type) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {type});
    }

    public RangeDispatch2 unionWith(RangeDispatch2[] intf) throws ComException
    {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {intf == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) intf)), new Pointer(result)});
        return result;
    }

    public void setText(BStr id) throws ComException
    {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {id == null ? PTR_NULL : new Const(id)});
    }

    public RangeDispatch2 intersectWith(RangeDispatch2 intf) throws ComException
    {
        RangeDispatch2Impl result = new RangeDispatch2Impl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {intf == null ? PTR_NULL : new Const((Parameter) intf), new Pointer(result)});
        return result;
    }

    public Int32 getColumnCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getNote() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
