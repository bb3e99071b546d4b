package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the Outlook appointment that the exporter reads from the selection: each method calls its slot
 * of the item's virtual table (IDispatch holds the first seven); results come back through out pointers.
 */
public class AppointmentItem extends IDispatchImpl {

    public AppointmentItem() {
    }

    public AppointmentItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    public AppointmentItem(IUnknown that) throws ComException {
        super(that);
    }

    public AppointmentItem(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public AppointmentItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    public BStr getId() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public void saveAs(BStr path, Variant type) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{path, type});
    }

    @Override
    public Object clone() {
        return new AppointmentItem(this);
    }
}
