package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IFieldAccess;
import com.evnorex.ole.automation2.ModeEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PrintMode;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.Sheet;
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface RangeDispatch4: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class Paragraph extends IDispatchImpl implements com.evnorex.ole.automation2.RangeDispatch4
{
    public Paragraph()
    {
    }

    public Paragraph(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public Paragraph(IUnknown that) throws ComException
    {
        super(that);
    }

    public Paragraph(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public Paragraph(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new Paragraph(this);
    }

    public PrintMode getPrintMode() throws ComException
    {
        PrintMode result = new PrintMode();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void reset() throws ComException
    {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {});
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setValue(Variant value) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {value == null ? PTR_NULL : new Const(value)});
    }

    public void apply() throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {});
    }

    public Document5 getDocument() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setCaption(BStr caption) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {caption == null ? PTR_NULL : new Const(caption)});
    }

    public BStr getStyleName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setDescription(BStr description) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {description == null ? PTR_NULL : new Const(description)});
    }

    public IFieldAccess getFieldAccess() throws ComException
    {
        TableDispatch result = new TableDispatch();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setUnknown(IUnknown unknown) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {unknown == null ? PTR_NULL : new Const((Parameter) unknown)});
    }

    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch4 getParent() throws ComException
    {
        Paragraph result = new Paragraph();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.DocumentDispatch10 getDocumentItem() throws ComException
    {
        ComDispatchProxy2 result = new ComDispatchProxy2();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr formatDate(Date date, Int32 format, Variant option) throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {date, format, option == null ? PTR_NULL : new Const(option), new Pointer(result)});
        return result;
    }

    public Sheet getSheet() throws ComException
    {
        ComObjectDispatch result = new ComObjectDispatch();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTitle(BStr title) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {title == null ? PTR_NULL : new Const(title)});
    }

    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setUnknowns(IUnknown[] unknowns) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {unknowns == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) unknowns))});
    }

    public ModeEnumeration getMode() throws ComException
    {
        ModeEnumeration result = new ModeEnumeration();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.WindowDispatch getWindow() throws ComException
    {
        DocumentDispatch8 result = new DocumentDispatch8();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public RangeDispatch5 getRangeObject() throws ComException
    {
        RangeDispatch5Impl result = new RangeDispatch5Impl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getBookmark() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPosition(Variant first, Variant second) throws ComException
    {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {first == null ? PTR_NULL : new Const(first), second == null ? PTR_NULL : new Const(second)});
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
