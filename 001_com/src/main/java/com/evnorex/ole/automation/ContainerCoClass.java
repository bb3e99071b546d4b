/*
 * Binds one COM class identifier to the ProfileImpl wrapper and hands it back as a Profile.
 * createInstance constructs the wrapper from the CLSID and the caller's ClsCtx and runs it with
 * OleFunctions.oleRun before returning. fromUnknown wraps an object that already exists by
 * querying it for the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.ProfileImpl;

public final class ContainerCoClass extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString; getCLSID and
     * createInstance both use it.
     */
    public static final CLSID CLSID_CONTAINER = CLSID.create(StringDecryptor.decryptXorString(""));

    public ContainerCoClass() {
    }

    public ContainerCoClass(ContainerCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ContainerCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_CONTAINER;
    }

    public static Profile fromUnknown(IUnknown iunknown) throws ComException {
        ProfileImpl container = new ProfileImpl();
        iunknown.queryInterface(container.getIID(), container);
        return container;
    }

    public static Profile createInstance(ClsCtx clsctx) throws ComException {
        ProfileImpl container = new ProfileImpl(CLSID_CONTAINER, clsctx);
        OleFunctions.oleRun(container);
        return container;
    }
}
