package com.evnorex.ole.automation2.impl;

import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.ole.automation2.AlignmentEnumeration;
import com.evnorex.ole.automation2.DocumentDispatch7;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.KindEnum2;
import com.evnorex.ole.automation2.PositionEnum2;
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
import com.jniwrapper.ComplexArray;

/**
 * Wrapper of the COM interface DocumentDispatch7: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentDispatch7Impl extends IDispatchImpl implements DocumentDispatch7 {

    public DocumentDispatch7Impl() {
    }

    public DocumentDispatch7Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentDispatch7Impl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentDispatch7Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatch7Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public KindEnum2 getKind() throws ComException {
        KindEnum2 result = new KindEnum2();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreated(Date date) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{date});
    }

    @Override
    public void setModified(Date date) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{date});
    }

    @Override
    public void setHandles(IDispatchHandle handles[]) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) handles)});
    }

    @Override
    public Date getLastSaved() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public UInt32Param getAccessCount() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getDefaultValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHidden(VariantBool hidden) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{hidden});
    }

    @Override
    public void setSubject(BStr subject) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{subject});
    }

    @Override
    public ErrorCode getErrorCode() throws ComException {
        ErrorCode result = new ErrorCode();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFlagged(VariantBool flagged) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{flagged});
    }

    @Override
    public void setContent(Variant content) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{content});
    }

    @Override
    public IDispatchHandle getHandle() throws ComException {
        DispatchImplBase result = new DispatchImplBase();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAlignment(AlignmentEnumeration alignment) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{alignment});
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public PositionEnum2 getPosition() throws ComException {
        PositionEnum2 result = new PositionEnum2();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLimit(UInt32Param limit) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{limit});
    }

    @Override
    public VariantBool isComplete() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHandle(IDispatchHandle handle) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{handle == null ? PTR_NULL : (Parameter) handle});
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public void setError(ErrorCode errorCode) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{errorCode});
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{});
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatchAlt getAlt() throws ComException {
        DispatchImplFinal result = new DispatchImplFinal();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isAvailable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPosition(PositionEnum2 position) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{position});
    }

    @Override
    public VariantBool isValid() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(VariantBool locked) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{locked});
    }

    @Override
    public UInt32Param getLimit() throws ComException {
        UInt32Param result = new UInt32Param();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date date) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{date});
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getExpiry() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentEnumeration getAlignment() throws ComException {
        AlignmentEnumeration result = new AlignmentEnumeration();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(UInt32Param count) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{count});
    }

    @Override
    public void setFlags(FlagEnum flags) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{flags});
    }

    @Override
    public FlagEnum getFlags() throws ComException {
        FlagEnum result = new FlagEnum();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setKind(KindEnum2 kind) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{kind});
    }

    @Override
    public Object clone() {
        return new DocumentDispatch7Impl(this);
    }
}
