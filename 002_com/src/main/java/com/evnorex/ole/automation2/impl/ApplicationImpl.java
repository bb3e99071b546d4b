package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.Application;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.PageFormat2;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.ole.automation2.SortOrderEnum;
import com.jniwrapper.ComplexArray;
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
 * Wrapper of the COM interface Application: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ApplicationImpl extends IDispatchImpl implements Application {

    public ApplicationImpl() {
    }

    public ApplicationImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationImpl(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ApplicationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public UInt32Param getDocument() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlag(Int32 int32, VariantBool variantBool) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{int32, variantBool});
    }

    @Override
    public UInt32Param getActiveDocument() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(IDispatchHandle[] iDispatchHandles) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) iDispatchHandles)});
    }

    @Override
    public PageFormat2 getWindows() throws ComException {
        PageFormat2 result = new PageFormat2();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void command(BStr bstr, Variant variant) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{bstr, variant});
    }

    @Override
    public SortOrderEnum getOptions() throws ComException {
        SortOrderEnum result = new SortOrderEnum();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(IDispatchHandle iDispatchHandle) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{iDispatchHandle == null ? PTR_NULL : (Parameter) iDispatchHandle});
    }

    @Override
    public void setOptions(PositionEnum2 positionEnum2) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{positionEnum2});
    }

    @Override
    public void setVisible(VariantBool variantBool) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{variantBool});
    }

    @Override
    public void setSettings(ErrorCode errorCode) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{errorCode});
    }

    @Override
    public void setOption(UInt32Param param) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{param});
    }

    @Override
    public void setRule(AlignmentEnum4 alignmentEnum4) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{alignmentEnum4});
    }

    @Override
    public void setLevel(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public void setIndex(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool variantBool) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{variantBool});
    }

    @Override
    public ErrorCode getSettings() throws ComException {
        ErrorCode result = new ErrorCode();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMenu(SortOrderEnum sortOrderEnum) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{sortOrderEnum});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant variant) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public IDispatchAlt getAltDispatch() throws ComException {
        DispatchImplFinal result = new DispatchImplFinal();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(Int32 int32, BStr bstr) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{int32, bstr});
    }

    @Override
    public PositionEnum2 getOptionsList() throws ComException {
        PositionEnum2 result = new PositionEnum2();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOption2(UInt32Param param) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{param});
    }

    @Override
    public void setName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getStringAt(Int32 int32) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{int32, new Pointer(result)});
        return result;
    }

    @Override
    public void setColumns(PageFormat2 pageFormat2) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{pageFormat2});
    }

    @Override
    public VariantBool isSet(Int32 int32) throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{int32, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCountValue() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchHandle getItem() throws ComException {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setIndexValue(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public AlignmentEnum4 getRules() throws ComException {
        AlignmentEnum4 result = new AlignmentEnum4();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getId() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationImpl(this);
    }
}
