package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.DocumentDispatch14;

public final class ClassFactoryDocumentDispatch14 extends CoClass {
    /**
     * CLSID for this CoClass
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Instantiates DocumentDispatch14 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static DocumentDispatch14 attachDocumentDispatch14(IUnknown com) throws ComException {
        DocumentDispatch14 pv = new DocumentDispatch14();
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
    public static DocumentDispatch14 createDocumentDispatch14(ClsCtx clsCtx) throws ComException {
        DocumentDispatch14 pv = new DocumentDispatch14(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryDocumentDispatch14() {
    }

    public ClassFactoryDocumentDispatch14(ClassFactoryDocumentDispatch14 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryDocumentDispatch14(this);
    }
}
