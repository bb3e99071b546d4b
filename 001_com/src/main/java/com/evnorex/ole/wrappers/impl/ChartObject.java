package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Bookmarks;
import com.evnorex.ole.wrappers.ComInterfaceFour;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ParagraphAttribute;
import com.evnorex.ole.wrappers.ParagraphDispatch;
import com.evnorex.ole.wrappers.ParagraphFormat;
import com.evnorex.ole.wrappers.Shape2;
import com.evnorex.ole.wrappers.ShapeCollection;
import com.evnorex.ole.wrappers.WindowItem;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface ParagraphFormat: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ChartObject extends IDispatchImpl implements ParagraphFormat {

    public ChartObject() {
    }

    public ChartObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ChartObject(IUnknown that) throws ComException {
        super(that);
    }

    public ChartObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ChartObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public ParagraphAttribute getAlignment() throws ComException {
        ParagraphAttributeImpl result = new ParagraphAttributeImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ParagraphDispatch getLeftIndent() throws ComException {
        DocumentObject2 result = new DocumentObject2();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowItem getRightIndent() throws ComException {
        WindowItemImpl result = new WindowItemImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection setSpacing(Int32 iParam) throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{iParam, new Pointer(result)});
        return result;
    }

    @Override
    public WindowItem getSpaceBefore() throws ComException {
        WindowItemImpl result = new WindowItemImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getTabStops_Raw() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getLineSpacing() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getFirstLineIndent() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Shape2 getKeepTogether() throws ComException {
        Shape2Impl result = new Shape2Impl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceFour getOutlineLevel_Raw() throws ComException {
        ComInterfaceFourImpl result = new ComInterfaceFourImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getSpaceAfter() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ParagraphAttribute getStyle_Raw() throws ComException {
        ParagraphAttributeImpl result = new ParagraphAttributeImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Bookmarks getBorders() throws ComException {
        BookmarksImpl result = new BookmarksImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getPageBreakBefore() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowItem getWidowControl_Raw() throws ComException {
        WindowItemImpl result = new WindowItemImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getSpacingValue() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getShading() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getParent_Raw() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowItem getFrames_Raw() throws ComException {
        WindowItemImpl result = new WindowItemImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getLineUnit() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getHeight() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getApplication_Raw() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShapeCollection getSpacing() throws ComException {
        ComObjectBc result = new ComObjectBc();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ChartObject(this);
    }
}
