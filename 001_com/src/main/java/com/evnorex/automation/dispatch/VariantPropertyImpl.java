package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.VariantProperty;

/**
 * Wrapper of the COM interface VariantProperty (it adds no members to IDispatch).
 */
public final class VariantPropertyImpl extends IDispatchImpl implements VariantProperty {

    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public VariantPropertyImpl() {
    }

    public VariantPropertyImpl(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public VariantPropertyImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public VariantPropertyImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    protected VariantPropertyImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public Object clone() {
        return new VariantPropertyImpl(this);
    }
}
