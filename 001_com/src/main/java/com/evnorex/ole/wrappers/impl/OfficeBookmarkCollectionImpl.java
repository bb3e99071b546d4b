package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.IFileDispatch;
import com.evnorex.ole.wrappers.OfficeBookmarkCollection;
import com.jniwrapper.ComplexArray;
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
 * Wrapper of the COM interface OfficeBookmarkCollection: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class OfficeBookmarkCollectionImpl extends IDispatchImpl implements OfficeBookmarkCollection {

    public OfficeBookmarkCollectionImpl() {
    }

    public OfficeBookmarkCollectionImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public OfficeBookmarkCollectionImpl(IUnknown that) throws ComException {
        super(that);
    }

    public OfficeBookmarkCollectionImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public OfficeBookmarkCollectionImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getKeyText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValueItem(IFileDispatch ifiledispatch) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ifiledispatch == null ? PTR_NULL : (Parameter) ifiledispatch});
    }

    @Override
    public Document6 getDialogHandle() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValueItems(IFileDispatch[] array) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) array)});
    }

    @Override
    public ApplicationDispatchFull getWindowHandle2() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSheetName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public VariantBool isSheetVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSheetTitle(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public IDispatch getSheetRef() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSheetVisible(VariantBool sheetvisible) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{sheetvisible});
    }

    @Override
    public VariantBool isSheetProtected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getSheetList() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IFileDispatch getSheetValue() throws ComException {
        IFileDispatchImpl result = new IFileDispatchImpl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSheetText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new OfficeBookmarkCollectionImpl(this);
    }
}
