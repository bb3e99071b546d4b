package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.DocumentDispatch7Impl;
import unnamed.StringDecryptor;

public final class ClassFactoryDocumentDispatch7 extends CoClass {
    /**
     * CLSID for this CoClass
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Instantiates DocumentDispatch7 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static DocumentDispatch7 attachDocumentDispatch7(IUnknown com) throws ComException {
        DocumentDispatch7Impl pv = new DocumentDispatch7Impl();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    /**
     * Creates CoClass instance
     *
     * @param clsCtx is used in creation of COM instance
     * @return the created instance
     * @throws ComException
     */
    public static DocumentDispatch7 createDocumentDispatch7(ClsCtx clsCtx) throws ComException {
        DocumentDispatch7Impl pv = new DocumentDispatch7Impl(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryDocumentDispatch7() {
    }

    public ClassFactoryDocumentDispatch7(ClassFactoryDocumentDispatch7 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryDocumentDispatch7(this);
    }
}
