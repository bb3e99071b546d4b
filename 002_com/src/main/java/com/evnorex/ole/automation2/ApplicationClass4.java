/*
 * Obtains the IApplication4 interface for the COM class identified by CLASS_ID, either by creating
 * a new instance or by querying an object the caller already holds. Both paths return the
 * impl.Application4 wrapper. create also calls OleFunctions.oleRun before returning, so the object
 * is put into the running state before first use.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

import unnamed.StringDecryptor;

public final class ApplicationClass4 extends CoClass {

    /**
     * CLSID built once at class load from the StringDecryptor.decrypt result; getCLSID and create
     * both use it.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public ApplicationClass4(ApplicationClass4 other) {
        super(other);
    }

    public ApplicationClass4() {
        super();
    }

    @Override
    public Object clone() {
        return new ApplicationClass4(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static IApplication4 fromUnknown(IUnknown unknown)
        throws ComException {
        com.evnorex.ole.automation2.impl.Application4 application =
                new com.evnorex.ole.automation2.impl.Application4();
        // The wrapper starts empty and queryInterface on its own IID fills it; any ComException
        // from the query propagates to the caller.
        unknown.queryInterface(application.getIID(), application);
        return application;
    }

    public static IApplication4 create(ClsCtx context)
        throws ComException {
        com.evnorex.ole.automation2.impl.Application4 application =
                new com.evnorex.ole.automation2.impl.Application4(CLASS_ID, context);
        OleFunctions.oleRun(application);
        return application;
    }

}
