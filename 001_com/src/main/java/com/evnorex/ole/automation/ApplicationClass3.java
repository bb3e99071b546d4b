/*
 * Binds one COM class id to the SelectionDispatch interface, using ExplorerRef as the concrete
 * wrapper. createInstance builds a new object from the shared static class id and the given
 * context, while fromUnknown wraps an object that already exists by querying it. clone and the
 * copy constructor both produce a new ApplicationClass3 from an existing one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ExplorerRef;
import unnamed.StringDecryptor;

public final class ApplicationClass3 extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static SelectionDispatch createInstance(ClsCtx clsCtx) throws ComException {
        ExplorerRef instance = new ExplorerRef(clsid, clsCtx);
        // oleRun is called before the wrapper is returned, so callers get an object already in its
        // running state; a ComException here means no wrapper is returned.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static SelectionDispatch fromUnknown(IUnknown unknown) throws ComException {
        ExplorerRef instance = new ExplorerRef();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public ApplicationClass3(ApplicationClass3 applicationClass3) {
        super(applicationClass3);
    }

    public ApplicationClass3() {
    }

    public CLSID getCLSID() {
        return clsid;
    }

    @Override
    public Object clone() {
        return new ApplicationClass3(this);
    }
}
