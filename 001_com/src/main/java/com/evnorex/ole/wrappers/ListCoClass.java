/*
 * Creates or queries the COM object named by a fixed CLSID and exposes it as DispatchDocument.
 * createList builds a DispatchDocumentImpl from the CLSID and context and passes it to oleRun;
 * queryList gets the interface from an existing IUnknown.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ListCoClass extends CoClass {
    /**
     * Computed once at class initialization and returned unchanged by getCLSID.
     */
    public static final CLSID listClsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static DispatchDocument queryList(IUnknown iunknown) throws ComException {
        com.evnorex.ole.wrappers.impl.DispatchDocumentImpl dispatch;
        dispatch = new com.evnorex.ole.wrappers.impl.DispatchDocumentImpl();
        // The empty impl supplies the IID and is filled with the interface pointer; a ComException
        // propagates to the caller.
        iunknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public ListCoClass() {
    }

    public CLSID getCLSID() {
        return listClsid;
    }

    @Override
    public Object clone() {
        return new ListCoClass(this);
    }

    public static DispatchDocument createList(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.wrappers.impl.DispatchDocumentImpl ptr;
        // The impl is created with the CLSID and context, run through oleRun, and returned only if
        // that does not throw.
        OleFunctions.oleRun(ptr = new com.evnorex.ole.wrappers.impl.DispatchDocumentImpl(listClsid, clsCtx));
        return ptr;
    }

    public ListCoClass(ListCoClass source) {
        super(source);
    }
}
