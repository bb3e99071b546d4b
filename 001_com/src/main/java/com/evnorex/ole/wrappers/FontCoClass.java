/*
 * Creates or queries the COM object identified by a fixed CLSID and returns it through the
 * CollectionDispatch interface. createFont runs a new CollectionDispatchImpl built from the CLSID
 * and context through oleRun; queryFont asks an existing IUnknown instead.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class FontCoClass extends CoClass {
    /**
     * Set once when the class initializes and shared by every instance through getCLSID.
     */
    public static final CLSID fontClsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static CollectionDispatch queryFont(IUnknown iunknown) throws ComException {
        com.evnorex.ole.wrappers.impl.CollectionDispatchImpl dispatch;
        dispatch = new com.evnorex.ole.wrappers.impl.CollectionDispatchImpl();
        // The impl's IID names the requested interface and the impl itself receives the pointer; a
        // ComException from queryInterface is not caught.
        iunknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    @Override
    public Object clone() {
        return new FontCoClass(this);
    }

    public CLSID getCLSID() {
        return fontClsid;
    }

    public FontCoClass() {
    }

    public static CollectionDispatch createFont(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.wrappers.impl.CollectionDispatchImpl ptr;
        // ptr is assigned before oleRun is called, and only returned if oleRun completes without a
        // ComException.
        OleFunctions.oleRun(ptr = new com.evnorex.ole.wrappers.impl.CollectionDispatchImpl(fontClsid, clsCtx));
        return ptr;
    }

    public FontCoClass(FontCoClass source) {
        super(source);
    }
}
