package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ExtendedObjectInterface;

/**
 * Wrapper of the COM interface ExtendedObjectInterface (it adds no members to IDispatch).
 */
public final class ObjectHandleB extends IDispatchImpl implements ExtendedObjectInterface {

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ObjectHandleB() {
    }

    public ObjectHandleB(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ObjectHandleB(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ObjectHandleB(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    protected ObjectHandleB(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ObjectHandleB(this);
    }
}
