package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.SettingsDispatch;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface SettingsDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class SettingsDispatchImpl extends ApplicationDispatch3Impl implements SettingsDispatch {

    public SettingsDispatchImpl() {
    }

    public SettingsDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public SettingsDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public SettingsDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SettingsDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getStyleName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isBold() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isItalic() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFontName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setStyleName(BStr name) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{name});
    }

    @Override
    public BStr getFontColor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFontColor(BStr fontColor) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{fontColor});
    }

    @Override
    public DocumentAccessor getBorder() throws ComException {
        DocumentAccessorImpl result = new DocumentAccessorImpl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitleText(BStr title) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{title});
    }

    @Override
    public void setBold(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public void setItalic(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public BStr getUnderlineStyle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFontSize() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFontName(BStr name) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{name});
    }

    @Override
    public void setComment(BStr comment) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{comment});
    }

    @Override
    public void setLabel(BStr label) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{label});
    }

    @Override
    public BStr getTextAlign() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new SettingsDispatchImpl(this);
    }
}
