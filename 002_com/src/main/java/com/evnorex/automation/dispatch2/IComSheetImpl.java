package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation.ComEnumC;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComSheet;
import com.evnorex.ole.automation2.KindEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ThemeColors;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.ComplexArray;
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
 * Wrapper of the COM interface IComSheet: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class IComSheetImpl extends IDispatchImpl implements IComSheet
{
    public IComSheetImpl()
    {
    }

    public IComSheetImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public IComSheetImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public IComSheetImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public IComSheetImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new IComSheetImpl(this);
    }

    public WorkbookDispatch2 getWindow() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getColumns() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getHyperlinks() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getDrawings() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ThemeColors getTheme() throws ComException
    {
        ThemeColors result = new ThemeColors();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getChart() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public KindEnumeration getPageSetup() throws ComException
    {
        KindEnumeration result = new KindEnumeration();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setContent(Variant Arg1) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {Arg1 == null ? PTR_NULL : new Const(Arg1)});
    }

    public void setPrintOptions(AlignmentKind arg1) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {arg1});
    }

    public void setTag(BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : new Const(arg1)});
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setName(BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : new Const(arg1)});
    }

    public IDispatch getNames() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr arg1) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {arg1 == null ? PTR_NULL : new Const(arg1)});
    }

    public BStr getTag() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getRowCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTop(Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {arg1});
    }

    public Int32 getTop() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setLeft(Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {arg1});
    }

    public Int32 getLeft() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHeight(Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {arg1});
    }

    public void setWidth(Int32 arg1) throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {arg1});
    }

    public ComEnumC getFormat() throws ComException
    {
        ComEnumC result = new ComEnumC();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setFormatting(ComEnumC arg1) throws ComException
    {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {arg1});
    }

    public void clear() throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {});
    }

    public IDispatch getPageBreaks() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch findName(BStr Name) throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {Name == null ? PTR_NULL : new Const(Name), new Pointer(result)});
        return result;
    }

    public IDispatch getShapes() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getZoom() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void addShape(IDispatch Shape, BStr Array) throws ComException
    {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {Shape == null ? PTR_NULL : new Const((Parameter) Shape), Array == null ? PTR_NULL : new Const(Array)});
    }

    public void copyTo(IDispatch[] Shape, BStr Array) throws ComException
    {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {Shape == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) Shape)), Array == null ? PTR_NULL : new Const(Array)});
    }

    public void addPicture(IDispatch Filename, BStr Array) throws ComException
    {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {Filename == null ? PTR_NULL : new Const((Parameter) Filename), Array == null ? PTR_NULL : new Const(Array)});
    }

    public void addPictures(IDispatch[] Filename, BStr Array) throws ComException
    {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {Filename == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) Filename)), Array == null ? PTR_NULL : new Const(Array)});
    }
}
