package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ColorMode;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.DocumentDispatchFull;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IFormDispatch;
import com.evnorex.ole.wrappers.IWindowDispatch2;
import com.evnorex.ole.wrappers.KindFlags;
import com.evnorex.ole.wrappers.SaveFormatEnum2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface DocumentDispatchFull: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentDispatchFullImpl extends IDispatchImpl implements DocumentDispatchFull {

    public DocumentDispatchFullImpl() {
    }

    public DocumentDispatchFullImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentDispatchFullImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentDispatchFullImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatchFullImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setName(BStr fileName) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{fileName});
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getContent() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setView(ColorMode val) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{val});
    }

    @Override
    public void setPath(BStr folder) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{folder});
    }

    @Override
    public SaveFormat getSections() throws ComException {
        SaveFormat result = new SaveFormat();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public KindFlags getStyles() throws ComException {
        KindFlags result = new KindFlags();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IFormDispatch getFields() throws ComException {
        IFormDispatchImpl result = new IFormDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getRange() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date val) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{val});
    }

    @Override
    public Document6 getWindow() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStyle(KindFlags val) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{val});
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{});
    }

    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ColorMode getView() throws ComException {
        ColorMode result = new ColorMode();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SaveFormatEnum2 getTables() throws ComException {
        SaveFormatEnum2 result = new SaveFormatEnum2();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IWindowDispatch2 openWith(BStr fileName, SaveFormat visible) throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{fileName, visible, new Pointer(result)});
        return result;
    }

    @Override
    public void printOut() throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void open(BStr fileName) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{fileName});
    }

    @Override
    public void setSaved(VariantBool val) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{val});
    }

    @Override
    public void setTitle(BStr val) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{val});
    }

    @Override
    public Object clone() {
        return new DocumentDispatchFullImpl(this);
    }
}
