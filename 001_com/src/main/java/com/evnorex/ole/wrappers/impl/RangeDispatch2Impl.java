package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.Alignment3;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComInterfaceTwo;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ParagraphFormat;
import com.evnorex.ole.wrappers.RangeDispatch2;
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
 * Wrapper of the COM interface RangeDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class RangeDispatch2Impl extends IDispatchImpl implements RangeDispatch2 {

    public RangeDispatch2Impl() {
    }

    public RangeDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public RangeDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public RangeDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public RangeDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ParagraphFormat getDefault() throws ComException {
        ChartObject result = new ChartObject();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBold(VariantBool bold) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{bold});
    }

    @Override
    public VariantBool isItalic() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSize(Int32 size) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{size});
    }

    @Override
    public ApplicationDispatchFull getTables() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void insert(Variant first, Variant second, Variant third, Variant fourth) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{first, second, third, fourth});
    }

    @Override
    public Alignment3 getEnd() throws ComException {
        Alignment3 result = new Alignment3();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceTwo getStart() throws ComException {
        ComInterfaceTwoImpl result = new ComInterfaceTwoImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getStyle() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setText(BStr text) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{text});
    }

    @Override
    public ErrorCodeEnum getFont() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isBold() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceTwo getDuplicate() throws ComException {
        ComInterfaceTwoImpl result = new ComInterfaceTwoImpl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new RangeDispatch2Impl(this);
    }
}
