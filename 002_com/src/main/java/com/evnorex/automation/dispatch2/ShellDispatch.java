/*
 * Wraps a COM object under the IEventHandler identifier and adds no calls beyond those
 * IDispatchImpl provides; construction, getIID and clone make up all of its code.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.IEventHandler;
import unnamed.StringDecryptor;

public final class ShellDispatch
extends IDispatchImpl
implements IEventHandler {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Built once at class load and returned by getIID for every wrapper of this class.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    public ShellDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public Object clone() {
        // The protected IUnknownImpl constructor is selected for this, so the returned wrapper
        // refers to the same native object.
        return new ShellDispatch(this);
    }

    public ShellDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    public ShellDispatch() {
    }

    public ShellDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected ShellDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }
}
