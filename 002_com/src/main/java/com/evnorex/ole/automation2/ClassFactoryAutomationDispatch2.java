package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.AutomationDispatch2;

public final class ClassFactoryAutomationDispatch2 extends CoClass {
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
    public static AutomationDispatch2 createAutomationDispatch2(ClsCtx clsCtx) throws ComException {
        AutomationDispatch2 pv = new AutomationDispatch2(clsid, clsCtx);
        OleFunctions.oleRun(pv);

        return pv;
    }

    /**
     * Instantiates AutomationDispatch2 based on argument
     *
     * @param  com is the pointer to COM interface
     * @return returns new instance of interface defined by IID
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static AutomationDispatch2 attachAutomationDispatch2(IUnknown com) throws ComException {
        AutomationDispatch2 pv = new AutomationDispatch2();
        com.queryInterface(pv.getIID(), pv);

        return pv;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public ClassFactoryAutomationDispatch2() {
    }

    public ClassFactoryAutomationDispatch2(ClassFactoryAutomationDispatch2 rhs) {
        super(rhs);
    }

    @Override
    public Object clone() {
        return new ClassFactoryAutomationDispatch2(this);
    }
}
