/*
 * Typed handle for one IDispatch-based interface that adds no calls of its own, so all access goes
 * through the inherited IDispatch members. It contributes the interface identifier it reports,
 * constructors that bind to an existing COM object or create one, and a copy operation.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemView;
import unnamed.StringDecryptor;

public final class HandleDispatch extends IDispatchImpl implements ItemView {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * The identifier is computed once at class initialization and returned unchanged by getIID.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public HandleDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    public HandleDispatch() {
    }

    protected HandleDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public Object clone() {
        // Wraps the same COM object again through the protected IUnknownImpl constructor, which
        // overload resolution prefers for this.
        return new HandleDispatch(this);
    }

    public HandleDispatch(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    public HandleDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // punkOuter makes the new instance part of an aggregate controlled by that outer object.
        super(rclsid, punkOuter, dwClsContext);
    }
}
