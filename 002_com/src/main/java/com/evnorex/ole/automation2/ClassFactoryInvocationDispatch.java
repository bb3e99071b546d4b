package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.InvocationDispatch;

public final class ClassFactoryInvocationDispatch extends CoClass {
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
    public static InvocationDispatch createInvocationDispatch(ClsCtx clsCtx) throws ComException {
        InvocationDispatch pv = new InvocationDispatch(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates InvocationDispatch based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static InvocationDispatch attachInvocationDispatch(IUnknown com) throws ComException {
        InvocationDispatch pv = new InvocationDispatch();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryInvocationDispatch() {
    }

    public ClassFactoryInvocationDispatch(ClassFactoryInvocationDispatch rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryInvocationDispatch(this);
    }
}
