/*
 * Gives typed access to a COM object through the Folder interface by invoking fixed virtual-table
 * slots 7 to 27, each of which belongs to exactly one method; slots 0 to 6 are the IUnknown and
 * IDispatch methods. Getters allocate an empty holder, either a value type or another wrapper from
 * this package, and pass a Pointer to it for the call to fill before returning it. Setters hand
 * their argument in; only BStr arguments get null mapped to a null pointer and are wrapped in
 * Const. A wrapper built with the no-argument constructor holds no object until a call fills it.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ApplicationDispatch2;
import com.evnorex.ole.automation2.CollectionObject;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.Event2;
import com.evnorex.ole.automation2.Folder;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for the {@link Folder} interface.
 */
public final class ElementDispatch3 extends IDispatchImpl implements Folder
{

    /**
     * Public constant computed once, at class load, from StringDecryptor.decrypt.
     */
    public static final String label = StringDecryptor.decrypt("");

    /**
     * Identifier returned by getIID, created once and shared by every instance.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Wraps an existing interface pointer. The slot numbers used below assume that the object has
     * the Folder layout.
     */
    public ElementDispatch3(IUnknown objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    /**
     * Slot 11. A null name becomes a null pointer. Any other name is wrapped in Const and goes in
     * as an input value.
     */
    @Override
    public void setFolderName(BStr folderName) throws ComException
    {
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {folderName == null ? PTR_NULL : new Const(folderName)});
    }

    /**
     * Creates a new COM object of class clsid in clsCtx, with outer passed on as its outer object.
     */
    public ElementDispatch3(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException
    {
        super(clsid, outer, clsCtx);
    }

    /**
     * Slot 12 takes the profile first and then a pointer to a new DocumentDispatch7 to fill. The
     * profile is cast to Parameter, so an argument that is not also a Parameter fails with
     * ClassCastException before any COM call is made.
     */
    @Override
    public ApplicationDispatch2 findProfile(Profile paramProfile) throws ComException
    {
        DocumentDispatch7 paramResult = new DocumentDispatch7();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {(Parameter) paramProfile, paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Unattached wrapper, suited to being filled as an out-parameter.
     */
    public ElementDispatch3()
    {
    }

    /**
     * Slot 10 fills a plain IDispatchImpl, so the caller gets only generic dispatch access.
     */
    @Override
    public IDispatch getOwner() throws ComException
    {
        IDispatchImpl paramResult = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 18. The answer comes back as a VariantBool holder, not a Java boolean.
     */
    @Override
    public VariantBool isShared() throws ComException
    {
        VariantBool paramResult = new VariantBool();
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 14 passes the Event2 directly, with no null mapping. getEvents reads through slot 13.
     */
    @Override
    public void setEvent(Event2 paramEvent) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {paramEvent});
    }

    /**
     * The copy wraps this instance through the protected constructor, so both refer to the same
     * COM object.
     */
    @Override
    public Object clone()
    {
        return new ElementDispatch3(this);
    }

    /**
     * Slot 16. setEndDate uses slot 25. Both pass the Date object as given.
     */
    @Override
    public void setStartDate(Date startDate) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {startDate});
    }

    @Override
    public VariantBool isFolder() throws ComException
    {
        VariantBool paramResult = new VariantBool();
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public void setRecursive(VariantBool paramRecursive) throws ComException
    {
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {paramRecursive});
    }

    @Override
    public void setFiltered(VariantBool paramFiltered) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {paramFiltered});
    }

    /**
     * Slot 24 fills a fresh Date. getDateCreated does the same through slot 15.
     */
    @Override
    public Date getDateModified() throws ComException
    {
        Date paramResult = new Date();
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public void setEndDate(Date endDate) throws ComException
    {
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {endDate});
    }

    @Override
    public Date getDateCreated() throws ComException
    {
        Date paramResult = new Date();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 22. isEmptyFolder and isFolder use slots 20 and 26 in the same way.
     */
    @Override
    public VariantBool isOpenFolder() throws ComException
    {
        VariantBool paramResult = new VariantBool();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public VariantBool isEmptyFolder() throws ComException
    {
        VariantBool paramResult = new VariantBool();
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 17 fills an AutomationDocumentImpl, which is returned as RangeDispatch3.
     */
    @Override
    public RangeDispatch3 getParentFolder() throws ComException
    {
        AutomationDocumentImpl paramResult = new AutomationDocumentImpl();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 8 fills a new CollectionObject.
     */
    @Override
    public CollectionObject getItems() throws ComException
    {
        CollectionObject paramResult = new CollectionObject();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    @Override
    public void setHeaderShown(VariantBool paramHeaderShown) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {paramHeaderShown});
    }

    /**
     * Slot 9 fills a ComDispatchObject, which is returned as Document5.
     */
    @Override
    public Document5 getSheets() throws ComException
    {
        ComDispatchObject paramResult = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Wraps another IUnknownImpl. clone is built on this constructor.
     */
    protected ElementDispatch3(IUnknownImpl objectToWrap) throws ComException
    {
        super(objectToWrap);
    }

    /**
     * Slot 7, the first slot after the IDispatch methods, fills a ContainerDispatchImpl that is
     * returned as WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPaths() throws ComException
    {
        ContainerDispatchImpl paramResult = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }

    /**
     * Slot 19. The VariantBool is passed directly, as are those of setRecursive, setFiltered and
     * setHeaderShown on slots 21, 27 and 23.
     */
    @Override
    public void setSorted(VariantBool paramSorted) throws ComException
    {
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {paramSorted});
    }

    /**
     * Creates a new COM object of class clsid in clsCtx, with no outer object.
     */
    public ElementDispatch3(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public Event2 getEvents() throws ComException
    {
        Event2 paramResult = new Event2();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult)});
        return paramResult;
    }
}
