package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.AlignmentMode;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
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

/**
 * Wrapper of the COM interface Document4: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Document4Impl extends IDispatchImpl implements Document4 {

    public Document4Impl() {
    }

    public Document4Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Document4Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Document4Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Document4Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public void setComments(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public void setKeywords(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public void setSaved(VariantBool vbParam) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{vbParam});
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setManager(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public BStr getManager() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCompany() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCompany(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public void setReadOnly(VariantBool vbParam) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{vbParam});
    }

    @Override
    public void saveAs(AlignmentMode alignmentModeParam, Variant varParam) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{alignmentModeParam, varParam});
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSecured(VariantBool vbParam) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{vbParam});
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSubject(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLastAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTemplate() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSecured() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getRevision() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getPageSetup() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTemplate(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnlyRecommended() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLastAuthor(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public void setRevisionNumber(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public void setPassword(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPassword() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool vbParam) throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{vbParam});
    }

    @Override
    public ApplicationDispatchFull getItems() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getRange() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPathName(BStr comStrParam) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{comStrParam});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new Document4Impl(this);
    }
}
