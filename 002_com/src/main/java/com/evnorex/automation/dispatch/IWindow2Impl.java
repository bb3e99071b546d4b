package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWindow2;

/**
 * Wrapper of the COM interface IWindow2 (it adds no members to IDispatch).
 */
public final class IWindow2Impl extends IDispatchImpl implements IWindow2 {

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public IWindow2Impl() {
    }

    public IWindow2Impl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public IWindow2Impl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public IWindow2Impl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    protected IWindow2Impl(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new IWindow2Impl(this);
    }
}
