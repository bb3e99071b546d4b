/*
 * Binds one CLSID to DocumentProxy objects. fromUnknown wraps an IUnknown the caller already holds
 * by querying it for DocumentProxyImpl's IID. createRemote constructs a DocumentProxyImpl from the
 * CLSID and a ClsCtx, then starts it with OleFunctions.oleRun.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.DocumentProxyImpl;
import unnamed.StringDecoder;

/**
 * ViewCoClass2 CoClass wrapper class
 */
public final class ViewCoClass2 extends CoClass {

    /**
     * Decoded once at class initialization and used by getCLSID and createRemote.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));

    public ViewCoClass2() {
    }

    /**
     * Copy constructor used by clone; it passes other straight to CoClass.
     */
    public ViewCoClass2(ViewCoClass2 other) {
        super(other);
    }

     public CLSID getCLSID() {
        return classId;
    }

    public static DocumentProxy fromUnknown(IUnknown unk) throws ComException {
        DocumentProxyImpl instance = new DocumentProxyImpl();
        unk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static DocumentProxy createRemote(ClsCtx clsctx) throws ComException {
        DocumentProxyImpl instance = new DocumentProxyImpl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new ViewCoClass2(this);
    }

}
