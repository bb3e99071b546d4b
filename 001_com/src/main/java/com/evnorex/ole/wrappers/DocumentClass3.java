/*
 * DocumentClass3 is a factory for one COM class whose wrapper is impl.DocumentObject3, exposed as
 * ComDispatchB. attach wraps a live object through queryInterface, and createInstance makes a new
 * object and runs it. The static CLASS_ID is used by getCLSID and createInstance.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class DocumentClass3 extends CoClass {
    /**
     * Set once at class load from the string returned by StringDecryptor.decryptXorString.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public DocumentClass3() {
    }

    public DocumentClass3(DocumentClass3 instance) {
        super(instance);
    }

    /**
     * Cloning through the copy constructor yields a DocumentClass3, not a bare CoClass.
     */
    public Object clone() {
        return new DocumentClass3(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * The empty DocumentObject3 is passed to queryInterface together with its own IID and is
     * filled in place. If the interface is not supported, the ComException leaves the method
     * before the return.
     */
    public static ComDispatchB attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentObject3 dispatch = new com.evnorex.ole.wrappers.impl.DocumentObject3();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * Construction with CLASS_ID and the given context creates the object, and OleFunctions.oleRun
     * then puts it in the running state before it is returned.
     */
    public static ComDispatchB createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentObject3 dispatch = new com.evnorex.ole.wrappers.impl.DocumentObject3(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
