/*
 * Creates or looks up the COM object identified by one fixed CLSID and exposes it as
 * ShellFolderItemDispatch. createApplication builds a ShellFolderItemDispatchImpl from the CLSID
 * and an execution context and hands it to oleRun, while queryApplication asks an existing
 * IUnknown for the same interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class ApplicationCoClass2 extends CoClass {
    /**
     * Built once when the class initializes and shared by getCLSID and createApplication.
     */
    public static final CLSID applicationClsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static ShellFolderItemDispatch queryApplication(IUnknown iunknown) throws ComException {
        com.evnorex.ole.wrappers.impl.ShellFolderItemDispatchImpl dispatch;
        dispatch = new com.evnorex.ole.wrappers.impl.ShellFolderItemDispatchImpl();
        // The empty impl supplies the IID and receives the interface pointer; a ComException from
        // queryInterface goes straight to the caller.
        iunknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public CLSID getCLSID() {
        return applicationClsid;
    }

    @Override
    public Object clone() {
        return new ApplicationCoClass2(this);
    }

    public ApplicationCoClass2() {
    }

    public static ShellFolderItemDispatch createApplication(ClsCtx clsCtx) throws ComException {
        com.evnorex.ole.wrappers.impl.ShellFolderItemDispatchImpl ptr;
        OleFunctions.oleRun(ptr = new com.evnorex.ole.wrappers.impl.ShellFolderItemDispatchImpl(applicationClsid, clsCtx));
        return ptr;
    }

    public ApplicationCoClass2(ApplicationCoClass2 source) {
        super(source);
    }
}
