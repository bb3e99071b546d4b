/*
 * Creates or looks up the COM object identified by a fixed CLSID and hands it out as
 * DocumentDispatchFull. createDocument runs a new DocumentDispatchFullImpl built from the CLSID
 * and context through oleRun; queryDocument reuses an existing IUnknown.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class DocumentCoClass3 extends CoClass {
    /**
     * Initialized once per class load; both getCLSID and createDocument read this same value.
     */
    public static final CLSID documentClsid = CLSID.create(StringDecryptor.decryptXorString(""));

    @Override
    public Object clone() {
        return new DocumentCoClass3(this);
    }

    public DocumentCoClass3() {
    }

    public static DocumentDispatchFull createDocument(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentDispatchFullImpl ptr;
        // The assignment inside the call fixes ptr before oleRun runs, so a ComException there
        // leaves nothing returned.
        OleFunctions.oleRun(ptr = new com.evnorex.ole.wrappers.impl.DocumentDispatchFullImpl(documentClsid, clsCtx));
        return ptr;
    }

    public DocumentCoClass3(DocumentCoClass3 source) {
        super(source);
    }

    public static DocumentDispatchFull queryDocument(IUnknown iunknown) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentDispatchFullImpl dispatch;
        dispatch = new com.evnorex.ole.wrappers.impl.DocumentDispatchFullImpl();
        // queryInterface fills the freshly built impl through its own IID; a ComException from it
        // reaches the caller.
        iunknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public CLSID getCLSID() {
        return documentClsid;
    }
}
