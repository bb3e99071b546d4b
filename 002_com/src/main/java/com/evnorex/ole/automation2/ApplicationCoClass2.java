/*
 * Binds one CLSID to two factories that each return an IPresentation backed by a
 * DocumentObjectWrapper. createFromUnknown asks an existing COM object for the wrapper's interface
 * through queryInterface. createFromContext creates a new instance of the class in the given
 * context and then puts it in the running state with OleRun.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentObjectWrapper;
import unnamed.StringDecryptor;

public final class ApplicationCoClass2 extends CoClass
{
    /**
     * Built once when the class is initialized; getCLSID and createFromContext both read this one
     * shared value.
     */
    public static final CLSID CLSID_APPLICATION = CLSID.create(StringDecryptor.decrypt(""));

    public CLSID getCLSID() {
        return CLSID_APPLICATION;
    }


    public static IPresentation createFromUnknown(IUnknown iUnknown) throws ComException {
        DocumentObjectWrapper res = new DocumentObjectWrapper();
        // queryInterface fills res in place, so the same object is returned; any ComException it
        // raises reaches the caller.
        iUnknown.queryInterface(res.getIID(), res);
        return res;
    }


    public static IPresentation createFromContext(ClsCtx context) throws ComException {
        DocumentObjectWrapper res = new DocumentObjectWrapper(CLSID_APPLICATION, context);
        // Runs only after construction, so a returned object is already running.
        OleFunctions.oleRun(res);
        return res;
    }


    public ApplicationCoClass2() {}

    public ApplicationCoClass2(ApplicationCoClass2 other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ApplicationCoClass2(this);
    }
}
