package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.SheetDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface DocumentDispatch3: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class DocumentDispatch3Impl extends IDispatchImpl implements com.evnorex.ole.automation2.DocumentDispatch3
{
    public DocumentDispatch3Impl()
    {
    }

    public DocumentDispatch3Impl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public DocumentDispatch3Impl(IUnknown that) throws ComException
    {
        super(that);
    }

    public DocumentDispatch3Impl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public DocumentDispatch3Impl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new DocumentDispatch3Impl(this);
    }

    public void setTitle(BStr title) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {title == null ? PTR_NULL : new Const(title)});
    }

    public BStr getTitle() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.ChartDispatch getWindow() throws ComException
    {
        ChartDispatchImpl result = new ChartDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setAuthor(BStr author) throws ComException
    {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {author == null ? PTR_NULL : new Const(author)});
    }

    public WorkbookDispatch2 getPane() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getAuthor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void close() throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {});
    }

    public OfficeConstants getRange() throws ComException
    {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getKeywords() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Int32 getCount() throws ComException
    {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public BStr getPath() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Date getCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void save() throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {});
    }

    public RangeDispatch5 getStyles() throws ComException
    {
        RangeDispatch5Impl result = new RangeDispatch5Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public SheetDispatch2 getSettings() throws ComException
    {
        SheetDispatch2Impl result = new SheetDispatch2Impl();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setPath(BStr path) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {path == null ? PTR_NULL : new Const(path)});
    }

    public Date getModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public Document5 getSections() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
