package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.Application3;
import com.evnorex.ole.automation2.ComEnumMode;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.HeaderDispatch;
import com.evnorex.ole.automation2.ISheetHandle;
import com.evnorex.ole.automation2.MovedRange;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientEnum;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.RevisionDispatch;
import com.evnorex.ole.automation2.SectionDispatch;
import com.evnorex.ole.automation2.WindowApi;
import com.evnorex.ole.automation2.WindowDispatch6;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.automation2.impl.ObjectDispatchImpl;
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
 * Wrapper of the COM interface RangeDispatch3: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class RangeDispatch3Impl extends IDispatchImpl implements com.evnorex.ole.automation2.RangeDispatch3
{
    public RangeDispatch3Impl()
    {
    }

    public RangeDispatch3Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public RangeDispatch3Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public RangeDispatch3Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public RangeDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new RangeDispatch3Impl(this);
    }

    public void setUnderlined(VariantBool underlinedState) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {underlinedState});
    }

    public com.evnorex.ole.automation2.RangeDispatch3 union(com.evnorex.ole.automation2.RangeDispatch3 range) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {range == null ? PTR_NULL : new Const((Parameter) range), new Pointer(result)});
        return result;
    }

    public void setRange(com.evnorex.ole.automation2.RangeDispatch3 actualRange) throws ComException
    {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {actualRange == null ? PTR_NULL : new Const((Parameter) actualRange)});
    }

    public void setRanges(com.evnorex.ole.automation2.RangeDispatch3[] rangeList) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {rangeList == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) rangeList))});
    }

    public com.evnorex.ole.automation2.RangeDispatch3 unionAll(com.evnorex.ole.automation2.RangeDispatch3[] pRng) throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {pRng == null ? PTR_NULL : new Const(new ComplexArray((Parameter[]) pRng)), new Pointer(result)});
        return result;
    }

    public void setTable(OrientEnum table) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {table});
    }

    public VariantBool isEmpty() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setNote(BStr tip) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {tip == null ? PTR_NULL : new Const(tip)});
    }

    public Document5 getOwnerWorkbook() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAllCaps(VariantBool allCaps) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {allCaps});
    }

    public void setItalicRange(VariantBool italicRangeState) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {italicRangeState});
    }

    public void setVisible(VariantBool visible) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {visible});
    }

    public void setCollapsed(VariantBool collapse) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {collapse});
    }

    public WindowDispatch6 getCharacters() throws ComException
    {
        ComWindow result = new ComWindow();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public RevisionDispatch getRevision() throws ComException
    {
        RevisionDispatch result = new RevisionDispatch();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Folder getFormat() throws ComException
    {
        FolderImpl result = new FolderImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OrientEnum getTableLayout() throws ComException
    {
        OrientEnum result = new OrientEnum();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public HeaderDispatch getHeader() throws ComException
    {
        HeaderDispatch result = new HeaderDispatch();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public OfficeConstants getConstants() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isAtEnd() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void delete() throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {});
    }

    public void setHighlight(BStr highlightColor) throws ComException
    {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] {highlightColor == null ? PTR_NULL : new Const(highlightColor)});
    }

    public BStr getNote() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isHidden() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SectionDispatch getSection() throws ComException
    {
        SectionDispatch result = new SectionDispatch();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getSubText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getHighlight() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ObjectDispatch getPage() throws ComException
    {
        ObjectDispatchImpl result = new ObjectDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getStyle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setStyle(BStr style) throws ComException
    {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] {style == null ? PTR_NULL : new Const(style)});
    }

    public BStr getTextFormat() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public RangeDispatch5 getFont() throws ComException
    {
        RangeDispatch5Impl result = new RangeDispatch5Impl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getTitleText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getParagraphRange() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setTextValue(BStr object) throws ComException
    {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] {object == null ? PTR_NULL : new Const(object)});
    }

    public BStr getText() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParentObject() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getApplication() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public ISheetHandle getPane() throws ComException
    {
        ViewDispatch5 result = new ViewDispatch5();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getLength() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isBoldRange() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void collapseStart() throws ComException
    {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] {});
    }

    public com.evnorex.ole.automation2.AnnotationDispatch getAnnotation() throws ComException
    {
        DocumentImpl result = new DocumentImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Application3 getCommentAt(Variant count) throws ComException
    {
        DispatchCollection result = new DispatchCollection();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[] {count == null ? PTR_NULL : new Const(count), new Pointer(result)});
        return result;
    }

    public IUnknown getUnknown() throws ComException
    {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getLabel() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void collapse() throws ComException
    {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[] {});
    }

    public void moveBy(Variant unit, Variant count) throws ComException
    {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[] {unit == null ? PTR_NULL : new Const(unit), count == null ? PTR_NULL : new Const(count)});
    }

    public MovedRange offset(Variant unit, Variant count) throws ComException
    {
        MovedRange result = new MovedRange();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] {unit == null ? PTR_NULL : new Const(unit), count == null ? PTR_NULL : new Const(count), new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.DocumentDispatch3 insertText(BStr text, ComEnumMode options) throws ComException
    {
        DocumentDispatch3Impl result = new DocumentDispatch3Impl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {text == null ? PTR_NULL : new Const(text), options, new Pointer(result)});
        return result;
    }

    public BStr getFontName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isUnderlinedRange() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isAtBegin() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
