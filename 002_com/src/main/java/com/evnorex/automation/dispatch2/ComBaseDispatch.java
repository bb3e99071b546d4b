/*
 * Wraps a COM interface but adds no native calls of its own beyond what IDispatchImpl provides.
 * The class holds only its static identifiers, the constructors that create or attach to a COM
 * object, and clone. getIID returns the one IID built at class load, which all instances share.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Selection3;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for {@link Selection3}.
 */
public final class ComBaseDispatch extends IDispatchImpl implements Selection3 {
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    protected ComBaseDispatch(final IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public ComBaseDispatch(final CLSID clsID, final ClsCtx clsCtx) throws ComException {
        super(clsID, clsCtx);
    }

    public ComBaseDispatch(final IUnknown punk) throws ComException {
        super(punk);
    }

    @Override
    public Object clone() {
        // Copies by wrapping this instance's interface through the protected constructor, not by
        // creating a new COM object.
        return new ComBaseDispatch(this);
    }

    public ComBaseDispatch() {
    }

    public ComBaseDispatch(final CLSID clsID, final IUnknownImpl unknown, final ClsCtx clsCtx) throws ComException {
        super(clsID, unknown, clsCtx);
    }

    public IID getIID() {
        return iid;
    }
}
