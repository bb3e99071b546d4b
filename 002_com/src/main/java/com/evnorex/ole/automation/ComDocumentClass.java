/*
 * CoClass descriptor with one class-wide CLSID whose two factories return a TextRangeDispatch
 * backed by a UserInfo wrapper. startDocument creates a new COM instance from the CLSID in the
 * given context and runs it through OleFunctions.oleRun. createDocument instead queries an
 * existing IUnknown for UserInfo's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.UserInfo;

public final class ComDocumentClass extends CoClass {
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public ComDocumentClass(final ComDocumentClass src) {
        super(src);
    }

    public static TextRangeDispatch startDocument(ClsCtx clsctx) throws ComException {
        UserInfo nativeObj = new UserInfo(CLSID, clsctx);
        // The object is put into the running state before it is returned, so callers receive it
        // already started.
        OleFunctions.oleRun(nativeObj);
        return nativeObj;
    }

    public CLSID getCLSID() {
        return CLSID;
    }

    public ComDocumentClass() {
    }

    public Object clone() {
        return new ComDocumentClass(this);
    }

    public static TextRangeDispatch createDocument(IUnknown unkObject) throws ComException {
        UserInfo nativeObj = new UserInfo();
        // nativeObj begins empty and is filled by queryInterface using its own IID.
        unkObject.queryInterface(nativeObj.getIID(), nativeObj);
        return nativeObj;
    }
}
