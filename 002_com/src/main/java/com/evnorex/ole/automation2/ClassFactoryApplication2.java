package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.Application2;
import com.evnorex.ole.wrappers.impl.ApplicationImpl2;

public final class ClassFactoryApplication2 extends CoClass {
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
    public static Application2 createApplication2(ClsCtx clsCtx) throws ComException {
        ApplicationImpl2 pv = new ApplicationImpl2(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates Application2 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static Application2 attachApplication2(IUnknown com) throws ComException {
        ApplicationImpl2 pv = new ApplicationImpl2();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryApplication2() {
    }

    public ClassFactoryApplication2(ClassFactoryApplication2 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryApplication2(this);
    }
}
