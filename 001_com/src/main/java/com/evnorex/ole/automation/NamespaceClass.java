/*
 * Wraps one COM class as IDispatchDocument, backed by IDispatchDocumentImpl. createInstance
 * activates a new object from the shared static class id in the given ClsCtx and runs it with
 * oleRun. fromUnknown binds an existing IUnknown by querying it for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.IDispatchDocumentImpl;

public final class NamespaceClass extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    /**
     * Builds the clone by passing this to the copy constructor, so it is a new NamespaceClass
     * rather than the same object.
     */
    @Override
    public Object clone() {
        return new NamespaceClass(this);
    }

    public static IDispatchDocument createInstance(ClsCtx clsCtx) throws ComException {
        IDispatchDocumentImpl instance = new IDispatchDocumentImpl(clsid, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public NamespaceClass() {
    }

    public static IDispatchDocument fromUnknown(IUnknown unknown) throws ComException {
        IDispatchDocumentImpl instance = new IDispatchDocumentImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public NamespaceClass(NamespaceClass namespaceClass) {
        super(namespaceClass);
    }
}
