package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch3;
import unnamed.StringDecryptor;

public final class ClassFactoryWindow2 extends CoClass {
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
    public static Window2 createWindow2(ClsCtx clsCtx) throws ComException {
        DocumentDispatch3 pv = new DocumentDispatch3(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates Window2 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static Window2 attachWindow2(IUnknown com) throws ComException {
        DocumentDispatch3 pv = new DocumentDispatch3();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryWindow2() {
    }

    public ClassFactoryWindow2(ClassFactoryWindow2 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryWindow2(this);
    }
}
