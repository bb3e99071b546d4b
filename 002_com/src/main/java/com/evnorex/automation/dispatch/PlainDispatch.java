/*
 * Gives the IStateEvents type a COM IDispatch wrapper that adds no native calls. Its only members
 * are the interface id and the constructors. These wrap an existing IUnknown or IUnknownImpl, or
 * pass a CLSID and activation context to IDispatchImpl, optionally with an outer IUnknown for
 * aggregation.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class PlainDispatch extends IDispatchImpl
        implements com.evnorex.ole.automation.IStateEvents {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Created once at class load; each instance reports this single IID through getIID.
     */
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    /** Стандартный конструктор. */
    public PlainDispatch() {
    }

    protected PlainDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    public PlainDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    public PlainDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public PlainDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    @Override
    public Object clone() {
        // Produces the clone by handing this instance to the protected IUnknownImpl constructor.
        return new PlainDispatch(this);
    }

    public IID getIID() {
        return iid;
    }
}
