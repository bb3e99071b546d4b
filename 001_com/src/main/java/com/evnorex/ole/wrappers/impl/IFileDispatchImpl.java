package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.EnumSixteen;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IFileDispatch;
import com.jniwrapper.Int32;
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

/**
 * Wrapper of the COM interface IFileDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class IFileDispatchImpl extends IDispatchImpl implements IFileDispatch {

    public IFileDispatchImpl() {
    }

    public IFileDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public IFileDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public IFileDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IFileDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public VariantBool isFullScreen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFullScreen(VariantBool fullScreen) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{fullScreen});
    }

    @Override
    public EnumSixteen getWindow() throws ComException {
        EnumSixteen result = new EnumSixteen();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getPanes() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setRuler(VariantBool ruler) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{ruler});
    }

    @Override
    public IDispatch getWindowParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getSelection() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setToolbar(VariantBool toolbar) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{toolbar});
    }

    @Override
    public VariantBool isScrollable() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindow(EnumSixteen newWindow) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{newWindow});
    }

    @Override
    public VariantBool getEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getZoom() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isToolbarVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr caption) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{caption});
    }

    @Override
    public ErrorCodeEnum getActivePane() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{visible});
    }

    @Override
    public void setZoom(Int32 zoom) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{zoom});
    }

    @Override
    public Object clone() {
        return new IFileDispatchImpl(this);
    }
}
