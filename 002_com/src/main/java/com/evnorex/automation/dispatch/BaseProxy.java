/*
 * Wraps a COM interface pointer as SharedMarker, taking every call from ExtendedDispatch and
 * adding only its own IID and copy behaviour. The constructors pass straight to the superclass,
 * and getIID returns one IID that is fixed when the class loads.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.SharedMarker;

/**
 * COM wrapper for {@link SharedMarker}; adds no calls of its own.
 */
public final class BaseProxy extends ExtendedDispatch implements SharedMarker {

    public static final String progId = unnamed.StringDecoder.decode("");
    private static final IID iid = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return iid;
    }

    public BaseProxy() {
        super();
    }

    public BaseProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public BaseProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public BaseProxy(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected BaseProxy(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Builds a new wrapper of the same class from this one, so the copy reports the same IID
        // as the original.
        return new BaseProxy(this);
    }

}
