package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.DocumentDispatch2;
import com.evnorex.ole.automation.ShapeTypeEnum;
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.ole.automation.FileMenuItem;

/**
 * Wrapper of the COM interface DocumentDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentDispatch2Impl extends IDispatchImpl implements DocumentDispatch2 {

    public DocumentDispatch2Impl() {
    }

    public DocumentDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public FileMenuItem getContainer() throws ComException {
        FileMenuItem result = new FileMenuItem();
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
    public void setTitle(BStr title) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{title});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface2 getItemByVariant(Variant index) throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(Int32 count) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{count});
    }

    @Override
    public void setAccessedDate(Date date) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{date});
    }

    @Override
    public Date getAccessed() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAccessed(Date accessed) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{accessed});
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreated(Date created) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{created});
    }

    @Override
    public Int32 getHeight() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeight(Int32 height) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{height});
    }

    @Override
    public Int32 getLeft() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLeft(Int32 left) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{left});
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSize(Int32 size) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{size});
    }

    @Override
    public ShapeTypeEnum getStyleItem() throws ComException {
        ShapeTypeEnum result = new ShapeTypeEnum();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStyle(ShapeTypeEnum style) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{style});
    }

    @Override
    public Int32 getTop() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTop(Int32 top) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{top});
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWidth(Int32 width) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{width});
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(VariantBool saved) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{saved});
    }

    @Override
    public void setModified(Date modified) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{modified});
    }

    @Override
    public Date getModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getModified() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool readOnly) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{readOnly});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 index) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{index});
    }

    @Override
    public Object clone() {
        return new DocumentDispatch2Impl(this);
    }
}
