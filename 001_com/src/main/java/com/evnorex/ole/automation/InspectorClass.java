/*
 * Makes objects of one COM class available as IDispatchPageSetup, using InboxFolderRef as the
 * concrete wrapper. createInstance activates a new object from the static class id in the
 * requested context and runs it. fromUnknown converts an IUnknown the caller already holds.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.InboxFolderRef;
import unnamed.StringDecryptor;

public final class InspectorClass extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static IDispatchPageSetup fromUnknown(IUnknown unknown) throws ComException {
        InboxFolderRef instance = new InboxFolderRef();
        // The unbound wrapper is filled in place by queryInterface with the IID the wrapper
        // reports, and that same wrapper is returned.
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public InspectorClass() {
    }

    public static IDispatchPageSetup createInstance(ClsCtx clsCtx) throws ComException {
        InboxFolderRef instance = new InboxFolderRef(clsid, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    @Override
    public Object clone() {
        return new InspectorClass(this);
    }

    public InspectorClass(InspectorClass inspectorClass) {
        super(inspectorClass);
    }
}
