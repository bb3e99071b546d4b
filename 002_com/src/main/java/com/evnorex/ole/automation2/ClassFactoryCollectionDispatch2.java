package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.CollectionDispatch2Impl;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.CollectionDispatch2;

public final class ClassFactoryCollectionDispatch2 extends CoClass {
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
    public static CollectionDispatch2 createCollectionDispatch2(ClsCtx clsCtx) throws ComException {
        CollectionDispatch2Impl pv = new CollectionDispatch2Impl(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates CollectionDispatch2 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static CollectionDispatch2 attachCollectionDispatch2(IUnknown com) throws ComException {
        CollectionDispatch2Impl pv = new CollectionDispatch2Impl();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryCollectionDispatch2() {
    }

    public ClassFactoryCollectionDispatch2(ClassFactoryCollectionDispatch2 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryCollectionDispatch2(this);
    }
}
