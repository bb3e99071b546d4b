package com.evnorex.ole.automation;

import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.RangeImpl;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.SheetApi;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import com.evnorex.ole.wrappers.impl.FieldImpl;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface AutomationObject: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class AutomationObject extends IDispatchImpl implements com.evnorex.ole.automation2.AutomationObject {

    public AutomationObject() {
    }

    public AutomationObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AutomationObject(IUnknown that) throws ComException {
        super(that);
    }

    public AutomationObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AutomationObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Document5 getDocument() throws ComException {
        FieldImpl result = new FieldImpl();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setType(Variant _type) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{_type});
    }

    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SheetApi getItem(Variant _index) throws ComException {
        RangeImpl result = new RangeImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{_index, new Pointer(result)});
        return result;
    }

    @Override
    public SheetApi getReferencedItem(BStr _cross_reference, Variant _automation_object) throws ComException {
        RangeImpl result = new RangeImpl();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{_cross_reference, _automation_object, new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getOfficeConstants() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new AutomationObject(this);
    }
}
