/*
 * Java proxy for a dispatch-based COM interface that makes no native calls beyond those inherited
 * from IDispatchImpl. It contributes only its interface identifier, constructors that attach to an
 * existing native object or create one, and clone.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IMarker;
import unnamed.StringDecryptor;

public final class SettingsProxy extends IDispatchImpl implements IMarker {
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once when the class loads and returned by getIID on every call.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    protected SettingsProxy(IUnknownImpl nativeObject) throws ComException {
        super(nativeObject);
    }

    public SettingsProxy(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public SettingsProxy(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public SettingsProxy(CLSID clsid, IUnknownImpl nestedComObject, ClsCtx clsctx) throws ComException {
        super(clsid, nestedComObject, clsctx);
    }

    public SettingsProxy() {
        super();
    }

    @Override
    public Object clone() {
        // A second proxy built from this one. Only static fields exist, so nothing else is copied
        // on the Java side.
        return new SettingsProxy(this);
    }

    public IID getIID() {
        return interfaceId;
    }
}
