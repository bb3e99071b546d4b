package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComInterfaceFive;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumNine;
import com.evnorex.ole.wrappers.FrameDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.OfficeSelection;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.Selection2;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.ViewType2;
import com.jniwrapper.ComplexArray;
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
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface OfficeSelection: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class CalendarItem extends IDispatchImpl implements OfficeSelection {

    public CalendarItem() {
    }

    public CalendarItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CalendarItem(IUnknown that) throws ComException {
        super(that);
    }

    public CalendarItem(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CalendarItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public FillEnum getBookmarkItem() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public StateEnum getRangeFormatItem() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getRevisionDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSearchPattern(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getSectionName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getStartTime() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTextValue(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setViewKind(ViewType2 viewtype2) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{viewtype2});
    }

    @Override
    public BStr getRootPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document4 getRootDocument() throws ComException {
        Document4Impl result = new Document4Impl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getOutlineLevelText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRowCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getColumnCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void collapseAll() throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setIconName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getQueryText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FrameDispatch getTableRows() throws ComException {
        FrameDispatchImpl result = new FrameDispatchImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPathName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSelectable(VariantBool selectable) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{selectable});
    }

    @Override
    public RangeDispatch getCellAt() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCellValue(Variant variant) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public void setBookmarkRef(FillEnum fillenum) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{fillenum});
    }

    @Override
    public void closeView() throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{});
    }

    @Override
    public Selection3 getFieldRef() throws ComException {
        Selection3Impl result = new Selection3Impl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getInfoText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOptionFlag(VariantBool optionflag) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{optionflag});
    }

    @Override
    public BStr getHintText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRangeFormatRef(StateEnum stateenum) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{stateenum});
    }

    @Override
    public void setRowText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public VariantBool isFinal() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isMarked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void updateLinks() throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{});
    }

    @Override
    public IRangeDispatch getRangeDispatch() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getWindowRef() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitleName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void flushCache() throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{});
    }

    @Override
    public ComInterfaceFive getHyperlinkRef() throws ComException {
        ComInterfaceFiveImpl result = new ComInterfaceFiveImpl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAddressText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getListRef() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch getViewRef() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch selectItems(Document3[] array) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array), new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewType2 getViewKindValue() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabledFlag() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getOwnerObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection6 getRangeRef() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNamedValue(BStr bstr, Variant variant) throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{bstr, variant});
    }

    @Override
    public Selection2 getEventObject() throws ComException {
        Selection2Impl result = new Selection2Impl();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDescriptionName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setPrefixText(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public void setShadingRef(ExportFormat exportformat) throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{exportformat});
    }

    @Override
    public IUnknown getUnknownRef() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDocumentRef() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch findItemRef(Document3 document3) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{document3 == null ? PTR_NULL : (Parameter) document3, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDialogRef() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaptionRef(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getSuffixText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNameValue() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FlagsEnumNine getMacroRef() throws ComException {
        FlagsEnumNine result = new FlagsEnumNine();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public BStr getId() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new CalendarItem(this);
    }
}
