/*
 * Binds one COM class identifier to the ShellObject wrapper and returns it as an ImportWorker.
 * createInstance builds the wrapper from the CLSID and the caller's ClsCtx and runs it with
 * OleFunctions.oleRun before returning. fromUnknown wraps an existing object by asking its
 * IUnknown, through queryInterface, for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.platform.win32.ole.automation.dispatch.ShellObject;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.ImportWorker;

public final class ShellCoClass extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString and used by both getCLSID
     * and createInstance.
     */
    public static final CLSID CLSID_SHELL = CLSID.create(StringDecryptor.decryptXorString(""));

    public ShellCoClass() {
    }

    public ShellCoClass(ShellCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ShellCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_SHELL;
    }

    public static ImportWorker createInstance(ClsCtx clsctx) throws ComException {
        ShellObject shell = new ShellObject(CLSID_SHELL, clsctx);
        OleFunctions.oleRun(shell);
        return shell;
    }

    public static ImportWorker fromUnknown(IUnknown iunknown) throws ComException {
        ShellObject shell = new ShellObject();
        iunknown.queryInterface(shell.getIID(), shell);
        return shell;
    }
}
