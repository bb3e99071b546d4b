/*
 * Creates or queries the COM object with a fixed CLSID and returns it as Selection6. createPane
 * runs a new Selection6Impl built from the CLSID and context through oleRun; queryPane asks an
 * existing IUnknown for the interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class PaneCoClass extends CoClass {
    /**
     * Evaluated once when the class initializes; getCLSID and createPane both use it.
     */
    public static final CLSID paneClsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public CLSID getCLSID() {
        return paneClsid;
    }

    public PaneCoClass() {
    }

    @Override
    public Object clone() {
        return new PaneCoClass(this);
    }

    public static Selection6 createPane(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.wrappers.impl.Selection6Impl ptr;
        OleFunctions.oleRun(ptr = new com.evnorex.ole.wrappers.impl.Selection6Impl(paneClsid, clsCtx));
        // ptr is bound before oleRun runs, so the returned object is the one that was run.
        return ptr;
    }

    public static Selection6 queryPane(IUnknown iunknown) throws ComException {
        com.evnorex.ole.wrappers.impl.Selection6Impl dispatch;
        dispatch = new com.evnorex.ole.wrappers.impl.Selection6Impl();
        // A ComException from queryInterface is not caught and reaches the caller.
        iunknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public PaneCoClass(PaneCoClass source) {
        super(source);
    }
}
