package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.ApplicationDispatch4;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.Font4;
import com.evnorex.ole.wrappers.Orientation3;
import com.evnorex.ole.wrappers.OrientationEnum3;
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
 * Wrapper of the COM interface Font4: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Font4Impl extends IDispatchImpl implements Font4 {

    public Font4Impl() {
    }

    public Font4Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Font4Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Font4Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Font4Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setOrientation(Orientation3 a) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{a});
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isUnderline() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr a) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setItalic(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setBold(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{a});
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date a) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{a});
    }

    @Override
    public void setStrike(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{a});
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Orientation3 getOrientation() throws ComException {
        Orientation3 result = new Orientation3();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setUnderline(VariantBool a) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{a});
    }

    @Override
    public Document3 getDocument() throws ComException {
        Document3Impl result = new Document3Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isItalic() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getSize() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getEnd() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isStrike() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch4 getDispatch(OrientationEnum3 a) throws ComException {
        ApplicationDispatch4Impl result = new ApplicationDispatch4Impl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{a, new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocumentObject() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStart(Date a) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{a});
    }

    @Override
    public VariantBool getBold() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new Font4Impl(this);
    }
}
