package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.FlagsEnumEight;
import com.evnorex.ole.wrappers.IDocumentDispatch2;
import com.evnorex.ole.wrappers.IFileDispatch;
import com.evnorex.ole.wrappers.IWindowDispatch2;
import com.evnorex.ole.wrappers.Paragraph4;
import com.evnorex.ole.wrappers.SaveFormatEnum2;
import com.evnorex.ole.wrappers.ViewModeEnum;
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
 * Wrapper of the COM interface Paragraph4: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComObjectYi extends IDispatchImpl implements Paragraph4 {

    public ComObjectYi() {
    }

    public ComObjectYi(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComObjectYi(IUnknown that) throws ComException {
        super(that);
    }

    public ComObjectYi(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComObjectYi(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setStyleName(BStr a) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{a});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewModeEnum getRange() throws ComException {
        ViewModeEnum result = new ViewModeEnum();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLabel(BStr a) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{a});
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IFileDispatch getFile() throws ComException {
        IFileDispatchImpl result = new IFileDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setViewMode(ViewModeEnum a) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setValue(BStr a) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void delete() throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setEnabled(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setFlags(FlagsEnumEight a) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IWindowDispatch2 openWindow(BStr a, SaveFormat b) throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{a, b, new Pointer(result)});
        return result;
    }

    @Override
    public Variant getVariant() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoFit(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isFrozen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FlagsEnumEight getFlags() throws ComException {
        FlagsEnumEight result = new FlagsEnumEight();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr a) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setHeader(BStr a) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SaveFormatEnum2 getFormat() throws ComException {
        SaveFormatEnum2 result = new SaveFormatEnum2();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDocumentDispatch2 getDocumentDispatch() throws ComException {
        WindowImpl result = new WindowImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 a) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{a});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date a) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{a});
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setVisible(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IFileDispatch getFileRef() throws ComException {
        IFileDispatchImpl result = new IFileDispatchImpl();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SaveFormat getSaveFormat() throws ComException {
        SaveFormat result = new SaveFormat();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setPath(BStr a) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{a});
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IFileDispatch getFileObject() throws ComException {
        IFileDispatchImpl result = new IFileDispatchImpl();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getIdentifier() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new ComObjectYi(this);
    }
}
