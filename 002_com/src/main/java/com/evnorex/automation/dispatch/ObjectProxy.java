/*
 * Exposes ReferenceHolder on top of BoolDispatch, adding one read and one write of a FlagMode
 * value at vtable slots 10 and 11. The getter fills a new FlagMode through a Pointer and returns
 * it, and the setter passes the value directly.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FlagMode;
import com.evnorex.ole.automation.ReferenceHolder;

/**
 * COM wrapper for {@link ReferenceHolder}; every call goes to a fixed slot of the interface's virtual method table.
 */
public final class ObjectProxy extends BoolDispatch implements ReferenceHolder {

    public static final String progId = unnamed.StringDecoder.decode("");
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return iid;
    }

    public ObjectProxy() {
        super();
    }

    public ObjectProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public ObjectProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ObjectProxy(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected ObjectProxy(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Returns a new ObjectProxy built from this one, with the same class and IID.
        return new ObjectProxy(this);
    }

    @Override
    public FlagMode getTarget () throws ComException {
        FlagMode sarArguments = new FlagMode();
        // The numbering starts at 10, not 7, so the lower slots come before this pair in the
        // native table. The getter must stay on 10 and the setter on 11.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setTarget (FlagMode sarArguments) throws ComException {
        // FlagMode goes in by value, so the native side reads it rather than writing to it.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{sarArguments});
    }

}
