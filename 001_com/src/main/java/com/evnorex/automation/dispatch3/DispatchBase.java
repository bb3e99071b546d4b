/*
 * Implements EventSink on top of IDispatchImpl and defines only constructors, an interface id and
 * clone. Callers reach the native object solely through what IDispatchImpl and IUnknownImpl
 * already provide.
 */
package com.evnorex.automation.dispatch3;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.automation.dispatch2.EventSink;

// COM dispatch wrapper that adds no methods of its own beyond its interface id.
public final class DispatchBase extends IDispatchImpl implements EventSink {
    public static final String PROG_ID = unnamed.StringDecryptor.decryptXorString("");

    /**
     * Parsed once at class load and returned by getIID to every instance.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    public DispatchBase(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public DispatchBase(CLSID clsid, IUnknownImpl referencedObject, ClsCtx ctx) throws ComException {
        super(clsid, referencedObject, ctx);
    }

    public DispatchBase(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected DispatchBase(IUnknownImpl nativeInterface) throws ComException {
        super(nativeInterface);
    }

    @Override
    public Object clone() {
        // The class is final, so new DispatchBase(this) covers every instance. The protected
        // IUnknownImpl constructor is chosen as the most specific overload for this.
        return new DispatchBase(this);
    }

    /**
     * An unbound wrapper with no native interface given.
     */
    public DispatchBase() {
    }
}
