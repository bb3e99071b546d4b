/*
 * Binds one COM class identifier to the ApplicationDispatch5Impl wrapper, returned as an
 * ApplicationDispatch5. createInstance constructs the wrapper from the CLSID and the caller's
 * ClsCtx and passes it to OleFunctions.oleRun; if that step throws ComException, the caller gets
 * the exception instead of the wrapper. fromUnknown instead fills an empty wrapper by querying an
 * existing IUnknown for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ApplicationDispatch5Impl;

public final class DocumentCoClass2 extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString.
     */
    public static final CLSID CLSID_DOCUMENT = CLSID.create(StringDecryptor.decryptXorString(""));

    public DocumentCoClass2() {
    }

    public DocumentCoClass2(DocumentCoClass2 other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new DocumentCoClass2(this);
    }

    public CLSID getCLSID() {
        return CLSID_DOCUMENT;
    }

    public static ApplicationDispatch5 createInstance(ClsCtx clsctx) throws ComException {
        ApplicationDispatch5Impl document = new ApplicationDispatch5Impl(CLSID_DOCUMENT, clsctx);
        OleFunctions.oleRun(document);
        return document;
    }

    public static ApplicationDispatch5 fromUnknown(IUnknown iunknown) throws ComException {
        ApplicationDispatch5Impl document = new ApplicationDispatch5Impl();
        iunknown.queryInterface(document.getIID(), document);
        return document;
    }
}
