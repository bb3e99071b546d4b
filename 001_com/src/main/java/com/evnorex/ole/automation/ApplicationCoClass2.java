/*
 * Ties a single COM class identifier to the ApplicationObject wrapper and offers two static ways
 * to get a MessageDispatch for it. createInstance constructs the wrapper from the CLSID and the
 * caller's ClsCtx, then runs it with OleFunctions.oleRun. fromUnknown has an existing IUnknown
 * fill an empty wrapper through queryInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ApplicationObject;

public final class ApplicationCoClass2 extends CoClass {

    /**
     * Built once when the class loads, from the string that StringDecryptor.decryptXorString
     * returns, and shared by getCLSID and createInstance.
     */
    public static final CLSID CLSID_APPLICATION = CLSID.create(StringDecryptor.decryptXorString(""));

    public ApplicationCoClass2() {
    }

    public ApplicationCoClass2(ApplicationCoClass2 other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ApplicationCoClass2(this);
    }

    public CLSID getCLSID() {
        return CLSID_APPLICATION;
    }

    public static MessageDispatch createInstance(ClsCtx clsctx) throws ComException {
        ApplicationObject application = new ApplicationObject(CLSID_APPLICATION, clsctx);
        OleFunctions.oleRun(application);
        return application;
    }

    public static MessageDispatch fromUnknown(IUnknown iunknown) throws ComException {
        ApplicationObject application = new ApplicationObject();
        iunknown.queryInterface(application.getIID(), application);
        return application;
    }
}
