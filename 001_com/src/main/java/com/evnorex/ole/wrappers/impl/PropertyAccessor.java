package com.evnorex.ole.wrappers.impl;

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
 * Wrapper of an attachment of an Outlook mail item: each method calls its slot of the attachment's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class PropertyAccessor extends IDispatchImpl {

    public PropertyAccessor() {
    }

    public PropertyAccessor(IUnknownImpl that) throws ComException {
        super(that);
    }

    public PropertyAccessor(IUnknown that) throws ComException {
        super(that);
    }

    public PropertyAccessor(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public PropertyAccessor(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    public BStr getFileName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    public void saveAsFile(BStr path) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{path});
    }

    @Override
    public Object clone() {
        return new PropertyAccessor(this);
    }
}
