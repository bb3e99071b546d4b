package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.wrappers.impl.Document6Impl;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.AutoDocument;
import com.evnorex.ole.wrappers.ComInterfaceFive;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document4;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.DocumentProxy;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ExportFormat;
import com.evnorex.ole.wrappers.FillEnum;
import com.evnorex.ole.wrappers.FlagsEnumNine;
import com.evnorex.ole.wrappers.FrameDispatch;
import com.evnorex.ole.wrappers.IRangeDispatch;
import com.evnorex.ole.wrappers.ItemDispatch;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.Selection2;
import com.evnorex.ole.wrappers.Selection3;
import com.evnorex.ole.wrappers.Selection6;
import com.evnorex.ole.wrappers.StateEnum;
import com.evnorex.ole.wrappers.ViewType2;
import com.jniwrapper.ComplexArray;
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
 * Wrapper of the COM interface DocumentProxy: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentProxyImpl extends IDispatchImpl implements DocumentProxy {

    public DocumentProxyImpl() {
    }

    public DocumentProxyImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentProxyImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentProxyImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentProxyImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Selection3 getSelection() throws ComException {
        Selection3Impl result = new Selection3Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document4 getDocument() throws ComException {
        Document4Impl result = new Document4Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getVersion() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FlagsEnumNine getFlags() throws ComException {
        FlagsEnumNine result = new FlagsEnumNine();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public FillEnum getFill() throws ComException {
        FillEnum result = new FillEnum();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ItemDispatch getItems() throws ComException {
        ItemDispatchImpl result = new ItemDispatchImpl();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFill(FillEnum oText) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{oText});
    }

    @Override
    public ViewType2 getViewType() throws ComException {
        ViewType2 result = new ViewType2();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{pvb});
    }

    @Override
    public void setViewType(ViewType2 pvt) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{pvt});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLastAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnlyRecommended() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTemplate() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ComInterfaceFive getProperties() throws ComException {
        ComInterfaceFiveImpl result = new ComInterfaceFiveImpl();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr pbsTitle) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{pbsTitle});
    }

    @Override
    public IRangeDispatch getRange() throws ComException {
        IRangeDispatchImpl result = new IRangeDispatchImpl();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getContainer() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPath(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public IDispatch getDialog() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAuthor(BStr bstr) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{bstr});
    }

    @Override
    public IDispatch runWithArgs(Document3[] args) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) args), new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCompany() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setComments(BStr newVal) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{newVal});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document6 getDocumentItem() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AutoDocument getAutoDocument(VariantBool vb) throws ComException {
        AutoDocumentImpl result = new AutoDocumentImpl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{vb, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch getRanges() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch runWithTarget(Document3 target) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{target == null ? PTR_NULL : (Parameter) target, new Pointer(result)});
        return result;
    }

    @Override
    public Selection2 getSelections() throws ComException {
        Selection2Impl result = new Selection2Impl();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setState(StateEnum state) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{state});
    }

    @Override
    public Selection6 getCurrentSelection() throws ComException {
        Selection6Impl result = new Selection6Impl();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void addListener(ExportFormat listener) throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{listener});
    }

    @Override
    public Date getCreated() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{});
    }

    @Override
    public Date getModified() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FrameDispatch getFrames() throws ComException {
        FrameDispatchImpl result = new FrameDispatchImpl();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void undo() throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isReadOnly2() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant pvarValue) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{pvarValue});
    }

    @Override
    public void setName(BStr pbsName) throws ComException {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{pbsName});
    }

    @Override
    public void setKeywords(BStr pbsKeywords) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{pbsKeywords});
    }

    @Override
    public void setReadOnly(VariantBool pvb) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{pvb});
    }

    @Override
    public void setCategory(BStr oText) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{oText});
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{});
    }

    @Override
    public StateEnum getState() throws ComException {
        StateEnum result = new StateEnum();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void saveAs(BStr FileName, Variant FileFormat) throws ComException {
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{FileName, FileFormat});
    }

    @Override
    public Object clone() {
        return new DocumentProxyImpl(this);
    }
}
