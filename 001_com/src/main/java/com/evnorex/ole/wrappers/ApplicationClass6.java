/*
 * Entry point for one COM class whose default interface is IFrameDispatch: create starts a new
 * instance, wrap views an existing object through that interface, and both return the concrete
 * ApplicationObject2 typed as the interface. The class id used by create and getCLSID is built
 * once when the class initialises.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ApplicationObject2;
import unnamed.StringDecryptor;

public final class ApplicationClass6 extends CoClass {
    
    public static IFrameDispatch wrap(IUnknown unknown) throws ComException {
        ApplicationObject2 iFrameDispatch = new ApplicationObject2();
        // queryInterface asks the existing object for this wrapper's IID and binds the result into
        // the empty wrapper passed as its second argument.
        unknown.queryInterface(iFrameDispatch.getIID(), iFrameDispatch);
        return iFrameDispatch;
    }
    
    public static IFrameDispatch create(ClsCtx clsctx) throws ComException {
        ApplicationObject2 application = new ApplicationObject2(clsid, clsctx);
        OleFunctions.oleRun(application);
        return application;
    }

    public ApplicationClass6() {
    }

    public ApplicationClass6(ApplicationClass6 another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new ApplicationClass6(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }
    
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
