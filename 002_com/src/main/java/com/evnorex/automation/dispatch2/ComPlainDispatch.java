/*
 * Wraps a COM interface that has no native calls of its own beyond those IDispatchImpl provides.
 * The class holds its static identifiers, the constructors that create or attach to an object, and
 * clone. getIID returns the single IID built at class load.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Master;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for {@link Master}.
 */
public final class ComPlainDispatch extends IDispatchImpl implements Master {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once when the class loads and shared by every instance.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public ComPlainDispatch(final CLSID clsID, final ClsCtx clsCtx) throws ComException {
        super(clsID, clsCtx);
    }

    protected ComPlainDispatch(final IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public ComPlainDispatch() {
    }

    public ComPlainDispatch(final CLSID clsID, final IUnknownImpl unknown, final ClsCtx clsCtx) throws ComException {
        super(clsID, unknown, clsCtx);
    }

    public ComPlainDispatch(final IUnknown punk) throws ComException {
        super(punk);
    }

    @Override
    public Object clone() {
        // Wraps this instance's interface through the protected constructor instead of creating a
        // new COM object.
        return new ComPlainDispatch(this);
    }

    public IID getIID() {
        return iid;
    }
}
