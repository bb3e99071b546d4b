/*
 * Wraps a COM object reached only through the inherited IDispatch members under the IEventSink
 * identifier; apart from the constructors, getIID and clone, it adds no behaviour of its own.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IEventSink;
import unnamed.StringDecryptor;

public final class SessionDispatch2
extends IDispatchImpl
implements IEventSink {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Shared by all instances and built when the class loads; getIID always returns it.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public SessionDispatch2(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    public SessionDispatch2(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public SessionDispatch2(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    public SessionDispatch2() {
    }

    @Override
    public Object clone() {
        // Overload resolution picks the protected IUnknownImpl constructor for this, so the clone
        // shares the native object instead of creating one.
        return new SessionDispatch2(this);
    }

    protected SessionDispatch2(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }
}
