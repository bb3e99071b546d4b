package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.dispatch.DocumentObject;
import unnamed.StringDecryptor;

public final class DocumentCoClass2 extends CoClass {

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
        DocumentObject document = new DocumentObject(CLSID_DOCUMENT, clsctx);
        OleFunctions.oleRun(document);
        return document;
    }

    public static ApplicationDispatch5 fromUnknown(IUnknown iunknown) throws ComException {
        DocumentObject document = new DocumentObject();
        iunknown.queryInterface(document.getIID(), document);
        return document;
    }
}
