package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IComDocument;

/**
 * Wrapper of the COM interface IComDocument (it adds no members to IDispatch).
 */
public final class ComCollection extends IDispatchImpl implements IComDocument {

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ComCollection() {
    }

    public ComCollection(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public ComCollection(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public ComCollection(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    protected ComCollection(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new ComCollection(this);
    }
}
