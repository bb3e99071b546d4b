package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.StoreDispatch;

/**
 * Wrapper of the COM interface StoreDispatch (it adds no members to IDispatch).
 */
public final class ObjectHandleC extends IDispatchImpl implements StoreDispatch {

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ObjectHandleC() {
    }

    public ObjectHandleC(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ObjectHandleC(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ObjectHandleC(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    protected ObjectHandleC(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ObjectHandleC(this);
    }
}
