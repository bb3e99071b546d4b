/*
 * Starts or attaches to one COM class and hands the object back as a ResultDispatch backed by a
 * VariantDispatch wrapper. The static createAndRun and fromUnknown need no factory instance.
 * Instances exist for the CoClass contract: getCLSID reports the shared identifier and clone
 * copies through the copy constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.VariantDispatch;
import unnamed.StringDecryptor;

public final class ApplicationClassFactory extends CoClass {

    /**
     * Decrypted once at class initialization and shared by getCLSID and createAndRun.
     */
    public static final CLSID CLSID_APPLICATION = CLSID.create(StringDecryptor.decrypt(""));

    // Creates the COM object in the given context and puts it into the running state.
    public static ResultDispatch createAndRun(ClsCtx context) throws ComException {
        VariantDispatch result;
        // The same wrapper is started by oleRun and then returned; if oleRun throws, no object is
        // returned.
        OleFunctions.oleRun(result = new VariantDispatch(CLSID_APPLICATION, context));
        return result;
    }

    @Override
    public Object clone() {
        return new ApplicationClassFactory(this);
    }

    public CLSID getCLSID() {
        return CLSID_APPLICATION;
    }

    public ApplicationClassFactory(ApplicationClassFactory other) {
        super(other);
    }

    public ApplicationClassFactory() {
    }

    // Queries an existing COM object for the ResultDispatch interface.
    public static ResultDispatch fromUnknown(IUnknown source) throws ComException {
        VariantDispatch result;
        source.queryInterface((result = new VariantDispatch()).getIID(), result);
        return result;
    }
}
