/*
 * A COM IDispatch wrapper typed as IWorkbookEvents that declares no native calls, so every call it
 * supports is inherited from IDispatchImpl. It contributes only the interface id and the usual
 * constructors, which either wrap a pointer already held or create an object from a CLSID and
 * context.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public final class SimpleDispatch extends IDispatchImpl
        implements com.evnorex.ole.automation.IWorkbookEvents {
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Made when the class loads; every instance returns this one IID from getIID.
     */
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    /** Стандартный конструктор. */
    public SimpleDispatch() {
    }

    public SimpleDispatch(IUnknown dwUnk) throws ComException {
        super(dwUnk);
    }

    public SimpleDispatch(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public SimpleDispatch(CLSID clsid, IUnknownImpl dwUnkOuter, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwUnkOuter, dwClsCtx);
    }

    @Override
    public Object clone() {
        // Clones by passing this instance to the protected IUnknownImpl constructor.
        return new SimpleDispatch(this);
    }

    protected SimpleDispatch(IUnknownImpl dwUnk) throws ComException {
        super(dwUnk);
    }

    public IID getIID() {
        return iid;
    }
}
