/*
 * Wraps a COM object that offers only the IDispatch methods under the IApplicationEvents
 * identifier; it makes no slot calls of its own, so its behaviour is limited to the constructors,
 * getIID and clone.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IApplicationEvents;
import unnamed.StringDecryptor;

public final class ServerDispatch
extends IDispatchImpl
implements IApplicationEvents {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Created once at class load; getIID returns this same instance for every wrapper.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public ServerDispatch() {
    }

    public ServerDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public Object clone() {
        // Because this is an IUnknownImpl, the protected constructor is chosen and the copy points
        // at the same native object.
        return new ServerDispatch(this);
    }

    public ServerDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected ServerDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    public ServerDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }
}
