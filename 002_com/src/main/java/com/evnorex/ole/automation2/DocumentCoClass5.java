/*
 * Binds one CLSID to two factories that return a ViewDispatch2 backed by an ItemDispatch3. One
 * factory queries an existing COM object for that interface, and the other creates and runs a new
 * instance in the given context.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ItemDispatch3;
import unnamed.StringDecryptor;

public final class DocumentCoClass5 extends CoClass
{
    /**
     * Computed once at class initialization and shared by getCLSID and createFromContext.
     */
    public static final CLSID CLSID_DOCUMENT = CLSID.create(StringDecryptor.decrypt(""));

    public DocumentCoClass5() {}

    public DocumentCoClass5(DocumentCoClass5 other) {
        super(other);
    }

    public CLSID getCLSID() {
        return CLSID_DOCUMENT;
    }


    public static ViewDispatch2 createFromUnknown(IUnknown iUnknown) throws ComException {
        ItemDispatch3 res = new ItemDispatch3();
        // The wrapper's own IID selects the interface, and res is filled in place; a failed query
        // surfaces as ComException.
        iUnknown.queryInterface(res.getIID(), res);
        return res;
    }


    public static ViewDispatch2 createFromContext(ClsCtx context) throws ComException {
        ItemDispatch3 res = new ItemDispatch3(CLSID_DOCUMENT, context);
        // OleRun follows construction, so the object is in the running state before the caller
        // sees it.
        OleFunctions.oleRun(res);
        return res;
    }

    @Override
    public Object clone() {
        return new DocumentCoClass5(this);
    }
}
