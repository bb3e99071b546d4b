/*
 * Gives access to one COM class through ApplicationDispatch2, backed by ApplicationDispatch2Impl.
 * A caller either creates a fresh running object with createInstance, where the ClsCtx chooses
 * in-process, local or remote activation, or wraps an object it already holds with fromUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ApplicationDispatch2Impl;

public final class FolderClass extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static ApplicationDispatch2 createInstance(ClsCtx clsCtx) throws ComException {
        ApplicationDispatch2Impl instance = new ApplicationDispatch2Impl(clsid, clsCtx);
        // Running the object happens before the wrapper is returned, so callers receive it already
        // running; if oleRun throws ComException, the wrapper is dropped and nothing is returned.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public FolderClass() {
    }

    public static ApplicationDispatch2 fromUnknown(IUnknown unknown) throws ComException {
        ApplicationDispatch2Impl instance = new ApplicationDispatch2Impl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public FolderClass(FolderClass folderClass) {
        super(folderClass);
    }

    @Override
    public Object clone() {
        return new FolderClass(this);
    }
}
