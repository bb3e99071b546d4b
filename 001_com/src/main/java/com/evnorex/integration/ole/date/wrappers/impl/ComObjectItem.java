package com.evnorex.integration.ole.date.wrappers.impl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of an Outlook item that the exporter reads from the selection: each method calls its slot
 * of the item's virtual table (IDispatch holds the first seven); results come back through out pointers.
 */
public class ComObjectItem extends IDispatchImpl {

    public ComObjectItem() {
    }

    public ComObjectItem(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ComObjectItem(IUnknown that) throws ComException {
        super(that);
    }

    public ComObjectItem(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComObjectItem(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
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

    @Override
    public Object clone() {
        return new ComObjectItem(this);
    }
}
