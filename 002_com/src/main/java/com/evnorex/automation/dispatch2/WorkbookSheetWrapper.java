/*
 * Binds the ObjectDispatch interface of a COM object to Java through direct vtable calls on slots
 * 7 to 24, all of them reads. Every COM call except getItemByAlign allocates an empty holder of
 * its return type, passes a Pointer to it as the only argument and returns the filled holder.
 * getItemByAlign sends an AlignEnum input first and the out pointer second. Object-valued results
 * are filled into concrete classes such as ApplicationImpl, RangeDispatch2Impl, ComDispatchObject,
 * IUnknownImpl or IDispatchImpl and returned through their interface types.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.AlignEnum;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.Application;
import com.evnorex.ole.automation2.Item;
import com.evnorex.ole.automation2.PrinterObject;
import com.evnorex.ole.automation2.impl.ApplicationImpl;
import com.evnorex.automation.dispatch.Lists;
import com.evnorex.ole.automation.RangeDispatch2;
import com.evnorex.ole.automation2.RangeDispatch3;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.ViewModeEnum3;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class WorkbookSheetWrapper extends IDispatchImpl
        implements com.evnorex.ole.automation2.ObjectDispatch
{
    public final static String classIdText = unnamed.StringDecryptor.decrypt("");
    /**
     * Created when the class loads and returned by getIID, so all instances share one interface
     * ID.
     */
    private final static IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    protected WorkbookSheetWrapper(IUnknownImpl unknown)
            throws ComException
    {
        super(unknown);
    }

    @Override
    public Item getItem()
            throws ComException
    {
        Item _retVal = new Item();
        // Slot 17 takes no selector. getItemByAlign at slot 23 fills the same Item type but
        // chooses the item by an AlignEnum.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public IID getIID()
    {
        return iid;
    }

    @Override
    public VariantBool isReady()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        // Slot 24 is the last member of the interface. The VariantBool holder is valid only after
        // the call returns.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Application getApplication()
            throws ComException
    {
        ApplicationImpl _retVal = new ApplicationImpl();
        // Application is an interface, so the slot-7 result is filled into ApplicationImpl from
        // the automation2 impl package.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public VariantBool isActive()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        // isActive, isEnabled, isLocked and isReady each fill a fresh VariantBool, on slots 15,
        // 16, 19 and 24.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public WorkbookSheetWrapper(IUnknown unknown)
            throws ComException
    {
        super(unknown);
    }

    @Override
    public Item getItemByAlign(AlignEnum pane)
            throws ComException
    {
        Item _retVal = new Item();
        // Argument order follows the native signature: the pane input comes first and the out
        // pointer for the result comes last.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
            pane,
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public RangeDispatch2 getRangeDispatch()
            throws ComException
    {
        com.evnorex.automation.dispatch.RangeDispatch2Impl _retVal = new com.evnorex.automation.dispatch.RangeDispatch2Impl();
        // The result is filled into RangeDispatch2Impl from the dispatch package and returned as
        // the RangeDispatch2 type of com.evnorex.ole.automation, not automation2.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public VariantBool isLocked()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public BStr getKey()
            throws ComException
    {
        BStr _retVal = new BStr();
        // Slots 11, 12 and 14 each fill their own fresh BStr, for getDescription, getCaption and
        // getKey.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public PrinterObject getPrinter()
            throws ComException
    {
        PrinterObject _retVal = new PrinterObject();
        // Slot 18 fills a PrinterObject holder allocated on each call.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public BStr getDescription()
            throws ComException
    {
        BStr _retVal = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public WorkbookSheetWrapper(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, unknown, clsctx);
    }

    @Override
    public IUnknown getUnknown()
            throws ComException
    {
        IUnknownImpl _retVal = new IUnknownImpl();
        // The object comes back only as IUnknown in a bare IUnknownImpl. Any richer interface has
        // to be obtained from it.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public BStr getCaption()
            throws ComException
    {
        BStr _retVal = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Lists getLists()
            throws ComException
    {
        Lists _retVal = new Lists();
        // Slot 22 fills a Lists instance from the dispatch package.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public WorkbookSheetWrapper()
    {
    }

    @Override
    public OfficeConstants getConstants()
            throws ComException
    {
        OfficeConstants _retVal = new OfficeConstants();
        // Slot 8 fills a fresh OfficeConstants holder.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Document5 getItemList()
            throws ComException
    {
        ComDispatchObject _retVal = new ComDispatchObject();
        // Document5 is an interface, so the slot-9 result is filled into this package's
        // ComDispatchObject.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public VariantBool isEnabled()
            throws ComException
    {
        VariantBool _retVal = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    @Override
    public Object clone()
    {
        // this selects the protected IUnknownImpl constructor, the more specific overload, to
        // build the clone.
        return new WorkbookSheetWrapper(this);
    }

    @Override
    public ViewModeEnum3 getViewMode()
            throws ComException
    {
        ViewModeEnum3 _retVal = new ViewModeEnum3();
        // Slot 13 fills a ViewModeEnum3 holder, which is read only after the native call returns.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }

    public WorkbookSheetWrapper(CLSID clsid, ClsCtx clsctx)
            throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public IDispatch getDispatch()
            throws ComException
    {
        IDispatchImpl _retVal = new IDispatchImpl();
        // The slot-10 result is filled into a plain IDispatchImpl and returned as a generic
        // IDispatch.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            (_retVal == null) ? IUnknownImpl.PTR_NULL : new Pointer(_retVal)});
        return _retVal;
    }
}
