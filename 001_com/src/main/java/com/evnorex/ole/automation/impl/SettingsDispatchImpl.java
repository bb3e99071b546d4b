package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.ComFlagsC;
import com.evnorex.ole.automation.DocumentAccessor;
import com.evnorex.ole.automation.SettingsDispatch;
import com.evnorex.ole.automation.WorkbookDispatch;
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

/**
 * Wrapper of the COM interface SettingsDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class SettingsDispatchImpl extends IDispatchImpl implements SettingsDispatch {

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
    public void quit() throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getBuild() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getWorkbook() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindowState(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public void minimize() throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }

    @Override
    public Variant getSetting(Int32 int32) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{int32, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getLeft() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void maximize() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setOption(Int32 int32, Variant variant) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{int32, variant});
    }

    @Override
    public void setLeft(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public void restore() throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getVersion() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDisplayMode(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public ComFlagsC getOptions() throws ComException {
        ComFlagsC result = new ComFlagsC();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getHeight() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getWidth() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getTop() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{});
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setIndex(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public Int32 getIndex() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setZoom(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{bstr});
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
