package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.DocumentDispatch2Impl;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.DocumentDispatch2;

public final class ClassFactoryDocumentDispatch2 extends CoClass {
    /**
     * CLSID for this CoClass
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Creates CoClass instance
     *
     * @param clsCtx is used in creation of COM instance
     * @return the created instance
     * @throws ComException
     */
    public static DocumentDispatch2 createDocumentDispatch2(ClsCtx clsCtx) throws ComException {
        DocumentDispatch2Impl pv = new DocumentDispatch2Impl(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates DocumentDispatch2 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static DocumentDispatch2 attachDocumentDispatch2(IUnknown com) throws ComException {
        DocumentDispatch2Impl pv = new DocumentDispatch2Impl();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryDocumentDispatch2() {
    }

    public ClassFactoryDocumentDispatch2(ClassFactoryDocumentDispatch2 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryDocumentDispatch2(this);
    }
}
