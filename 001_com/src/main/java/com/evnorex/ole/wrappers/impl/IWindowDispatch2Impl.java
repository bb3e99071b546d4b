package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IWindowDispatch2;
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
 * Wrapper of the COM interface IWindowDispatch2: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IWindowDispatch2Impl extends IDispatchImpl implements IWindowDispatch2 {

    public IWindowDispatch2Impl() {
    }

    public IWindowDispatch2Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IWindowDispatch2Impl(IUnknown that) throws ComException {
        super(that);
    }

    public IWindowDispatch2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IWindowDispatch2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(BStr value) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void show() throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{});
    }

    @Override
    public Document6 getSheet() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getWindow() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IWindowDispatch2 openWith(BStr name, SaveFormat options) throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{name, options, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getValue() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr path) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{path});
    }

    @Override
    public SaveFormat getOptions() throws ComException {
        SaveFormat result = new SaveFormat();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr title) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{title});
    }

    @Override
    public void closeWindow() throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SaveFormatEnum2 getItems() throws ComException {
        SaveFormatEnum2 result = new SaveFormatEnum2();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date date) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{date});
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isClosed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{});
    }

    @Override
    public ApplicationDispatchFull getFormat() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setCaption(BStr caption) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{caption});
    }

    @Override
    public Object clone() {
        return new IWindowDispatch2Impl(this);
    }
}
