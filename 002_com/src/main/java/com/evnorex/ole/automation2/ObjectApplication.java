/*
 * CoClass binding for one class id. It hands out ScriptDispatch references backed by a
 * ComDispatchSession2 wrapper, either by starting a new object with a ClsCtx or by querying an
 * existing IUnknown.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ObjectApplication extends CoClass {

    /**
     * Built once at class initialization from the decrypt call and returned by getCLSID.
     */
    public final static CLSID CLASS_ID = CLSID.create(unnamed.StringDecryptor
            .decrypt(""));

    public ObjectApplication() {
    }

    public ObjectApplication(final ObjectApplication coClass) {
        super(coClass);
    }

    @Override
    public Object clone() {
        return new ObjectApplication(this);
    }

    public com.jniwrapper.win32.com.types.CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * Builds the wrapper from CLASS_ID and clsCtx, runs it through OleFunctions.oleRun, and
     * returns it typed as ScriptDispatch.
     */
    public static ScriptDispatch createRunning(final ClsCtx clsCtx) throws ComException {

        final com.evnorex.automation.dispatch2.ComDispatchSession2 comDispatchSession2 = new com.evnorex.automation.dispatch2.ComDispatchSession2(CLASS_ID, clsCtx);
        OleFunctions.oleRun(comDispatchSession2);

        return comDispatchSession2;
    }

    /**
     * Starts from an empty ComDispatchSession2 and lets pUnk fill it through queryInterface, keyed
     * by that wrapper's own IID.
     */
    public static ScriptDispatch fromUnknown(final IUnknown pUnk) throws ComException {

        final com.evnorex.automation.dispatch2.ComDispatchSession2 comDispatchSession2 = new com.evnorex.automation.dispatch2.ComDispatchSession2();
        pUnk.queryInterface(comDispatchSession2.getIID(), comDispatchSession2);

        return comDispatchSession2;
    }
}
