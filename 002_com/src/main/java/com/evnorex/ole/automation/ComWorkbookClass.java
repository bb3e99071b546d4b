/*
 * CoClass descriptor with a single class-wide CLSID and two factories that return SettingsData
 * backed by an ExtendedProxy. createWorkbook queries an existing IUnknown for the proxy's
 * interface and fills the proxy in place. startWorkbook creates a new instance from the CLSID in
 * the given context and runs it before returning.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ExtendedProxy;

public final class ComWorkbookClass extends CoClass {
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(unnamed.StringDecryptor.decrypt(""));

    public ComWorkbookClass(final ComWorkbookClass src) {
        super(src);
    }

    public CLSID getCLSID() {
        return CLSID;
    }

    public static SettingsData createWorkbook(IUnknown unkObject) throws ComException {
        ExtendedProxy nativeObj = new ExtendedProxy();
        unkObject.queryInterface(nativeObj.getIID(), nativeObj);
        return nativeObj;
    }

    public Object clone() {
        return new ComWorkbookClass(this);
    }

    public ComWorkbookClass() {
    }

    public static SettingsData startWorkbook(ClsCtx clsctx) throws com.jniwrapper.win32.com.ComException {
        ExtendedProxy nativeObj = new ExtendedProxy(CLSID, clsctx);
        // Running the new object here means callers of startWorkbook never receive an instance
        // that has not been started.
        OleFunctions.oleRun(nativeObj);
        return nativeObj;
    }
}
