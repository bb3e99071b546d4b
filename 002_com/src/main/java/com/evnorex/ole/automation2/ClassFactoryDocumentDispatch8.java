package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation2.impl.DocumentDispatch8Impl;
import unnamed.StringDecryptor;

public final class ClassFactoryDocumentDispatch8 extends CoClass {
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
    public static DocumentDispatch8 createDocumentDispatch8(ClsCtx clsCtx) throws ComException {
        DocumentDispatch8Impl pv = new DocumentDispatch8Impl(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates DocumentDispatch8 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static DocumentDispatch8 attachDocumentDispatch8(IUnknown com) throws ComException {
        DocumentDispatch8Impl pv = new DocumentDispatch8Impl();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryDocumentDispatch8() {
    }

    public ClassFactoryDocumentDispatch8(ClassFactoryDocumentDispatch8 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryDocumentDispatch8(this);
    }
}
