package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemProperties;
import com.evnorex.ole.automation.IRange2;
import com.evnorex.ole.automation.RangeDispatch;
import com.evnorex.ole.automation.Window2;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.DispatchCollection;

public final class DocumentDispatch2 extends DispatchCollection implements Window2 {

    public static final String progId = StringDecryptor.decrypt("");

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[0]);
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ItemProperties getStyles() throws ComException {
        ComDocumentImpl result = new ComDocumentImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public DocumentDispatch2(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public void setKeywords(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getComments() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setVisible3(Variant variant) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{variant});
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCompany() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getManager() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setPath(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setComments(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public IRange2 getSections() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public RangeDispatch getHeaders() throws ComException {
        Appointment result = new Appointment();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    protected DocumentDispatch2(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public BStr getLastAuthor() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getRevision() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTemplate() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setCompany(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[0]);
    }

    @Override
    public IRange2 getSheets() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr exportText(Date date, Int32 int32, Variant variant) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{date, int32, variant, result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setRevision(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public IRange2 getTables() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setSubject(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public Int32 getPageCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentDispatch2(this);
    }

    @Override
    public BStr getLanguage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setDescription(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setLanguage(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setTemplate(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public Window2 getParent() throws ComException {
        DocumentDispatch2 result = new DocumentDispatch2();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setManager(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    public DocumentDispatch2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public void setName(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setLocation(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setLastAuthor(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public void setDisplayName(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public BStr getDisplayName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public DocumentDispatch2() {
    }

    @Override
    public void setLocale(BStr bStr) throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    public DocumentDispatch2(CLSID clsid, IUnknownImpl unknown, ClsCtx ctx) throws ComException {
        super(clsid, unknown, ctx);
    }

    @Override
    public BStr getStatus() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IRange2 getOutline() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPrinter() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getVersion() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getNotes() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFormat() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public IRange2 getIndex4() throws ComException {
        CollectionDispatch3 result = new CollectionDispatch3();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
}
