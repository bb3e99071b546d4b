package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.DocumentDispatch3;
import com.evnorex.ole.automation2.Window2;
import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.AlignmentType;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComEnumI;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.ViewMode3;
import com.evnorex.ole.wrappers.WorkbookDispatch;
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
import com.jniwrapper.ComplexArray;

/**
 * Wrapper of the COM interface WorkbookDispatch: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WorkbookDispatchImpl extends IDispatchImpl implements WorkbookDispatch {

    public WorkbookDispatchImpl() {
    }

    public WorkbookDispatchImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WorkbookDispatchImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WorkbookDispatchImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WorkbookDispatchImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocument() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSaved() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComEnumI getFileFormat() throws ComException {
        ComEnumI result = new ComEnumI();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Window2 getWindow() throws ComException {
        DocumentDispatch3 result = new DocumentDispatch3();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentType getAlignment() throws ComException {
        AlignmentType result = new AlignmentType();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});
    }

    @Override
    public ViewMode3 getViewMode() throws ComException {
        ViewMode3 result = new ViewMode3();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setIndex(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public void setFileFormat(ComEnumI comenumi) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{comenumi});
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date date) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{date});
    }

    @Override
    public void setName(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public BStr getPassword() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr formatDate(Date date, Int32 int32, Variant variant) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{date, int32, variant, new Pointer(result)});
        return result;
    }

    @Override
    public Date getDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindow(Window2 window2) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{window2 == null ? PTR_NULL : (Parameter) window2});
    }

    @Override
    public Int32 getLength() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWindows(Window2 awindow2[]) throws ComException {
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) awindow2)});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch getRange() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new WorkbookDispatchImpl(this);
    }
}
