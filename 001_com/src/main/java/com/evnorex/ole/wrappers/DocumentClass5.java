/*
 * Entry point for one COM class whose default interface is ComDispatchD: create instantiates the
 * class from the static clsid and the given context and then runs it, while wrap binds an existing
 * object; both hand back a DocumentObject4.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.DocumentObject4;
import unnamed.StringDecryptor;

public final class DocumentClass5 extends CoClass {
    
    public static ComDispatchD wrap(IUnknown unknown) throws ComException {
        DocumentObject4 comdispatch = new DocumentObject4();
        unknown.queryInterface(comdispatch.getIID(), comdispatch);
        return comdispatch;
    }
    
    public static ComDispatchD create(ClsCtx clsctx) throws ComException {
        DocumentObject4 comdispatch = new DocumentObject4(clsid, clsctx);
        // oleRun moves the newly created object into the running state before the caller gets it.
        OleFunctions.oleRun(comdispatch);
        return comdispatch;
    }

    public DocumentClass5() {
    }

    /**
     * Copy constructor used by clone.
     */
    public DocumentClass5(DocumentClass5 another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new DocumentClass5(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }
    
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
