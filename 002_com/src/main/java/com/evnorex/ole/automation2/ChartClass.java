/*
 * Obtains the IDocumentDispatch5 interface for the COM class named by CLASS_ID. create launches a
 * new instance in the given ClsCtx and runs it through OleFunctions.oleRun, while fromUnknown
 * queries an object the caller already holds. Both return the dispatch2.DocumentDispatch5 wrapper,
 * which comes from another package rather than from automation2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

import unnamed.StringDecryptor;

public final class ChartClass extends CoClass {

    /**
     * CLSID created once at class load from the StringDecryptor.decrypt result and returned by
     * getCLSID.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public ChartClass(ChartClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ChartClass(this);
    }

    public ChartClass() {
        super();
    }

    public static IDocumentDispatch5 fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.automation.dispatch2.DocumentDispatch5 documentDispatch =
                new com.evnorex.automation.dispatch2.DocumentDispatch5();
        // The wrapper starts empty; queryInterface on its own IID fills it.
        unknown.queryInterface(documentDispatch.getIID(), documentDispatch);
        return documentDispatch;
    }

    public static IDocumentDispatch5 create(ClsCtx context) throws ComException {
        com.evnorex.automation.dispatch2.DocumentDispatch5 documentDispatch =
                new com.evnorex.automation.dispatch2.DocumentDispatch5(CLASS_ID, context);
        OleFunctions.oleRun(documentDispatch);
        return documentDispatch;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

}
