package com.evnorex.automation.dispatch2;

import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Event2;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface Folder: each method calls the virtual table slot of the interface
 * (IDispatch takes the first seven); results come back through out pointers.
 */
public final class FolderImpl extends IDispatchImpl implements Folder
{
    public FolderImpl()
    {
    }

    public FolderImpl(IUnknownImpl that) throws ComException
    {
        super(that);
    }

    public FolderImpl(IUnknown that) throws ComException
    {
        super(that);
    }

    public FolderImpl(CLSID clsid, ClsCtx ctx) throws ComException
    {
        super(clsid, ctx);
    }

    public FolderImpl(CLSID clsid, IUnknownImpl outer, ClsCtx ctx) throws ComException
    {
        super(clsid, outer, ctx);
    }

    public Object clone()
    {
        return new FolderImpl(this);
    }

    public void setFolderName(BStr folderName) throws ComException
    {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {folderName == null ? PTR_NULL : new Const(folderName)});
    }

    public com.evnorex.ole.automation2.ApplicationDispatch2 findProfile(Profile paramProfile) throws ComException
    {
        ApplicationDispatch2Impl result = new ApplicationDispatch2Impl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {paramProfile == null ? PTR_NULL : new Const((Parameter) paramProfile), new Pointer(result)});
        return result;
    }

    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isShared() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEvent(Event2 paramEvent) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {paramEvent});
    }

    public void setStartDate(Date startDate) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {startDate});
    }

    public VariantBool isFolder() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setRecursive(VariantBool paramRecursive) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {paramRecursive});
    }

    public void setFiltered(VariantBool paramFiltered) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {paramFiltered});
    }

    public Date getDateModified() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setEndDate(Date endDate) throws ComException
    {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {endDate});
    }

    public Date getDateCreated() throws ComException
    {
        Date result = new Date();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isOpenFolder() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public VariantBool isEmptyFolder() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public com.evnorex.ole.automation2.RangeDispatch3 getParentFolder() throws ComException
    {
        RangeDispatch3Impl result = new RangeDispatch3Impl();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public CollectionObject getItems() throws ComException
    {
        CollectionObject result = new CollectionObject();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setHeaderShown(VariantBool paramHeaderShown) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {paramHeaderShown});
    }

    public Document5 getSheets() throws ComException
    {
        Document5Impl result = new Document5Impl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public WorkbookDispatch2 getPaths() throws ComException
    {
        WorkbookDispatch2Impl result = new WorkbookDispatch2Impl();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }

    public void setSorted(VariantBool paramSorted) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {paramSorted});
    }

    public Event2 getEvents() throws ComException
    {
        Event2 result = new Event2();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {new Pointer(result)});
        return result;
    }
}
