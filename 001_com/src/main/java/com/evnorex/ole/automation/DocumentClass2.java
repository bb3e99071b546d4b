/*
 * Exposes one COM class as ShellProperties, with ApplicationRef as the concrete wrapper.
 * createInstance creates an object from the static class id in the given context and runs it,
 * while fromUnknown asks an existing object for the wrapper's interface. The copy constructor and
 * clone duplicate the CoClass base.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ApplicationRef;
import unnamed.StringDecryptor;

public final class DocumentClass2 extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static ShellProperties fromUnknown(IUnknown unknown) throws ComException {
        ApplicationRef instance = new ApplicationRef();
        // queryInterface fills the empty wrapper in place using the wrapper's own IID, so the
        // reference returned is the same wrapper that was passed in.
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public DocumentClass2(DocumentClass2 documentClass2) {
        super(documentClass2);
    }

    public static ShellProperties createInstance(ClsCtx clsCtx) throws ComException {
        ApplicationRef instance = new ApplicationRef(clsid, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new DocumentClass2(this);
    }

    public DocumentClass2() {
    }

    public CLSID getCLSID() {
        return clsid;
    }
}
