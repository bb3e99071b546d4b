/*
 * Gives two ways to get an ApplicationDispatch5 wrapper. createApplicationDispatch5 builds a new
 * COM object from the class's CLSID in the given context and puts it in the running state.
 * attachApplicationDispatch5 instead wraps a COM pointer the caller already holds by querying it
 * for the wrapper's IID. One static CLSID is shared by the create path and getCLSID.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ApplicationDispatch5Impl;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.ApplicationDispatch5;

public final class ClassFactoryApplicationDispatch5 extends CoClass {
    /**
     * CLSID for this CoClass
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decrypt(""));

    public static ApplicationDispatch5 attachApplicationDispatch5(IUnknown com) throws ComException {
        ApplicationDispatch5Impl pv = new ApplicationDispatch5Impl();
        // queryInterface fills pv with the interface that matches pv's IID; if the object does not
        // support it, the ComException propagates and no wrapper is returned.
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryApplicationDispatch5() {
    }

    /**
     * Creates CoClass instance
     *
     * @param clsCtx is used in creation of COM instance
     * @return the created instance
     * @throws ComException
     */
    public static ApplicationDispatch5 createApplicationDispatch5(ClsCtx clsCtx) throws ComException {
        ApplicationDispatch5Impl pv = new ApplicationDispatch5Impl(clsid, clsCtx);
        // oleRun comes after construction so the returned wrapper refers to a running object; if
        // it throws, pv is never handed to the caller.
        OleFunctions.oleRun(pv);

        return pv;
    }

    public ClassFactoryApplicationDispatch5(ClassFactoryApplicationDispatch5 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        // Copies through the copy constructor, which hands the source to CoClass's own copy
        // constructor.
        return new ClassFactoryApplicationDispatch5(this);
    }
}
