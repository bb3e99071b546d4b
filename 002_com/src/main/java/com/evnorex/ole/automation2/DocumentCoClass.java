/*
 * Provides DocumentDispatch6 objects for the COM class identified by classId. create builds a new
 * ComDispatchDocument from classId and the caller's context and then calls OleFunctions.oleRun on
 * it. fromUnknown instead asks an existing IUnknown for this wrapper's interface through
 * queryInterface. Both return the wrapper typed as DocumentDispatch6.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComDispatchDocument;
import unnamed.StringDecryptor;

public final class DocumentCoClass extends CoClass {
    /**
     * Shared by getCLSID and create, so both use the same class ID.
     */
    public final static CLSID classId = CLSID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    public DocumentCoClass() {
    }

    public DocumentCoClass(final DocumentCoClass documentCoClass) {
        super(documentCoClass);
    }

    public Object clone() {
        return new DocumentCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static DocumentDispatch6 create(final ClsCtx context) throws ComException {
        // The wrapper is constructed from classId first, and oleRun runs on it before it is
        // returned, so callers receive it only after both steps.
        final ComDispatchDocument checkOutDocument = new ComDispatchDocument(classId, context);
        OleFunctions.oleRun(checkOutDocument);
        return checkOutDocument;
    }

    public static DocumentDispatch6 fromUnknown(final IUnknown unknown) throws ComException {
        final ComDispatchDocument checkOutDocument = new ComDispatchDocument();
        // queryInterface fills the default-constructed wrapper in place, using the interface ID
        // the wrapper reports itself.
        unknown.queryInterface(checkOutDocument.getIID(), checkOutDocument);
        return checkOutDocument;
    }
}
