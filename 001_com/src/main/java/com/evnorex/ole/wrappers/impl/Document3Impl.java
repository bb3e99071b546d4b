package com.evnorex.ole.wrappers.impl;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.wrappers.AlignmentEnum3;
import com.evnorex.ole.wrappers.ApplicationDispatch5;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ComDispatchA;
import com.evnorex.ole.wrappers.Document3;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.Font4;
import com.evnorex.ole.wrappers.IShellDispatch;
import com.evnorex.ole.wrappers.IWindowDispatch2;
import com.evnorex.ole.wrappers.ItemInterface;
import com.evnorex.ole.wrappers.Range;
import com.evnorex.ole.wrappers.RangeDispatch;
import com.evnorex.ole.wrappers.ScopeFlags;
import com.evnorex.ole.wrappers.ShellSpecialFolder;
import com.evnorex.ole.wrappers.Table;
import com.evnorex.ole.wrappers.WindowDispatch;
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

/**
 * Wrapper of the COM interface Document3: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Document3Impl extends IDispatchImpl implements Document3 {

    public Document3Impl() {
    }

    public Document3Impl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Document3Impl(IUnknown that) throws ComException {
        super(that);
    }

    public Document3Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Document3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});
    }

    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum result = new ErrorCodeEnum();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItems(Document3[] items) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) items)});
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch getRangeDispatch() throws ComException {
        ApplicationImpl result = new ApplicationImpl();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{name});
    }

    @Override
    public IShellDispatch getShell() throws ComException {
        RangeImpl2 result = new RangeImpl2();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatch5 getApp() throws ComException {
        ApplicationDispatch5Impl result = new ApplicationDispatch5Impl();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ShellSpecialFolder getSpecialFolder() throws ComException {
        ShellSpecialFolderImpl result = new ShellSpecialFolderImpl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public void setAlignment(AlignmentEnum3 alignment) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{alignment});
    }

    @Override
    public ItemInterface getItemObject() throws ComException {
        ItemInterfaceImpl result = new ItemInterfaceImpl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IWindowDispatch2 getWindow() throws ComException {
        IWindowDispatch2Impl result = new IWindowDispatch2Impl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void activate() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isOpen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Range getRange() throws ComException {
        RangeImpl result = new RangeImpl();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isPrinted() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowDispatch createWindow(Variant openingItem, Variant transferOwner) throws ComException {
        WindowDispatchImpl result = new WindowDispatchImpl();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{openingItem, transferOwner, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch result = new IStyleDispatch();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSaved(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public void setTrackRevisions(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public ComDispatchA getComDispatch() throws ComException {
        ComDispatchAImpl result = new ComDispatchAImpl();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Document5 open(BStr pathName, ScopeFlags scope) throws ComException {
        FieldImpl result = new FieldImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{pathName, scope, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getNativeDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Font4 getFont() throws ComException {
        Font4Impl result = new Font4Impl();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentEnum3 getAlignment() throws ComException {
        AlignmentEnum3 result = new AlignmentEnum3();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSubject(BStr subject) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{subject});
    }

    @Override
    public void addItem(Document3 item) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{item == null ? PTR_NULL : (Parameter) item});
    }

    @Override
    public Document3 findItem(Document3 index) throws ComException {
        Document3Impl result = new Document3Impl();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{index == null ? PTR_NULL : (Parameter) index, new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{});
    }

    @Override
    public Document6 getDocumentHandle() throws ComException {
        Document6Impl result = new Document6Impl();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setAutoSave(VariantBool enable) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{enable});
    }

    @Override
    public void setDescription(BStr description) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{description});
    }

    @Override
    public void setAuthor(BStr author) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{author});
    }

    @Override
    public Document3 findItems(Document3[] index) throws ComException {
        Document3Impl result = new Document3Impl();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) index), new Pointer(result)});
        return result;
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Table getTable(Variant index) throws ComException {
        TableImpl result = new TableImpl();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{index, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isSecured() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runWith(Variant param0, Variant param1) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{param0, param1});
    }

    @Override
    public Object clone() {
        return new Document3Impl(this);
    }
}
