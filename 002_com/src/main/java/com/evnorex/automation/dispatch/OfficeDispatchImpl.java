/*
 * A thin Java wrapper for one COM automation interface that adds nothing to IDispatchImpl except
 * reporting a fixed interface ID and copying itself. Each constructor passes its arguments
 * unchanged to the matching IDispatchImpl constructor, so creating by CLSID and wrapping an
 * IUnknown behave as they do in the base class.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.BaseDispatch2;
import unnamed.StringDecryptor;

public final class OfficeDispatchImpl extends IDispatchImpl implements BaseDispatch2 {
    /**
     * Built once when the class loads, so getIID returns this same instance for every wrapper.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$
    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    protected OfficeDispatchImpl(final IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public OfficeDispatchImpl() {
    }

    public OfficeDispatchImpl(final CLSID clsid, final ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public OfficeDispatchImpl(final CLSID clsid, final IUnknownImpl impl, final ClsCtx context) throws ComException {
        super(clsid, impl, context);
    }

    public OfficeDispatchImpl(final IUnknown unknown) throws ComException {
        super(unknown);
    }

    /**
     * Builds the copy through the protected IUnknownImpl constructor, passing this instance as its
     * source.
     */
    public Object clone() {
        return new OfficeDispatchImpl(this);
    }

    public IID getIID() {
        return interfaceId;
    }
}
