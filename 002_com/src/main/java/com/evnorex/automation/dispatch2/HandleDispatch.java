/*
 * Wraps a COM dispatch interface that implements SimpleDispatch and adds no calls of its own
 * beyond IDispatchImpl, offering only constructors, clone and its IID.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.SimpleDispatch;
import unnamed.StringDecryptor;

public final class HandleDispatch extends IDispatchImpl implements SimpleDispatch {
    /**
     * ProgID for callers, computed by StringDecryptor at class load.
     */
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId;

    /**
     * Copies the wrapper through the protected IUnknownImpl constructor.
     */
    @Override
    public Object clone() {
        return new HandleDispatch(this);
    }

    public HandleDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected HandleDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
     * Creates an unbound wrapper that can be filled as an out-parameter.
     */
    public HandleDispatch() {
    }

    public HandleDispatch(CLSID cLSID, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(cLSID, iUnknownImpl, clsCtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public HandleDispatch(CLSID cLSID, ClsCtx clsCtx) throws ComException {
        super(cLSID, clsCtx);
    }

    static {
        // The IID that getIID reports, fixed once at class load.
        interfaceId = IID.create(StringDecryptor.decrypt(""));
    }
}
