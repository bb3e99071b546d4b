/*
 * Exposes one COM class as SheetDispatch2, with ResponseItem as the concrete wrapper.
 * createInstance creates an object of the static class id in the chosen context and puts it into
 * the running state with OleFunctions.oleRun. fromUnknown wraps an object the caller already holds
 * by querying it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ResponseItem;
import unnamed.StringDecryptor;

public final class SessionClass extends CoClass {

    /**
     * Built at class load, so an exception from StringDecryptor or CLSID.create would surface as a
     * class initialization error on first use.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static SheetDispatch2 fromUnknown(IUnknown unknown) throws ComException {
        ResponseItem instance = new ResponseItem();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public SessionClass(SessionClass sessionClass) {
        super(sessionClass);
    }

    public SessionClass() {
    }

    @Override
    public Object clone() {
        return new SessionClass(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public static SheetDispatch2 createInstance(ClsCtx clsCtx) throws ComException {
        ResponseItem instance = new ResponseItem(clsid, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }
}
