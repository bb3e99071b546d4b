/*
 * Gives access to the COM class identified by classId through the AutomationServer interface,
 * either as a fresh running instance from create or as a view of an existing object from query.
 * The copy constructor and clone delegate to CoClass, and getCLSID exposes the same static id.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.AutomationServerImpl;

public final class AutomationServerCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static AutomationServer create(ClsCtx clsCtx) throws ComException {
        AutomationServerImpl instance = new AutomationServerImpl(classId, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static AutomationServer query(IUnknown unknown) throws ComException {
        AutomationServerImpl instance = new AutomationServerImpl();
        // Asks unknown for the wrapper's own IID; the wrapper is empty until this call fills it.
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public AutomationServerCoClass() {
    }

    public AutomationServerCoClass(AutomationServerCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new AutomationServerCoClass(this);
    }
}
