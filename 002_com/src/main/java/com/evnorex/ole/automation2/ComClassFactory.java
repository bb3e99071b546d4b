/*
 * Starts or attaches to one COM document class and returns it as a Form, backed by a
 * DocumentDispatch6 wrapper. fromUnknown and createAndRun are static. Instances exist for the
 * CoClass contract: getCLSID reports the shared identifier and clone copies through the copy
 * constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch6;
import unnamed.StringDecryptor;

public final class ComClassFactory extends CoClass {

    /**
     * Decrypted once at class initialization; createAndRun and getCLSID both read it.
     */
    public static final CLSID CLSID_DOCUMENT = CLSID.create(StringDecryptor.decrypt(""));

    public ComClassFactory() {
    }

    // Queries an existing COM object for the Form interface.
    public static Form fromUnknown(IUnknown source) throws ComException {
        DocumentDispatch6 result;
        // A fresh DocumentDispatch6 supplies the interface ID and receives the queried pointer; a
        // ComException from the query propagates to the caller.
        source.queryInterface((result = new DocumentDispatch6()).getIID(), result);
        return result;
    }

    // Creates the COM object in the given context and puts it into the running state.
    public static Form createAndRun(ClsCtx context) throws ComException {
        DocumentDispatch6 result;
        OleFunctions.oleRun(result = new DocumentDispatch6(CLSID_DOCUMENT, context));
        return result;
    }

    @Override
    public Object clone() {
        return new ComClassFactory(this);
    }

    public CLSID getCLSID() {
        return CLSID_DOCUMENT;
    }

    public ComClassFactory(ComClassFactory other) {
        super(other);
    }
}
